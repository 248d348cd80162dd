/*
 * Shows one card per CityModel entry with getTxtCity as its label, and styles each card's controls
 * by its position. The first card hides its delete text and divider, and the second hides its
 * children row. Every card gets an on/off toggle on tvOneChild and a one-of-three choice among
 * tvOne, tvTwo and tvThree. Both states live only in the views' colors, backgrounds and selected
 * flag, never in the list.
 */
package com.belnoto.pay.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belnoto.pay.R;
import com.belnoto.pay.model.CityModel;

import java.util.ArrayList;

public class SelectRoomAdapter extends RecyclerView.Adapter<SelectRoomAdapter.MyViewHolder> {

    private ArrayList<CityModel> cityModelArrayList;
    Activity context;

    public SelectRoomAdapter(Activity context, ArrayList<CityModel> cityModelArrayList) {
        this.context = context;
        this.cityModelArrayList = cityModelArrayList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_select_room, viewGroup, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        CityModel myListData = cityModelArrayList.get(position);

        holder.txtRoom.setText(myListData.getTxtCity());

        // Both branches set visibility because holders are recycled; a holder made GONE at
        // position 1 must be shown again elsewhere.
        if (position == 1) {
            holder.liChildren.setVisibility(View.GONE);
        } else {
            holder.liChildren.setVisibility(View.VISIBLE);
        }
        // Position 0 gets no delete text or divider, and every later position shows both.
        if (position == 0) {
            holder.txtDeleteRoom.setVisibility(View.GONE);
            holder.viewLine.setVisibility(View.GONE);
        } else {
            holder.txtDeleteRoom.setVisibility(View.VISIBLE);
            holder.viewLine.setVisibility(View.VISIBLE);
        }
        // Replaced on each bind; the view's selected flag is the toggle state, so it moves with
        // the holder when it is recycled.
        holder.tvOneChild.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unselected turns to white text on a blue oval; selected turns back to gray text
                // on a gray oval.
                if (!holder.tvOneChild.isSelected()) {
                    holder.tvOneChild.setTextColor(Color.parseColor("#ffffff"));
                    holder.tvOneChild.setBackgroundResource(R.drawable.oval_blue);
                    holder.tvOneChild.setSelected(true);
                } else {
                    holder.tvOneChild.setTextColor(Color.parseColor("#adadad"));
                    holder.tvOneChild.setBackgroundResource(R.drawable.oval_gray);
                    holder.tvOneChild.setSelected(false);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return cityModelArrayList.size();
    }


    /**
     * Registers itself once, in the constructor, for the three choice views, while tvOneChild's
     * listener is set on each bind.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView txtRoom, txtDeleteRoom;
        LinearLayout liChildren;
        View viewLine;
        TextView tvOneChild, tvOne, tvTwo, tvThree;

        public MyViewHolder(View itemView) {
            super(itemView);

            this.txtRoom = itemView.findViewById(R.id.txtRoom);
            this.txtDeleteRoom = itemView.findViewById(R.id.txtDeleteRoom);
            this.liChildren = itemView.findViewById(R.id.liChildren);
            this.viewLine = itemView.findViewById(R.id.viewLine);
            this.tvOneChild = itemView.findViewById(R.id.tvOneChild);
            this.tvOne = itemView.findViewById(R.id.tvOne);
            this.tvTwo = itemView.findViewById(R.id.tvTwo);
            this.tvThree = itemView.findViewById(R.id.tvThree);
            tvOne.setOnClickListener(this);
            tvTwo.setOnClickListener(this);
            tvThree.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

            // Each case paints the tapped view white on blue and the other two gray, so after any
            // tap only one looks chosen; nothing resets this on bind.
            switch (view.getId()) {

                case R.id.tvOne:

                    tvOne.setTextColor(Color.parseColor("#ffffff"));
                    tvOne.setBackgroundResource(R.drawable.oval_blue);
                    tvTwo.setTextColor(Color.parseColor("#adadad"));
                    tvTwo.setBackgroundResource(R.drawable.oval_gray);
                    tvThree.setTextColor(Color.parseColor("#adadad"));
                    tvThree.setBackgroundResource(R.drawable.oval_gray);
                    break;
                case R.id.tvTwo:
                    tvOne.setTextColor(Color.parseColor("#adadad"));
                    tvOne.setBackgroundResource(R.drawable.oval_gray);
                    tvTwo.setTextColor(Color.parseColor("#ffffff"));
                    tvTwo.setBackgroundResource(R.drawable.oval_blue);
                    tvThree.setTextColor(Color.parseColor("#adadad"));
                    tvThree.setBackgroundResource(R.drawable.oval_gray);
                    break;
                case R.id.tvThree:
                    tvOne.setTextColor(Color.parseColor("#adadad"));
                    tvOne.setBackgroundResource(R.drawable.oval_gray);
                    tvTwo.setTextColor(Color.parseColor("#adadad"));
                    tvTwo.setBackgroundResource(R.drawable.oval_gray);
                    tvThree.setTextColor(Color.parseColor("#ffffff"));
                    tvThree.setBackgroundResource(R.drawable.oval_blue);
                    break;
            }
        }

    }

}
