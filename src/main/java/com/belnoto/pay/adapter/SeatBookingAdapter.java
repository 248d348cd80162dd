/*
 * Builds a seat map from AbstractItem entries whose type picks the cell: 0 and 1 become tappable
 * seats sharing one layout, and any other value a bare spacer. getItemViewType and
 * onBindViewHolder both read the same item's type, which makes each cast match the holder class
 * that onCreateViewHolder built. Taps go to the inherited toggleSelection, and each bind sets the
 * selected overlay from the inherited isSelected.
 */
package com.belnoto.pay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.belnoto.pay.R;
import com.belnoto.pay.extra.AbstractItem;
import com.belnoto.pay.extra.SelectableAdapter;

import java.util.List;

public class SeatBookingAdapter extends SelectableAdapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private List<AbstractItem> mItems;

    public SeatBookingAdapter(Context context, List<AbstractItem> items) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        mItems = items;
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Using the item's type as the view type keeps RecyclerView from reusing a seat holder for
        // a spacer, or a spacer for a seat.
        return mItems.get(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;

        // type 0: center seat, type 1: edge seat, anything else: empty space
        if (viewType == 0) {
            itemView = mLayoutInflater.inflate(R.layout.list_item_seat, parent, false);
            return new CenterViewHolder(itemView);
        } else if (viewType == 1) {
            itemView = mLayoutInflater.inflate(R.layout.list_item_seat, parent, false);
            return new EdgeViewHolder(itemView);
        } else {
            // Spacers are a plain View with no content, and onBindViewHolder does nothing further
            // with them.
            itemView = new View(mContext);
            return new EmptyViewHolder(itemView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        int type = mItems.get(position).getType();

        if (type == 0) {
            CenterViewHolder centerViewHolder = (CenterViewHolder) holder;
            centerViewHolder.imgSeat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is fixed when the row is bound; the listener keeps using it until
                    // the row is bound again.
                    toggleSelection(position);
                }
            });

            // INVISIBLE rather than GONE keeps the overlay's layout space, so changing selection
            // does not shift the cell.
            centerViewHolder.imgSeatSelected.setVisibility(isSelected(position) ? View.VISIBLE : View.INVISIBLE);
        } else if (type == 1) {
            EdgeViewHolder edgeViewHolder = (EdgeViewHolder) holder;
            edgeViewHolder.imgSeat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggleSelection(position);
                }
            });

            edgeViewHolder.imgSeatSelected.setVisibility(isSelected(position) ? View.VISIBLE : View.INVISIBLE);
        }
    }

    private static class EmptyViewHolder extends RecyclerView.ViewHolder {

        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Same layout and fields as CenterViewHolder; the separate class is what the type-1 cast in
     * onBindViewHolder expects.
     */
    private static class EdgeViewHolder extends RecyclerView.ViewHolder {
        ImageView imgSeat;
        private final ImageView imgSeatSelected;

        public EdgeViewHolder(View itemView) {
            super(itemView);
            imgSeat = itemView.findViewById(R.id.img_seat);
            imgSeatSelected = itemView.findViewById(R.id.img_seat_selected);
        }
    }

    private static class CenterViewHolder extends RecyclerView.ViewHolder {
        ImageView imgSeat;
        private final ImageView imgSeatSelected;

        public CenterViewHolder(View itemView) {
            super(itemView);
            imgSeat = itemView.findViewById(R.id.img_seat);
            imgSeatSelected = itemView.findViewById(R.id.img_seat_selected);
        }
    }
}
