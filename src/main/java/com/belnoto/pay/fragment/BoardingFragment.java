/*
 * Lists four fixed boarding points through SelectionPointAdapter, each with a place name, a time
 * and a nearby landmark. Tapping any row opens the booking review screen. onCreateView joins three
 * parallel string arrays by index into SelectPointModel items and attaches them to a vertical
 * RecyclerView.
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

public class BoardingFragment extends Fragment {

    View view;
    private RecyclerView recyclerView;
    private SelectionPointAdapter selectionPointAdapter;
    private ArrayList<SelectPointModel> selectPointModels;
    /**
     * These are parallel arrays, and index i of each forms one row. Some entries keep trailing
     * spaces, which the TextViews show as they are.
     */
    private String[] txtboardingpoint = {"Central Library", "Yogi Circle ", "Central Library", "Yogi Circle "};
    private String[] txttime = {"05:30", "06:00 ", "07:00 ", "07:30 "};
    private String[] txtnearstop = {"Near Nilesh book store", "Near D- mart", "Near Nilesh book store", "Near D- mart"};


    public BoardingFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_boarding, container, false);

        recyclerView = view.findViewById(R.id.rvBoarding);
        selectPointModels = new ArrayList<>();
        // The loop is bounded by txtboardingpoint.length, so txttime and txtnearstop must be at
        // least as long.
        for (int i = 0; i < txtboardingpoint.length; i++) {
            SelectPointModel selectPointModel = new SelectPointModel(txtboardingpoint[i], txttime[i], txtnearstop[i]);
            selectPointModels.add(selectPointModel);

        }
        // SelectionPointAdapter uses getActivity both to start the review activity on a row tap
        // and as its stored context.
        selectionPointAdapter = new SelectionPointAdapter(getActivity(), selectPointModels);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(selectionPointAdapter);

        return view;
    }

}
