/*
 * Fills a five-column grid RecyclerView with 30 seat items, choosing each item's type by its
 * column, and hands the list to SeatBookingAdapter.
 */
package com.belnoto.pay.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belnoto.pay.R;
import com.belnoto.pay.adapter.SeatBookingAdapter;
import com.belnoto.pay.extra.AbstractItem;
import com.belnoto.pay.extra.CenterItem;
import com.belnoto.pay.extra.EdgeItem;
import com.belnoto.pay.extra.EmptyItem;

import java.util.ArrayList;
import java.util.List;

public class UpperFragment extends Fragment {

  /**
   * Sets both the grid span and the modulus that picks each item's type, so every grid row repeats
   * the same pattern.
   */
  private static final int COLUMNS = 5;

  RecyclerView recyclerView;

  public UpperFragment() {
    // Required empty public constructor
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_upper, container, false);
    recyclerView =  view.findViewById(R.id.rvSeatBooking);
    List<AbstractItem> items = new ArrayList<>();
    // Thirty items make six rows. Columns 0 and 3 get EdgeItem, 2 and 4 get CenterItem, and column
    // 1 gets EmptyItem; for example, item 7 has 7 % 5 = 2 and is a CenterItem. Each item is given
    // its own index as a string.
    for (int i = 0; i < 30; i++) {
      if (i % COLUMNS == 0 || i % COLUMNS == 3) {
        items.add(new EdgeItem(String.valueOf(i)));
      } else if (i % COLUMNS == 2 || i % COLUMNS == 4) {
        items.add(new CenterItem(String.valueOf(i)));
      } else {
        items.add(new EmptyItem(String.valueOf(i)));
      }
    }

    final GridLayoutManager grid = new GridLayoutManager(getActivity(), COLUMNS );
    recyclerView.setLayoutManager(grid);
    SeatBookingAdapter mAdapter=new SeatBookingAdapter(getActivity(),items);
    recyclerView.setAdapter(mAdapter);
    return view;
  }

}
