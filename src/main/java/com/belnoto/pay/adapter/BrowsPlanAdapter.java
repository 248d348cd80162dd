/*
 * Gives a view pager one page per tab, with the page count fixed when the adapter is built.
 */
package com.belnoto.pay.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public class BrowsPlanAdapter extends FragmentStatePagerAdapter {

    /**
     * The number of tabs, which getCount returns unchanged, so each tab index from 0 up to
     * tabCount-1 maps to a page.
     */
    int tabCount;

    public BrowsPlanAdapter(@NonNull FragmentManager fm, int tabCount) {
        super(fm);
        this.tabCount = tabCount;
    }

    // These tabs have no fragments of their own: each page is empty.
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
