/*
 * Shows a vertical list of two fixed route labels for data changes, reusing the cancellation
 * layout, model and adapter. Each view creation inflates that layout, sets up its RecyclerView,
 * builds a new two-item list and binds it through FlightCancellationAdapter with the fragment's
 * context.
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
import com.belnoto.pay.adapter.FlightCancellationAdapter;
import com.belnoto.pay.model.FlightCancellationModel;

import java.util.ArrayList;

public class FlightDataChangeFragment extends Fragment {

    private FlightCancellationAdapter adapter;
    private ArrayList<FlightCancellationModel> models;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cancellation_fragment, container, false);

        RecyclerView rv = view.findViewById(R.id.cancel_list);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setItemAnimator(new DefaultItemAnimator());
        // A fresh list per view creation means entries are not appended twice when the view is
        // recreated; insertion order sets row order.
        models = new ArrayList<>();

        models.add(new FlightCancellationModel("DEL - BOM"));

        models.add(new FlightCancellationModel("BOM - DEL"));

        // The adapter gets the same list object, so later changes to models would show up in the
        // rows only after the adapter is notified.
        adapter = new FlightCancellationAdapter(models, getContext());

        rv.setAdapter(adapter);

        return view;

    }
}
