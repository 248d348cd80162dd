/*
 * Lists PopularModel entries as item_popular rows that show only a price text, with no click
 * handling.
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
import com.belnoto.pay.model.PopularModel;

import java.util.ArrayList;

public class PopularAdapter extends RecyclerView.Adapter<PopularAdapter.ViewHolder> {

    Context context;
    /**
     * The caller's list, by reference; getItemCount returns its size, so changes to it need a
     * notify call before they show.
     */
    ArrayList<PopularModel> models;

    public PopularAdapter(Context context, ArrayList<PopularModel> models) {
        this.context = context;
        this.models = models;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_popular, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PopularModel model = models.get(position);
        // The price is set on every bind, since a reused holder still shows the previous row's
        // text.
        holder.tvPrice.setText(model.getTvPrice());
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvPrice;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Found once per holder, then reused by each bind.
            tvPrice = itemView.findViewById(R.id.tvPrice);
        }
    }
}
