package com.belnoto.pay.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public class BrowsPlanAdapter extends FragmentStatePagerAdapter {

    int tabCount;

    public BrowsPlanAdapter(@NonNull FragmentManager fm, int tabCount) {
        super(fm);
        this.tabCount = tabCount;
    }

    // No screen part in the sources is named by these tabs: each page is empty.
    @NonNull
    @Override
    public Fragment getItem(int position) {
        return new Fragment();
    }

    @Override
    public int getCount() {
        return tabCount;
    }
}
