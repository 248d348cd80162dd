/*
 * Lists mobile operators, each row showing a name from the dataset and a logo picked by row
 * position from the operator_logos typed array rather than from the model, so that array's order
 * must match the dataset's order. Taps go through a static MyClickListener shared by every
 * instance of this adapter, so setting it on one adapter replaces it for all. addItem and
 * deleteItem change the list and notify only the affected row.
 */
package com.belnoto.pay.adapter;

import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belnoto.pay.R;
import com.belnoto.pay.model.RechargeOperator;

import java.util.ArrayList;

public class RecyclerAdapter_MobileOperator extends RecyclerView.Adapter<RecyclerAdapter_MobileOperator.DataObjectHolder> {
    private static String LOG_TAG = "RecyclerAdapter_MobileOperator";
    private ArrayList<RechargeOperator> mDataset;
    /**
     * Static, so the last listener set through either constructor or the setter serves every
     * instance; it must be set before any row is tapped.
     */
    private static MyClickListener myClickListener;


    public void setOnItemClickListener(MyClickListener myClickListener) {
        RecyclerAdapter_MobileOperator.myClickListener = myClickListener;
    }

    public static class DataObjectHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView imgOperatorLogo;
        TextView tvOperatorName;

        public DataObjectHolder(View itemView) {
            super(itemView);
            imgOperatorLogo = itemView.findViewById(R.id.imgOperatorLogo);
            tvOperatorName = itemView.findViewById(R.id.tvOperatorName);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Passes the row's current adapter position, which RecyclerView reports as NO_POSITION
            // (-1) while the row is not bound to an item.
            myClickListener.onItemClick(getAdapterPosition(), v);
        }
    }

    public RecyclerAdapter_MobileOperator(ArrayList<RechargeOperator> myDataset) {
        mDataset = myDataset;
    }

    public RecyclerAdapter_MobileOperator(ArrayList<RechargeOperator> myDataset, MyClickListener myClickListener) {
        mDataset = myDataset;
        this.myClickListener = myClickListener;
    }

    /**
     * Loaded once, on the first onCreateViewHolder, from the parent's resources, and reused for
     * every row after that.
     */
    TypedArray operator_logos;

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_operator_name, parent, false);
        if (operator_logos == null) operator_logos = parent.getResources().obtainTypedArray(R.array.operator_logos);
        DataObjectHolder dataObjectHolder = new DataObjectHolder(view);
        return dataObjectHolder;
    }

    @Override
    public void onBindViewHolder(DataObjectHolder holder, int position) {
        try {
            // A position with no resource entry yields the -1 default; any exception here is
            // printed and the row is left showing its previous content.
            holder.imgOperatorLogo.setImageResource(operator_logos.getResourceId(position, -1));
            // Only the operator name comes from the model; the logo depends on the position alone.
            holder.tvOperatorName.setText(mDataset.get(position).operatorname);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * index must be from 0 to the current size, and the insert happens before the notification so
     * the new row binds from the updated list.
     */
    public void addItem(RechargeOperator dataObj, int index) {
        mDataset.add(index, dataObj);
        notifyItemInserted(index);
    }

    /**
     * Removes first, then notifies, so rows after index shift down by one.
     */
    public void deleteItem(int index) {
        mDataset.remove(index);
        notifyItemRemoved(index);
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    public interface MyClickListener {
        public void onItemClick(int position, View v);
    }
}
