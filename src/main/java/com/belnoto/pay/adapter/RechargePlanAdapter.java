/*
 * Shows a scrolling row of banner images, one per BannerModel, each inflated from
 * item_recharge_plan and filled only with the model's drawable resource id, with no click
 * handling.
 */
package com.belnoto.pay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belnoto.pay.R;
import com.belnoto.pay.model.BannerModel;

import java.util.ArrayList;

public class RechargePlanAdapter extends RecyclerView.Adapter<RechargePlanAdapter.ViewHolder> {

    Context context;
    ArrayList<BannerModel> models;

    public RechargePlanAdapter(Context context, ArrayList<BannerModel> models) {
        this.context = context;
        this.models = models;
    }

    @NonNull
    @Override
    public RechargePlanAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recharge_plan, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RechargePlanAdapter.ViewHolder holder, int position) {

        BannerModel model = models.get(position);
        // getImgBanner is used as a drawable resource id, so it must name an existing image
        // resource.
        holder.imgBanner.setImageResource(model.getImgBanner());
    }

    @Override
    public int getItemCount() {
        // The banner count follows the list passed in, which is held by reference.
        return models.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView imgBanner;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The image view id differs from the field name, so changing the layout means updating
            // this id.
            imgBanner = itemView.findViewById(R.id.imgRechargeBanner);
        }
    }
}
