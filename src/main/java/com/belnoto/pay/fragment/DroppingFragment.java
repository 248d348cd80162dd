/*
 * Lists four fixed drop-off points through SelectionPointAdapter, each with a place name, a time
 * and a nearby landmark. Tapping any row opens the booking review screen. onCreateView joins three
 * parallel string arrays by index into SelectPointModel items and attaches them to a vertical
 * RecyclerView, with a fresh list and adapter each time.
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
import com.belnoto.pay.adapter.SelectionPointAdapter;
import com.belnoto.pay.model.SelectPointModel;

import java.util.ArrayList;

public class DroppingFragment extends Fragment {

    View view;
    private RecyclerView recyclerView;
    private SelectionPointAdapter selectionPointAdapter;
    private ArrayList<SelectPointModel> selectPointModels;
    /**
     * These drop-off names fill the model's first slot because SelectPointModel and the row layout
     * are shared with BoardingFragment.
     */
    private String[] txtboardingpoint = {"Central Bus Station", "Akshar Circle", "Central Bus Station", "Akshar Circle"};
    /**
     * Times are plain text and are not parsed. Several keep trailing spaces, which are shown as
     * they are.
     */
    private String[] txttime = {"13:00 ", "14:15 ", "14:20 ", "14:30"};
    private String[] txtnearstop = {"Near Nilesh book store", "Near D- mart", "Near Nilesh book store", "Near D- mart"};


    public DroppingFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_dropping, container, false);

        recyclerView = view.findViewById(R.id.rvDropping);
        selectPointModels = new ArrayList<>();
        // The loop is bounded by txtboardingpoint.length, so the other two arrays must be at least
        // as long.
        for (int i = 0; i < txtboardingpoint.length; i++) {
            SelectPointModel selectPointModel = new SelectPointModel(txtboardingpoint[i], txttime[i], txtnearstop[i]);
            selectPointModels.add(selectPointModel);

        }
        // SelectionPointAdapter uses getActivity to start the review activity when a row is
        // tapped.
        selectionPointAdapter = new SelectionPointAdapter(getActivity(), selectPointModels);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(selectionPointAdapter);
        return view;

    }


}
