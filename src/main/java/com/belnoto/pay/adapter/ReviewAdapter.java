/*
 * Shows review rows from a ReviewModel list, each with a profile image, title, subtitle and
 * rating. Depending on the check value, a tapped row opens HotelSelectRoomActivity.
 */
package com.belnoto.pay.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belnoto.pay.HotelSelectRoomActivity;
import com.belnoto.pay.R;
import com.belnoto.pay.model.ReviewModel;

import java.util.ArrayList;

public class ReviewAdapter extends RecyclerView.Adapter<ReviewAdapter.MyViewHolder> {

    private ArrayList<ReviewModel> reviewModelClasses;
    Context context;
    /**
     * Only 0 makes a row tap open HotelSelectRoomActivity; any other value leaves taps with no
     * effect.
     */
    int check;

    public ReviewAdapter(Context context, ArrayList<ReviewModel> reviewModelClasses, int check) {
        this.context = context;
        this.reviewModelClasses = reviewModelClasses;
        this.check = check;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_review_list,viewGroup,false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ReviewAdapter.MyViewHolder holder, int position) {
        ReviewModel myListData = reviewModelClasses.get(position);

        // setImageResource takes an int resource id, so getIvProfile must supply a drawable id
        // rather than an image.
        holder.ivProfile.setImageResource(myListData.getIvProfile());
        holder.tvTitle.setText(myListData.getTvTitle());
        holder.tvSubTitle.setText(myListData.getTvSubTitle());
        holder.tvRating.setText(myListData.getTvRating());

        // The listener is replaced on each bind and starts the activity from the constructor's
        // context with no extras.
        holder.itemView.setOnClickListener(v -> {
        if(check==0)
        {
            Intent startIntent = new Intent(context,HotelSelectRoomActivity.class);
            context.startActivity(startIntent);
        }
        });
    }

    @Override
    public int getItemCount() {
        return reviewModelClasses.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView ivProfile;
        TextView tvTitle,tvSubTitle,tvRating;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.ivProfile = itemView.findViewById(R.id.ivProfile);
            this.tvTitle = itemView.findViewById(R.id.tvTitle);
            this.tvSubTitle = itemView.findViewById(R.id.tvSubTitle);
            this.tvRating = itemView.findViewById(R.id.tvRating);
        }
    }
}
