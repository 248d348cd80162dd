/*
 * Lists city names in item_city rows and opens BusResultActivity when a row is tapped. The adapter
 * keeps an Activity rather than a plain Context so it can call startActivity directly as part of
 * the current task.
 */
package com.belnoto.pay.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belnoto.pay.BusResultActivity;
import com.belnoto.pay.R;
import com.belnoto.pay.model.CityModel;

import java.util.ArrayList;

public class CityAdapter extends RecyclerView.Adapter<CityAdapter.MyViewHolder> {
    Activity context;
    private ArrayList<CityModel> cityModelArrayList;


    public CityAdapter(Activity context, ArrayList<CityModel> cityModelArrayList) {
        this.context = context;
        this.cityModelArrayList = cityModelArrayList;


    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_city, parent, false);


        return new CityAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CityAdapter.MyViewHolder holder, int position) {
        CityModel model = cityModelArrayList.get(position);
        holder.txtCity.setText(model.getTxtCity());

        // The listener is set again on every bind, replacing the one a recycled holder carried
        // from its previous position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The intent carries no extras, so every row opens the same screen without passing
                // along the tapped city.
                Intent intent = new Intent(context, BusResultActivity.class);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return cityModelArrayList.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtCity;


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // This layout's id is txtcity in lowercase, unlike the txtCity id that
            // BusResultAdapter looks up in its own layout.
            txtCity = itemView.findViewById(R.id.txtcity);


        }
    }
}
