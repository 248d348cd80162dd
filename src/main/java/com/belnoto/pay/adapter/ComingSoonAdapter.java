/*
 * Shows a list of RechargeModel entries in a RecyclerView, one item_comingsoon row each with an
 * icon and a label, and attaches no click handling to the rows.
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
import com.belnoto.pay.model.RechargeModel;

import java.util.ArrayList;

public class ComingSoonAdapter extends RecyclerView.Adapter<ComingSoonAdapter.ViewHolder> {

    Context context;
    /**
     * Backing list, held as the same instance the caller passed; its size is the row count, so a
     * caller that changes it must notify the adapter itself.
     */
    ArrayList<RechargeModel> models;

    public ComingSoonAdapter(Context context, ArrayList<RechargeModel> models) {
        this.context = context;
        this.models = models;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comingsoon, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        RechargeModel model = models.get(position);
        // getImgMobile is passed to setImageResource, so it must be a drawable resource id rather
        // than a bitmap or a path.
        holder.imgMobile.setImageResource(model.getImgMobile());
        holder.txtMobile.setText(model.getTxtMobile());
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgMobile;
        TextView txtMobile;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The holder looks both views up once here, so binding a recycled row only has to set
            // values.
            imgMobile = itemView.findViewById(R.id.imgAirtel);
            txtMobile = itemView.findViewById(R.id.txtAirtel);
        }
    }
}
