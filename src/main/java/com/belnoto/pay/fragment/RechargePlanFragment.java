/*
 * Shows one category's recharge plans as a vertical list. The two-argument constructor puts the
 * chosen category, as JSON, and its tab index into the fragment arguments. onCreateView reads both
 * back and hands the adapter the plans, category id, name and data-plan flag. Because everything
 * the tab needs is in its arguments, it can be rebuilt from them alone.
 */
package com.belnoto.pay.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belnoto.pay.R;
import com.belnoto.pay.adapter.RecyclerAdapter_MobileRechargePlan;
import com.belnoto.pay.model.RechargePlanCategory;
import com.google.gson.Gson;

import java.util.ArrayList;

// One tab of MobileRechargePlanActivity: the plans of one category
public class RechargePlanFragment extends Fragment {

    // Android re-creates the tab after rotation or restore through this, with its saved arguments
    public RechargePlanFragment() {
    }

    public RechargePlanFragment(ArrayList<RechargePlanCategory> rechargePlanCategories, int TabPosition) {
        Bundle arguments = new Bundle();
        // Serializing the category to JSON lets it sit in the Bundle that Android restores.
        // TabPosition must be a valid index into the list, or get throws.
        arguments.putString("Category", new Gson().toJson(rechargePlanCategories.get(TabPosition)));
        arguments.putInt("TabPosition", TabPosition);
        setArguments(arguments);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recharge_plan, container, false);
        // The arguments must come from the two-argument constructor, either set directly or
        // restored by Android after re-creation.
        RechargePlanCategory category = new Gson().fromJson(getArguments().getString("Category"), RechargePlanCategory.class);
        int TabPosition = getArguments().getInt("TabPosition");
        RecyclerView rvRechargePlan = view.findViewById(R.id.rvRechargePlan);
        rvRechargePlan.setLayoutManager(new LinearLayoutManager(getContext()));
        rvRechargePlan.setItemAnimator(new DefaultItemAnimator());
        rvRechargePlan.setAdapter(new RecyclerAdapter_MobileRechargePlan(getActivity(), category.Plan, TabPosition,
                category.CategoryId, category.CategoryName, category.HideDataPlan));
        return view;
    }
}
