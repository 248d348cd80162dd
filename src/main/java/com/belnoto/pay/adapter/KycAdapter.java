/*
 * Backs a RecyclerView with a list of KycModel, binding each to an item_kyc row with a title and
 * subtitle. The list is held by reference, so later changes to it show once the adapter is
 * notified.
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
import com.belnoto.pay.model.KycModel;

import java.util.ArrayList;

public class KycAdapter extends RecyclerView.Adapter<KycAdapter.ViewHolder> {

    Context context;
    ArrayList<KycModel> models;

    public KycAdapter(Context context, ArrayList<KycModel> models) {
        this.context = context;
        this.models = models;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, since RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_kyc, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Rows are recycled, so both texts are set on every bind. A null title or subtitle leaves
        // that TextView empty.
        KycModel model = models.get(position);
        holder.tvTitle.setText(model.getTvTitle());
        holder.tvSubTitle.setText(model.getTvSubTitle());
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle, tvSubTitle;

        /**
         * Views are looked up once per holder, not on every bind, because holders are reused
         * across positions.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvSubTitle = itemView.findViewById(R.id.tvSubTitle);
        }
    }
}
