/*
 * Shows a vertical list of baggage entries for two fixed route labels, rebuilt each time the
 * fragment's view is created. onCreateView inflates the layout, sets up the RecyclerView, fills a
 * fresh model list and hands it to FlightBaggagesAdapter together with the fragment's context.
 */
package com.belnoto.pay.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belnoto.pay.R;
import com.belnoto.pay.adapter.FlightBaggagesAdapter;
import com.belnoto.pay.model.FlightBaggagesModel;

import java.util.ArrayList;

public class FlightBaggagesFragment extends Fragment {

    private FlightBaggagesAdapter adapter;
    private ArrayList<FlightBaggagesModel> models;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.flightbaggages_fragment, container, false);

        RecyclerView rv = view.findViewById(R.id.baggages_list);
        // LinearLayoutManager defaults to vertical orientation, so rows stack top to bottom.
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setItemAnimator(new DefaultItemAnimator());
        // Making a new list on every view creation keeps a recreated view from doubling the
        // entries; rows appear in the order they are added.
        models = new ArrayList<>();

        models.add(new FlightBaggagesModel("DEL - BOM"));

        models.add(new FlightBaggagesModel("BOM - DEL"));

        adapter = new FlightBaggagesAdapter(models, getContext());

        rv.setAdapter(adapter);

        return view;

    }
}
