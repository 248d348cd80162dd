/*
 * Binds a list of stop rows into a RecyclerView, where each row shows a point name, a time and a
 * nearby landmark inflated from item_busselection. Tapping any row opens BusReviewBookingActivity.
 * The adapter keeps the caller's list by reference, so getItemCount and onBindViewHolder both read
 * whatever the owning screen has put in it. Each holder finds its three TextViews once, and later
 * binds reuse them.
 */
package com.belnoto.pay.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belnoto.pay.BusReviewBookingActivity;
import com.belnoto.pay.R;
import com.belnoto.pay.model.SelectPointModel;

import java.util.ArrayList;

public class SelectionPointAdapter extends RecyclerView.Adapter<SelectionPointAdapter.MyViewHolder> {

    /**
     * This is the caller's list. A position passed to onBindViewHolder indexes straight into it.
     */
    private ArrayList<SelectPointModel> busSelectionArrayList;
    Context context;

    public SelectionPointAdapter(Context context, ArrayList<SelectPointModel> busSelectionArrayList) {
        this.context = context;
        this.busSelectionArrayList = busSelectionArrayList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_busselection, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder viewHolder, final int position) {
        // Rows are read by position and nothing is cached per row, so a rebind after a list change
        // shows the current data.
        SelectPointModel busSelectionModel = busSelectionArrayList.get(position);

        viewHolder.txtboardingpoint.setText(busSelectionModel.getTxtboardingpoint());
        viewHolder.txttime.setText(busSelectionModel.getTxttime());
        viewHolder.txtnearstop.setText(busSelectionModel.getTxtnearstop());

        // The listener does not use busSelectionModel, so every row sends the same empty Intent
        // and the tapped point is not passed on. It uses the constructor's context rather than the
        // view's.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, BusReviewBookingActivity.class);
                context.startActivity(intent);
            }
        });


    }

    @Override
    public int getItemCount() {
        return busSelectionArrayList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView txtboardingpoint, txttime, txtnearstop;

        /**
         * Each lookup runs once per holder and not on each bind. The ids must exist in
         * item_busselection.
         */
        public MyViewHolder(View itemView) {
            super(itemView);

            txtboardingpoint = itemView.findViewById(R.id.txtboardingpoint);
            txttime = itemView.findViewById(R.id.txttime);
            txtnearstop = itemView.findViewById(R.id.txtnearstop);

        }
    }

}
