/*
 * Lists operator circles by name and lets the user narrow them by a search text through
 * Filterable. mDatasetAll is the list every filter searches and mDataset is the list being shown;
 * a filter builds a new list of matches and swaps it into mDataset, while an empty search puts
 * mDatasetAll back. Both fields start as the same list object, so addItem and deleteItem also
 * change mDatasetAll until the first non-empty filter; after that they change only the filtered
 * copy. Taps go through a static MyClickListener shared by all instances, and the position it
 * receives refers to the list currently shown.
 */
package com.belnoto.pay.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belnoto.pay.R;
import com.belnoto.pay.model.RechargeOperatorCircle;

import java.util.ArrayList;

public class RecyclerAdapter_MobileOperatorCircle extends RecyclerView.Adapter<RecyclerAdapter_MobileOperatorCircle.DataObjectHolder> implements Filterable {
    private static String LOG_TAG = "RecyclerAdapter_MobileOperatorCircle";
    private ArrayList<RechargeOperatorCircle> mDataset;
    private ArrayList<RechargeOperatorCircle> mDatasetAll; // every circle, that each filter starts from
    /**
     * Static and shared across instances; it must be set before a tap, or the call in onClick has
     * nothing to call.
     */
    private static MyClickListener myClickListener;


    public void setOnItemClickListener(MyClickListener myClickListener) {
        RecyclerAdapter_MobileOperatorCircle.myClickListener = myClickListener;
    }

    public static class DataObjectHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvCircleName;

        public DataObjectHolder(View itemView) {
            super(itemView);
            tvCircleName = itemView.findViewById(R.id.tvCircleName);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is in the currently shown, possibly filtered, list, so the caller must
            // look it up there rather than in the full list.
            myClickListener.onItemClick(getAdapterPosition(), v);
        }
    }

    public RecyclerAdapter_MobileOperatorCircle(ArrayList<RechargeOperatorCircle> myDataset) {
        mDataset = myDataset;
        // Same object, not a copy: until a filter runs, both fields name one list.
        mDatasetAll = myDataset;
    }

    public RecyclerAdapter_MobileOperatorCircle(ArrayList<RechargeOperatorCircle> myDataset, MyClickListener myClickListener) {
        mDataset = myDataset;
        mDatasetAll = myDataset;
        this.myClickListener = myClickListener;
    }


    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_operator_circle, parent, false);

               DataObjectHolder dataObjectHolder = new DataObjectHolder(view);
        return dataObjectHolder;
    }

    @Override
    public void onBindViewHolder(DataObjectHolder holder, int position) {
        try {
            // Any exception while binding is printed and the row keeps its old text.
            holder.tvCircleName.setText(mDataset.get(position).circlename);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Edits whichever list mDataset currently is: the shared full list before filtering, or a
     * filtered copy after it.
     */
    public void addItem(RechargeOperatorCircle dataObj, int index) {
        mDataset.add(index, dataObj);
        notifyItemInserted(index);
    }

    public void deleteItem(int index) {
        mDataset.remove(index);
        notifyItemRemoved(index);
    }

    @Override
    public int getItemCount() {
        // Counts the shown list, so it drops after a narrowing filter.
        return mDataset.size();
    }

    public interface MyClickListener {
        public void onItemClick(int position, View v);
    }

    @Override
    public Filter getFilter() {
        // Hands out a fresh filter on each call; Android's Filter runs performFiltering off the
        // main thread and publishResults on it.
        return new MyNamesFilter();
    }

    private class MyNamesFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();

            // A null or empty search skips matching and returns the full list itself.
            if (constraint != null && constraint.length() != 0) {

                ArrayList<RechargeOperatorCircle> filterList = new ArrayList<>();
                for (RechargeOperatorCircle circle : mDatasetAll) {

                    // Both sides are upper-cased and trimmed, so the match ignores case and
                    // surrounding spaces; for example, the search " del" becomes "DEL" and matches
                    // a circle named "Delhi", which becomes "DELHI". toUpperCase uses the default
                    // locale.
                    if (circle.circlename.toUpperCase().trim()
                            .contains(constraint.toString().toUpperCase().trim())) {
                        filterList.add(circle);
                    }
                }
                // Matches keep the order they have in mDatasetAll.
                results.values = filterList;
                results.count = filterList.size();
            } else {
                results.values = mDatasetAll;
                results.count = mDatasetAll.size();
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            //Called to notify the app of the filtering results from the filter methods.
            mDataset = (ArrayList<RechargeOperatorCircle>) results.values;
            // A full refresh, because a filter can add or remove any rows at all.
            notifyDataSetChanged();
        }
    }
}
