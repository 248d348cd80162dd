/*
 * Shows PhotosModel entries as item_photos_list cells, each one image set from the model's
 * resource id, with no click handling.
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
import com.belnoto.pay.model.PhotosModel;

import java.util.ArrayList;

public class PhotosRecycleAdapter extends RecyclerView.Adapter<PhotosRecycleAdapter.MyViewHolder> {
    Context context;
    /**
     * The list supplied by the caller, used by reference; its size is the item count.
     */
    private ArrayList<PhotosModel> newModelClasses;

    public PhotosRecycleAdapter(Context context, ArrayList<PhotosModel> newModelClasses) {
        this.context = context;
        this.newModelClasses = newModelClasses;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photos_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        PhotosModel photosModel = newModelClasses.get(position);
        // getImage goes to setImageResource, so it is a drawable resource id. Setting it on every
        // bind keeps a recycled cell from showing an earlier photo.
        holder.imageView.setImageResource(photosModel.getImage());
    }

    @Override
    public int getItemCount() {
        return newModelClasses.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // The view id is image, and it is looked up once per holder.
            imageView = itemView.findViewById(R.id.image);
        }
    }
}
