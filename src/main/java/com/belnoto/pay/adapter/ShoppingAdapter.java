/*
 * Shows RechargeModel entries as rows from item_recharge, each with an icon from a drawable
 * resource id, a text label and a divider line. The list is held by reference and read by both
 * getItemCount and onBindViewHolder. Each holder caches its icon, label and divider so that a bind
 * only sets values.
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

public class ShoppingAdapter extends RecyclerView.Adapter<ShoppingAdapter.ViewHolder> {

    ArrayList<RechargeModel> models;
    Context context;

    public ShoppingAdapter(Context context, ArrayList<RechargeModel> models) {
        this.context = context;
        this.models = models;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recharge, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        RechargeModel rechargeModel = models.get(position);
        // getImgMobile is used as a drawable resource id, so every model must carry a valid
        // resource id.
        holder.imgMobile.setImageResource(rechargeModel.getImgMobile());
        holder.txtMobile.setText(rechargeModel.getTxtMobile());

        // The divider is hidden only at positions 1, 2 and 3 and shown everywhere else. The else
        // branch is needed because a recycled holder keeps the visibility from its last bind. For
        // example, a holder first bound at position 2 and reused at position 5 would otherwise
        // stay hidden.
        if (position == 1 || position == 2 || position == 3){
            holder.viewLine.setVisibility(View.GONE);
        } else {
            holder.viewLine.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView imgMobile;
        TextView txtMobile;
        View viewLine;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imgMobile = itemView.findViewById(R.id.imgMobile);
            txtMobile = itemView.findViewById(R.id.txtMobile);
            viewLine = itemView.findViewById(R.id.viewLine);
        }
    }

}
