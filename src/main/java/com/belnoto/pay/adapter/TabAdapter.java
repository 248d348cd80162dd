/*
 * Pager adapter with a fixed three pages, each built fresh on every getItem call. Position 2 gives
 * a CancellationFragment and any other position a blank Fragment.
 */
package com.belnoto.pay.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.belnoto.pay.fragment.CancellationFragment;

public class TabAdapter extends FragmentStatePagerAdapter {

    public TabAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    // Upcoming, Past, Cancelled: only Cancelled has a fragment; the others are empty pages.
    @NonNull
    @Override
    public Fragment getItem(int position) {
        if (position == 2) {
            return new CancellationFragment();
        }
        return new Fragment();
    }

    @Override
    public int getCount() {
        // Stays at 3 however many tabs the caller creates; the position 2 check in getItem relies
        // on this count.
        return 3;
    }
}
