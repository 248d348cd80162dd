/*
 * Lists RechargeModel entries as item_dth_recharge rows and makes every row open one follow-up
 * screen, chosen by the integer check passed in at construction. The row's own data is only
 * displayed. A click opens the same activity whichever row was tapped, and the Intent carries no
 * extras.
 */
package com.belnoto.pay.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belnoto.pay.Broadband2Activity;
import com.belnoto.pay.DthRecharge2Activity;
import com.belnoto.pay.Electricity2Activity;
import com.belnoto.pay.Gas2Activity;
import com.belnoto.pay.Insurance2Activity;
import com.belnoto.pay.LandlineRecharge2Activity;
import com.belnoto.pay.R;
import com.belnoto.pay.Water2Activity;
import com.belnoto.pay.model.RechargeModel;

import java.util.ArrayList;

public class DthRecyclerAdapter extends RecyclerView.Adapter<DthRecyclerAdapter.MyViewHolder> {
    Context context;
    private ArrayList<RechargeModel> rechargeModels;
    /**
     * Selects the screen every click opens: 0 DthRecharge2Activity, 1 LandlineRecharge2Activity, 2
     * Broadband2Activity, 3 Gas2Activity, 4 Water2Activity, 5 Electricity2Activity, 6
     * Insurance2Activity; any other value makes clicks do nothing.
     */
    int check;

    public DthRecyclerAdapter(Context context, ArrayList<RechargeModel> rechargeModels, int check) {
        this.context = context;
        this.rechargeModels = rechargeModels;
        this.check = check;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dth_recharge, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // The image id and the label are set on each bind because a recycled holder still shows
        // the previous row's values.
        RechargeModel model = rechargeModels.get(position);
        holder.imgDth.setImageResource(model.getImgMobile());
        holder.txtDth.setText(model.getTxtMobile());
        // A new listener replaces the old one on every bind. It reads the field check at click
        // time, so with check 3 a tap starts Gas2Activity from this adapter's context.
        holder.itemView.setOnClickListener(v -> {
        // The checks are separate ifs, but check holds a single value, so at most one of them
        // matches.
        if (check == 0) {
            Intent go = new Intent(context, DthRecharge2Activity.class);
            context.startActivity(go);
        }
        if (check == 1) {
            Intent go = new Intent(context, LandlineRecharge2Activity.class);
            context.startActivity(go);
        }
        if (check == 2) {
            Intent go = new Intent(context, Broadband2Activity.class);
            context.startActivity(go);
        }
        if (check == 3) {
            Intent go = new Intent(context, Gas2Activity.class);
            context.startActivity(go);
        }
        if (check == 4) {
            Intent go = new Intent(context, Water2Activity.class);
            context.startActivity(go);
        }
        if (check == 5) {
            Intent go = new Intent(context, Electricity2Activity.class);
            context.startActivity(go);
        }
        if (check == 6) {
            Intent go = new Intent(context, Insurance2Activity.class);
            context.startActivity(go);
        }
        });
    }

    @Override
    public int getItemCount() {
        return rechargeModels.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imgDth;
        TextView txtDth;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            imgDth = itemView.findViewById(R.id.imgDth);
            txtDth = itemView.findViewById(R.id.txtDth);
        }
    }
}
