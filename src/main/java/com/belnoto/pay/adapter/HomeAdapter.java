/*
 * Renders a vertical list of HomeModel sections, each with a city label and its own horizontal
 * strip of images. onBindViewHolder builds a fresh ImageAdapter and a horizontal
 * LinearLayoutManager from the row's image list and hands both to the inner RecyclerView. In this
 * way the outer adapter drives the nested one.
 */
package com.belnoto.pay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belnoto.pay.R;
import com.belnoto.pay.model.HomeModel;
import com.belnoto.pay.model.ImageModel;

import java.util.ArrayList;
import java.util.List;

public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.ViewHolder> {

    Context context;
    ArrayList<HomeModel> models;

    public HomeAdapter(Context context, ArrayList<HomeModel> models) {
        this.context = context;
        this.models = models;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item1, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        HomeModel model = models.get(position);
        holder.txtcity.setText(model.getTxtcity());

        // The row's image list is passed straight to ImageAdapter, which shows one image cell for
        // each entry.
        List<ImageModel> imageModelArrayList = model.getImageList();

        // A new inner adapter is made on each bind so that a recycled row shows this section's
        // images and not the images of the section it held before.
        ImageAdapter imageAdapter = new ImageAdapter(context, imageModelArrayList);
        // HORIZONTAL with reverseLayout false lays the images out left to right in list order.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        holder.recyclerhotelimage.setLayoutManager(linearLayoutManager);
        holder.recyclerhotelimage.setItemAnimator(new DefaultItemAnimator());
        holder.recyclerhotelimage.setAdapter(imageAdapter);
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView txtcity;
        private RecyclerView recyclerhotelimage;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            txtcity = itemView.findViewById(R.id.txtcity);
            recyclerhotelimage = itemView.findViewById(R.id.recyclerhotelimage);
        }
    }
}
