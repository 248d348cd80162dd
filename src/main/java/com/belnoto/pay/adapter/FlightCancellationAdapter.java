/*
 * Shows a list of cancellation entries in a RecyclerView, where each row shows only the entry's
 * source-destination text. The adapter keeps a reference to the list passed in rather than copying
 * it, so that list's size sets the row count. Changes to the list appear only after the adapter is
 * notified of them.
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
import com.belnoto.pay.model.FlightCancellationModel;

import java.util.ArrayList;

public class FlightCancellationAdapter extends RecyclerView.Adapter<FlightCancellationAdapter.MyViewHolder> {

    private ArrayList<FlightCancellationModel> cancellationModels;
    private Context context;

    public FlightCancellationAdapter(ArrayList<FlightCancellationModel> cancellationModels, Context context) {
        this.cancellationModels = cancellationModels;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Inflating with attachToRoot false lets RecyclerView add the row itself, while passing
        // the parent still applies its layout parameters to the row.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_flight_cancellation, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int position) {
        // RecyclerView asks only for positions below getItemCount, so get stays within the list's
        // range.
        FlightCancellationModel cancellationModel = cancellationModels.get(position);
        myViewHolder.sourceDes.setText(cancellationModel.getSourceDes());
    }

    @Override
    public int getItemCount() {
        return cancellationModels.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView sourceDes;

        public MyViewHolder(View itemView) {
            super(itemView);
            sourceDes = itemView.findViewById(R.id.source_destination);
        }
    }
}
