/*
 * Feeds a tabbed pager with one RechargePlanFragment per tab, each given the whole category list
 * and its own index, and takes each tab's title from that category's CategoryName.
 */
package com.belnoto.pay.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.belnoto.pay.fragment.RechargePlanFragment;
import com.belnoto.pay.model.RechargePlanCategory;

import java.util.ArrayList;

public class RechargePlanTabAdapter extends FragmentStatePagerAdapter {

    /**
     * Supplied apart from the list, it must not exceed the list size, or getPageTitle indexes past
     * the end.
     */
    int tabCount;

    ArrayList<RechargePlanCategory> rechargePlanCategories;

    public RechargePlanTabAdapter(@NonNull FragmentManager fm, int tabCount, ArrayList<RechargePlanCategory> rechargePlanCategories) {
        super(fm);
        this.tabCount = tabCount;
        this.rechargePlanCategories = rechargePlanCategories;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {

        // Builds a new fragment on each call, since FragmentStatePagerAdapter asks for one only
        // when it has no saved instance for that page.
        Fragment fragment = new RechargePlanFragment(rechargePlanCategories,position);
        return fragment;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return rechargePlanCategories.get(position).CategoryName;

    }

    @Override
    public int getCount() {
        // The page count comes from tabCount, not from the list size.
        return tabCount;
    }
}
