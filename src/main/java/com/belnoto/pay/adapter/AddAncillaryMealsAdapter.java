/*
 * Lists meals with an Add button that turns into a plus/minus quantity counter. Quantities live in
 * count, keyed by adapter position rather than by model. Each bind reads count to decide whether
 * the row shows the Add button or the counter, so a recycled holder shows the right state for its
 * new position. The click listeners are replaced on every bind and write straight to count and to
 * the holder's views, without notifying the adapter.
 */
package com.belnoto.pay.adapter;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belnoto.pay.R;
import com.belnoto.pay.model.AddAncillaryMealsModel;

import java.util.ArrayList;

public class AddAncillaryMealsAdapter extends RecyclerView.Adapter<AddAncillaryMealsAdapter.MyViewHolder> {
    private Context context;
    private ArrayList<AddAncillaryMealsModel> models;
    /**
     * SparseIntArray.get returns 0 for a key never put, so positions nobody has touched read as
     * zero without any setup.
     */
    SparseIntArray count = new SparseIntArray(); // each meal's quantity, 0 until added

    public AddAncillaryMealsAdapter(Context context, ArrayList<AddAncillaryMealsModel> models) {
        this.context = context;
        this.models = models;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_food_productlist, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {

        AddAncillaryMealsModel model = models.get(position);
        holder.type.setImageResource(model.getType());
        holder.food.setText(model.getFood());
        holder.rate.setText(model.getRate());
        // A position never added reads 0, so a fresh row shows 0 with the counter hidden and the
        // Add button visible.
        holder.number.setText(String.valueOf(count.get(position)));
        holder.linear_count.setVisibility(count.get(position) > 0 ? View.VISIBLE : View.GONE);
        holder.linear_add.setVisibility(count.get(position) > 0 ? View.GONE : View.VISIBLE);


        holder.linear_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Add starts the quantity at 1 and swaps the Add button for the counter in place,
                // without rebinding the row.
                count.put(position, 1);
                holder.linear_count.setVisibility(View.VISIBLE);
                holder.linear_add.setVisibility(View.GONE);
                holder.number.setText(String.valueOf(count.get(position)));
            }
        });

        holder.plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Plus has no upper limit and updates only this holder's text.
                count.put(position, count.get(position) + 1);
                holder.number.setText(String.valueOf(count.get(position)));
            }
        });
        holder.minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Decrementing from 2 gives 1 and updates the text. Decrementing from 1 gives 0,
                // shows 0 and swaps back to the Add button. The text is updated only while the
                // stored value is zero or more.
                count.put(position, count.get(position) - 1);
                if (count.get(position) >= 0) {
                    holder.number.setText(String.valueOf(count.get(position)));
                }
                if (count.get(position) == 0) {
                    holder.linear_count.setVisibility(View.GONE);
                    holder.linear_add.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView type;
        TextView food, rate, number;
        ImageView plus, minus;
        LinearLayout linear_add, linear_count;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            type = itemView.findViewById(R.id.type);
            food = itemView.findViewById(R.id.food);
            rate = itemView.findViewById(R.id.rate);
            plus = itemView.findViewById(R.id.plus);
            number = itemView.findViewById(R.id.number);
            minus = itemView.findViewById(R.id.minus);
            linear_add = itemView.findViewById(R.id.linear_add);
            linear_count = itemView.findViewById(R.id.linear_count);
        }
    }
}
