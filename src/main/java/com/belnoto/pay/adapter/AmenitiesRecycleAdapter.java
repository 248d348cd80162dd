/*
 * Shows CategoryModelClass entries as a title and an image in item_amenities_list rows, the same
 * layout that AmenitiesAdapter inflates. The rows only display data and have no click handling.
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
import com.belnoto.pay.model.CategoryModelClass;

import java.util.ArrayList;

public class AmenitiesRecycleAdapter extends RecyclerView.Adapter<AmenitiesRecycleAdapter.MyViewHolder> {
    Context context;
    private ArrayList<CategoryModelClass> newModelClasses;

    int myPos = 0;

    public AmenitiesRecycleAdapter(Context context, ArrayList<CategoryModelClass> newModelClasses) {
        this.context = context;
        this.newModelClasses = newModelClasses;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_amenities_list, parent, false);

        return new AmenitiesRecycleAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {
        // getImage must yield a drawable resource id, since it goes to setImageResource. Every
        // bind sets both views, so recycled rows never keep old content.
        CategoryModelClass cmc = newModelClasses.get(position);
        holder.title.setText(cmc.getTitle());
        holder.imageView.setImageResource(cmc.getImage());


    }

    @Override
    public int getItemCount() {
        // The count comes from the list given to the constructor, which the adapter keeps by
        // reference.
        return newModelClasses.size();
    }

    //ViewHolder
    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView title;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_category);
            title = itemView.findViewById(R.id.tvTitle);

        }
    }
}
