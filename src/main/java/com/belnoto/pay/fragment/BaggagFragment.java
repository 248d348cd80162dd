/*
 * Offers two fixed extra-baggage options in a vertical list. It reuses the meal layout,
 * AddAncillaryMealsAdapter and AddAncillaryMealsModel, giving each option an icon, a weight label
 * and a price. onCreateView rebuilds the list and adapter each time the view is created.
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
import com.belnoto.pay.adapter.AddAncillaryMealsAdapter;
import com.belnoto.pay.model.AddAncillaryMealsModel;

import java.util.ArrayList;

public class BaggagFragment extends Fragment {
    private AddAncillaryMealsAdapter mealsAdapter;
    private ArrayList<AddAncillaryMealsModel> modelArrayList;

    public BaggagFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without attaching it to the container, because the framework
        // attaches the returned view itself.
        View v = inflater.inflate(R.layout.meal_fragment,container,false);
        RecyclerView mealList = v.findViewById(R.id.meal_list);
        mealList.setLayoutManager(new LinearLayoutManager(getContext()));
        mealList.setItemAnimator(new DefaultItemAnimator());
        modelArrayList = new ArrayList<>();
        // The model arguments are a drawable resource id, a label and a price given as text.
        modelArrayList.add(new AddAncillaryMealsModel(R.drawable.ic_briefcase, "Additional 5 Kg", "1990"));
        modelArrayList.add(new AddAncillaryMealsModel(R.drawable.ic_luggage,"Additional 10 Kg","4999"));
        mealsAdapter = new AddAncillaryMealsAdapter(getContext(), modelArrayList);
        mealList.setAdapter(mealsAdapter);
        return v;
    }
}
