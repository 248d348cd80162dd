/*
 * Fills the horizontal image strip inside each HomeAdapter row, one item1_item cell per
 * ImageModel, and shows a like icon on the second cell only.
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
import com.belnoto.pay.model.ImageModel;

import java.util.List;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ViewHolder> {

    Context context;
    /**
     * Typed as List because HomeAdapter passes in the result of getImageList.
     */
    private List<ImageModel> imageModelArrayList;

    public ImageAdapter(Context context, List<ImageModel> imageModelArrayList) {
        this.context = context;
        this.imageModelArrayList = imageModelArrayList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item1_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // getImghotel must be a drawable resource id, since it goes to setImageResource.
        holder.imghotel.setImageResource(imageModelArrayList.get(position).getImghotel());
        // Only position 1 shows the like icon. The else branch hides it again because a recycled
        // cell may come from position 1. With a list of a single entry the icon never appears.
        if (position == 1) {
            holder.imglike.setVisibility(View.VISIBLE);
        } else {
            holder.imglike.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return imageModelArrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imghotel;
        ImageView imglike;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imghotel = itemView.findViewById(R.id.imghotel);
            imglike = itemView.findViewById(R.id.imglike);
        }
    }
}
