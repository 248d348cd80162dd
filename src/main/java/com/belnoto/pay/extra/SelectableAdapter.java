/*
 * Base RecyclerView adapter that tracks which positions are selected, keyed by position index in a
 * SparseBooleanArray.
 */
package com.belnoto.pay.extra;

import android.util.SparseBooleanArray;

import androidx.recyclerview.widget.RecyclerView;

public abstract class SelectableAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private SparseBooleanArray selectedItems = new SparseBooleanArray();

    public boolean isSelected(int position) {
        return selectedItems.get(position, false);
    }

    public void toggleSelection(int position) {
        // Only selected positions are stored. Deselecting deletes the key instead of storing
        // false, and isSelected treats an absent key as false. Selection follows the index, not
        // the item.
        if (selectedItems.get(position, false)) {
            selectedItems.delete(position);
        } else {
            selectedItems.put(position, true);
        }
        // Rebinds only this row so it shows its new state.
        notifyItemChanged(position);
    }
}
