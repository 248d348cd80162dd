/*
 * Pager adapter for the e-voucher tabs, with the tab count given by the caller. getItem builds a
 * new fragment whenever it is asked, because FragmentStatePagerAdapter drops pages that leave
 * range and asks again.
 */
package com.belnoto.pay.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.belnoto.pay.fragment.AllFragment;

public class EVouchersAdapter extends FragmentStatePagerAdapter {

    int tabCount;

    public EVouchersAdapter(@NonNull FragmentManager fm, int tabCount) {
        super(fm);
        this.tabCount = tabCount;
    }

    // All, Food, Travel, Apparel: only All has a fragment; the others are empty pages.
    @NonNull
    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return new AllFragment();
        }
        return new Fragment();
    }

    @Override
    public int getCount() {
        return tabCount;
    }
}
