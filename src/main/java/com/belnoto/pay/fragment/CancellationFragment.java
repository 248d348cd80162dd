/*
 * Shows two fixed route entries in a vertical list through FlightCancellationAdapter. onCreateView
 * builds a fresh model list, adapter and layout manager each time the view is created.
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

public class CancellationFragment extends Fragment {
    private FlightCancellationAdapter adapter;
    private ArrayList<FlightCancellationModel> models;
    /**
     * The framework needs a public no-argument constructor to recreate the fragment.
     */
    public CancellationFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.cancellation_fragment,container,false);

        RecyclerView flightList = v.findViewById(R.id.cancel_list);
        flightList.setLayoutManager(new LinearLayoutManager(getContext()));
        flightList.setItemAnimator(new DefaultItemAnimator());
        models = new ArrayList<>();
        models.add(new FlightCancellationModel("DEL - BOM"));
        models.add(new FlightCancellationModel("BOM - DEL"));
        // This adapter takes the list first and the context second.
        adapter = new FlightCancellationAdapter(models,getContext());
        flightList.setAdapter(adapter);

        return v;
    }
}
