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

import java.util.ArrayList;

// One tab of MobileRechargePlanActivity: the plans of one category
public class RechargePlanFragment extends Fragment {

    ArrayList<RechargePlanCategory> rechargePlanCategories;
    int TabPosition;

    public RechargePlanFragment(ArrayList<RechargePlanCategory> rechargePlanCategories, int TabPosition) {
        this.rechargePlanCategories = rechargePlanCategories;
        this.TabPosition = TabPosition;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recharge_plan, container, false);
        RechargePlanCategory category = rechargePlanCategories.get(TabPosition);
        RecyclerView rvRechargePlan = view.findViewById(R.id.rvRechargePlan);
        rvRechargePlan.setLayoutManager(new LinearLayoutManager(getContext()));
        rvRechargePlan.setItemAnimator(new DefaultItemAnimator());
        rvRechargePlan.setAdapter(new RecyclerAdapter_MobileRechargePlan(getActivity(), category.Plan, TabPosition,
                category.CategoryId, category.CategoryName, category.HideDataPlan));
        return view;
    }
}
