/*
 * Shows eight fixed amenities in a two-column grid through AmenitiesAdapter, each with an icon and
 * a title. onCreateView pairs the image and title arrays by index into CategoryModel items. It
 * then wires a fresh list, adapter and GridLayoutManager each time the view is inflated.
 */
package com.belnoto.pay.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belnoto.pay.R;
import com.belnoto.pay.adapter.AmenitiesAdapter;
import com.belnoto.pay.model.CategoryModel;

import java.util.ArrayList;

public class AmenitiesFragment extends Fragment {

    private RecyclerView recyclerView;
    private AmenitiesAdapter amenitiesAdapter;
    private ArrayList<CategoryModel> amenitiesModels;
    /**
     * image and title are parallel arrays with eight entries each. The loop is bounded by
     * image.length, so a shorter title array would throw ArrayIndexOutOfBoundsException.
     */
    private Integer[] image = {R.drawable.ic_wi_fi,R.drawable.ic_water_bottle,R.drawable.ic_tv,R.drawable.ic_blanket,
            R.drawable.ic_books, R.drawable.ic_lamp,R.drawable.ic_charging_point,R.drawable.ic_first_aid_kit};
    private String[] title = {"Wifi", "Water Bottle", "TV", "Blanket","Books","Lamp","Charging Point","First Aid Kit"};

    public AmenitiesFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_amenities, container, false);
        recyclerView = view.findViewById(R.id.rvAmenities);
        amenitiesModels = new ArrayList<>();

        for (int i = 0; i < image.length; i++) {
            CategoryModel modelList = new CategoryModel(image[i], title[i]);
            amenitiesModels.add(modelList);
        }

        amenitiesAdapter = new AmenitiesAdapter(getActivity(), amenitiesModels);
        // The span count of 2 lays the eight items out as four rows of two.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(amenitiesAdapter);


        return view;
    }

}
