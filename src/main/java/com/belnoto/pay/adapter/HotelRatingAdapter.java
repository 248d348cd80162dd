/*
 * Shows HotelRatingModel entries as single-choice chips, each with a rating text and a hotel text.
 * myPos keeps the chosen index. A tap stores the row's position and calls notifyDataSetChanged, so
 * every row is rebound and only the chosen one gets the blue bordered background.
 */
package com.belnoto.pay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belnoto.pay.R;
import com.belnoto.pay.model.HotelRatingModel;

import java.util.ArrayList;

public class HotelRatingAdapter extends RecyclerView.Adapter<HotelRatingAdapter.MyViewHolder> {
    Context context;
    /**
     * Starts at 0, so the first row shows as chosen before any tap; with an empty list nothing is
     * highlighted.
     */
    int myPos = 0;
    private ArrayList<HotelRatingModel> hotelRatingModelArrayList;

    public HotelRatingAdapter(Context context, ArrayList<HotelRatingModel> hotelRatingModelArrayList) {
        this.context = context;
        this.hotelRatingModelArrayList = hotelRatingModelArrayList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hotel_rating, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        HotelRatingModel model = hotelRatingModelArrayList.get(position);
        holder.txtrating.setText(model.getTxtrating());
        holder.txthotel.setText(model.getTxthotel());

        // Example: a tap on row 2 sets myPos to 2, and the rebind gives row 2 rect_blue_bg_border
        // and rows 0 and 1 rect_gray_border. The else branch is needed because a reused holder
        // would otherwise keep the blue background.
        if (myPos == position) {
            holder.linear_bg.setBackgroundResource(R.drawable.rect_blue_bg_border);
        } else {
            holder.linear_bg.setBackgroundResource(R.drawable.rect_gray_border);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myPos = position;
                // Rebinding all rows is what clears the previous choice; updating only the tapped
                // row would leave two rows blue.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return hotelRatingModelArrayList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtrating, txthotel;
        LinearLayout linear_bg;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            txtrating = itemView.findViewById(R.id.txtrating);
            txthotel = itemView.findViewById(R.id.txthotel);
            linear_bg = itemView.findViewById(R.id.linear_bg);
        }
    }
}
