/*
 * Backs a RecyclerView with a list of AllModel items, one item_all row each holding a logo image,
 * brand text and amount text. The list is kept by reference, so changes the caller makes later
 * show up only after the adapter is notified.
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
import com.belnoto.pay.model.AllModel;

import java.util.ArrayList;

public class AllAdapter extends RecyclerView.Adapter<AllAdapter.MyViewHolder> {
    Context context;
    private ArrayList<AllModel> allModels;

    public AllAdapter(Context context, ArrayList<AllModel> allModels) {
        this.context = context;
        this.allModels = allModels;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is passed
        // only so the row's layout params resolve against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_all, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        AllModel model = allModels.get(position);
        // getImglogo returns an Integer that is unboxed here, so a null logo throws. It must hold
        // a drawable resource id.
        holder.imgLogo.setImageResource(model.getImglogo());
        holder.txtBrand.setText(model.getTxtbrand());
        // The amount is a String, so it is shown as given; an int passed to setText would be taken
        // as a resource id.
        holder.txtAmount.setText(model.getTxtamount());
    }

    @Override
    public int getItemCount() {
        return allModels.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imgLogo;
        TextView txtBrand, txtAmount;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            imgLogo = itemView.findViewById(R.id.imgLogo);
            txtBrand = itemView.findViewById(R.id.txtBrand);
            txtAmount = itemView.findViewById(R.id.txtAmount);
        }
    }
}
