/*
 * Lists recharge operators as rows of item_billers, each with a logo and a name, and reports taps
 * to a listener. Each holder registers itself as the click handler of its row view and forwards
 * the tap, with the adapter position, to myClickListener. That listener comes from the
 * three-argument constructor or from setOnItemClickListener. With the two-argument constructor,
 * the listener must be set before any row is tapped, because onClick calls it directly.
 */
package com.belnoto.pay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.belnoto.pay.R;
import com.belnoto.pay.model.RechargeOperator;

import java.util.ArrayList;

public class BillerRecyclerAdapter extends RecyclerView.Adapter<BillerRecyclerAdapter.MyViewHolder> {
    Context context;
    private ArrayList<RechargeOperator> billerModelArrayList;
    /**
     * The stored listener is typed as RecyclerAdapter_MobileOperator.MyClickListener, so callers
     * of the constructor and the setter must pass that type, not the nested MyClickListener
     * declared in this class.
     */
    private RecyclerAdapter_MobileOperator.MyClickListener myClickListener;

    public BillerRecyclerAdapter(Context context, ArrayList<RechargeOperator> billerModelArrayList) {
        this.context = context;
        this.billerModelArrayList = billerModelArrayList;
    }

    public BillerRecyclerAdapter(Context context, ArrayList<RechargeOperator> billerModelArrayList, RecyclerAdapter_MobileOperator.MyClickListener myClickListener) {
        this.context = context;
        this.billerModelArrayList = billerModelArrayList;
        this.myClickListener = myClickListener;
    }

    public interface MyClickListener {
        void onItemClick(int position, View v);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        RoundedImageView imgOperatorLogo;
        TextView tvOperatorName;

        public MyViewHolder(@NonNull View view) {
            super(view);
            imgOperatorLogo = view.findViewById(R.id.imgOperatorLogo);
            tvOperatorName = view.findViewById(R.id.tvOperatorName);
            // The holder itself handles taps on the whole row, so the listener is attached once
            // per holder rather than on every bind.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition gives the item's current place in the adapter and can be
            // RecyclerView.NO_POSITION while a layout update is pending.
            myClickListener.onItemClick(getAdapterPosition(), view);
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_billers, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BillerRecyclerAdapter.MyViewHolder holder, int position) {
        RechargeOperator model = billerModelArrayList.get(position);

        //Pick Logo
        if (model.operatortype.equalsIgnoreCase(context.getString(R.string.utility_Text_DTH))) {
            holder.imgOperatorLogo.setImageResource(R.drawable.ic_dth);
        } else if (model.operatortype.equalsIgnoreCase(context.getString(R.string.utility_Text_Landline))) {
            holder.imgOperatorLogo.setImageResource(R.drawable.ic_landline);
        } else if (model.operatortype.equalsIgnoreCase(context.getString(R.string.utility_Text_Broadband))) {
            holder.imgOperatorLogo.setImageResource(R.drawable.ic_broadband);
        } else if (model.operatortype.equalsIgnoreCase(context.getString(R.string.utility_Text_Electricity))) {
            holder.imgOperatorLogo.setImageResource(R.drawable.ic_electricity);
        } else if (model.operatortype.equalsIgnoreCase(context.getString(R.string.utility_Text_Gas))) {
            holder.imgOperatorLogo.setImageResource(R.drawable.ic_gas);
        } else if (model.operatortype.equalsIgnoreCase(context.getString(R.string.utility_Text_Water))) {
            holder.imgOperatorLogo.setImageResource(R.drawable.ic_water);
        } else if (model.operatortype.equalsIgnoreCase(context.getString(R.string.utility_Text_Insurance))) {
            holder.imgOperatorLogo.setImageResource(R.drawable.ic_insurance);
        }
        // The operator name is set for every row, whatever its type.
        holder.tvOperatorName.setText(model.operatorname);
    }

    @Override
    public int getItemCount() {
        return billerModelArrayList.size();
    }

    public void setOnItemClickListener(RecyclerAdapter_MobileOperator.MyClickListener myClickListener) {
        this.myClickListener = myClickListener;
    }
}
