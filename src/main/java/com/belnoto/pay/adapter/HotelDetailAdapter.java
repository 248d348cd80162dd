/*
 * Lists CityModel entries as selectable item_hoteldetail cards, where a tap marks one card as
 * chosen. myPos holds the chosen position. The click listener stores it and calls
 * notifyDataSetChanged, so every visible row is rebound and only the row equal to myPos gets the
 * highlighted background and divider color.
 */
package com.belnoto.pay.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belnoto.pay.R;
import com.belnoto.pay.model.CityModel;

import java.util.ArrayList;

public class HotelDetailAdapter extends RecyclerView.Adapter<HotelDetailAdapter.ViewHolder> {

    Context context;
    ArrayList<CityModel> models;
    /**
     * -1 matches no position, so no card is highlighted until the first tap.
     */
    int myPos = -1;

    public HotelDetailAdapter(Context context, ArrayList<CityModel> models) {
        this.context = context;
        this.models = models;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hoteldetail, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CityModel cityModel = models.get(position);
        holder.tvHotel.setText(cityModel.getTxtCity());
        // Rows at positions 1 and 3 get the "View Detail" label and the cross icon; every other
        // position gets "Select" with the icon gone. Both branches set both views because a reused
        // holder keeps whatever its last bind left.
        if (position == 1 || position == 3) {
            holder.tvContinue.setText("View Detail");
            holder.imgCross.setVisibility(View.VISIBLE);
        } else {
            holder.tvContinue.setText("Select");
            holder.imgCross.setVisibility(View.GONE);
        }

        // Example: after a tap on row 2, myPos is 2, so row 2 gets rect_blue_hotel_detail and the
        // first color while every other row gets the silver drawable and the second color.
        if (myPos == position) {
            holder.liSelect.setBackgroundResource(R.drawable.rect_blue_hotel_detail);
            holder.viewLine.setBackgroundColor(Color.parseColor("#0f58a5"));
        } else {
            holder.liSelect.setBackgroundResource(R.drawable.rect_silver_hotel_detail);
            holder.viewLine.setBackgroundColor(Color.parseColor("#cbcbcb"));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myPos = position;
                // A full refresh is used so the card highlighted before is also rebound, back to
                // silver.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvHotel, tvContinue;
        ImageView imgCross;
        LinearLayout liSelect;
        View viewLine;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvHotel = itemView.findViewById(R.id.tvHotel);
            tvContinue = itemView.findViewById(R.id.tvContinue);
            imgCross = itemView.findViewById(R.id.imgCross);
            liSelect = itemView.findViewById(R.id.liSelect);
            viewLine = itemView.findViewById(R.id.viewLine);
        }
    }
}
