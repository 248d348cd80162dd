/*
 * Shows a plain list of city names in item_busresult rows. Each bind only copies the model's city
 * text into the row, and no click handling is attached.
 */
package com.belnoto.pay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belnoto.pay.R;
import com.belnoto.pay.model.CityModel;

import java.util.ArrayList;

public class BusResultAdapter extends RecyclerView.Adapter<BusResultAdapter.MyViewHolder> {

    Context context;
    private ArrayList<CityModel> cityModelArrayList;


    public BusResultAdapter(Context context, ArrayList<CityModel> cityModelArrayList) {
        this.context = context;
        this.cityModelArrayList = cityModelArrayList;


    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing attachToRoot false leaves attaching the row to RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_busresult, parent, false);


        return new BusResultAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BusResultAdapter.MyViewHolder holder, int position) {
        CityModel model = cityModelArrayList.get(position);
        // Each row takes its text from getTxtCity of the entry at the bound position.
        holder.txtCity.setText(model.getTxtCity());

    }

    @Override
    public int getItemCount() {
        // The size follows the list passed in, and edits to that list appear only after the
        // adapter is notified.
        return cityModelArrayList.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtCity;


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            txtCity = itemView.findViewById(R.id.txtCity);


        }
    }
}
