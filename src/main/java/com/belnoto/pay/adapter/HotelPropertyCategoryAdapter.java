/*
 * Shows CityModel entries as item_propertycategory rows that carry only the city text, with no
 * selection or click handling.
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

public class HotelPropertyCategoryAdapter extends RecyclerView.Adapter<HotelPropertyCategoryAdapter.MyViewHolder> {
    Context context;
    /**
     * The caller's list, kept by reference; its size is what getItemCount reports.
     */
    private ArrayList<CityModel> cityModelArrayList;

    public HotelPropertyCategoryAdapter(Context context, ArrayList<CityModel> cityModelArrayList) {
        this.context = context;
        this.cityModelArrayList = cityModelArrayList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_propertycategory, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        CityModel model = cityModelArrayList.get(position);
        // Only getTxtCity is shown; it is set on every bind so a recycled row never keeps the
        // previous entry's text.
        holder.txtcity.setText(model.getTxtCity());
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows, and onBindViewHolder is then never called.
        return cityModelArrayList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtcity;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // Resolved once per holder rather than on each bind.
            txtcity = itemView.findViewById(R.id.txtcity);
        }
    }
}
