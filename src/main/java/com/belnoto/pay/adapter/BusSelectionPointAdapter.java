/*
 * Pager adapter for the boarding and dropping point tabs. It builds a new BoardingFragment for
 * page 0 and a new DroppingFragment for every other position, with the page count given by the
 * caller.
 */
package com.belnoto.pay.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.belnoto.pay.fragment.BoardingFragment;
import com.belnoto.pay.fragment.DroppingFragment;

public class BusSelectionPointAdapter extends FragmentStatePagerAdapter {

    int tabCount;

    public BusSelectionPointAdapter(@NonNull FragmentManager fm, int tabCount) {
        super(fm);
        this.tabCount = tabCount;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // With a tabCount of 2, position 0 is boarding and position 1 is dropping; a larger count
        // would repeat DroppingFragment.
        if (position == 0) {
            return new BoardingFragment();
        }
        return new DroppingFragment();
    }

    @Override
    public int getCount() {
        return tabCount;
    }
}
