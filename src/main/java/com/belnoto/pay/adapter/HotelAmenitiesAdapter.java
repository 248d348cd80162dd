/*
 * Shows DthrechargeModel entries as item_amenities rows, each an icon and a caption, with no click
 * handling. The list passed to the constructor supplies both the row count and the content.
 */
package com.belnoto.pay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belnoto.pay.R;
import com.belnoto.pay.model.DthrechargeModel;

import java.util.ArrayList;

public class HotelAmenitiesAdapter extends RecyclerView.Adapter<HotelAmenitiesAdapter.MyViewHolder> {
    Context context;
    /**
     * Same list instance the caller passed; adding or removing entries needs notify calls so the
     * rows stay in step with getItemCount.
     */
    private ArrayList<DthrechargeModel> dthrechargeModelArrayList;

    public HotelAmenitiesAdapter(Context context, ArrayList<DthrechargeModel> dthrechargeModelArrayList) {
        this.context = context;
        this.dthrechargeModelArrayList = dthrechargeModelArrayList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_amenities, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        DthrechargeModel dthrechargeModel = dthrechargeModelArrayList.get(position);
        // getImgvideocon goes to setImageResource, so it holds a drawable resource id.
        holder.imgvideocon.setImageResource(dthrechargeModel.getImgvideocon());
        // Both views are reset on every bind since holders are reused across positions.
        holder.txtdth.setText(dthrechargeModel.getTxtdth());
    }

    @Override
    public int getItemCount() {
        return dthrechargeModelArrayList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imgvideocon;
        TextView txtdth;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // Ids are resolved once, when the holder is created.
            imgvideocon = itemView.findViewById(R.id.imgvideocon);
            txtdth = itemView.findViewById(R.id.txtdth);
        }
    }
}
