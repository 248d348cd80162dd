/*
 * Binds a list of FlightBaggagesModel entries to item_flight_baggages rows, writing only each
 * entry's source and destination text into one TextView.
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
import com.belnoto.pay.model.FlightBaggagesModel;

import java.util.ArrayList;

public class FlightBaggagesAdapter extends RecyclerView.Adapter<FlightBaggagesAdapter.MyViewHolder> {

    /**
     * Same instance the caller passed, not a copy; changes to it need a notify call before the
     * list redraws.
     */
    private ArrayList<FlightBaggagesModel> baggagesModels;
    private Context context;

    /**
     * The argument order is list first and context second, unlike the other adapters in this
     * package.
     */
    public FlightBaggagesAdapter(ArrayList<FlightBaggagesModel> baggagesModels, Context context) {
        this.baggagesModels = baggagesModels;
        this.context = context;

    }
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup,
                                           int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_flight_baggages, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int position) {
        FlightBaggagesModel baggagesModel = baggagesModels.get(position);
        // Only getSourceDes is shown; no other field of the model reaches this row.
        myViewHolder.sourceDes.setText(baggagesModel.getSourceDes());

    }

    @Override
    public int getItemCount() {
        return baggagesModels.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView sourceDes;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Looked up once per holder, so each bind just reuses the reference.
            sourceDes = itemView.findViewById(R.id.source_destination);

        }
    }
}
