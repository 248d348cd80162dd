/*
 * Pager adapter with a fixed three pages. getItem ignores its position, so every page gets a new,
 * identical SlideOneFragment.
 */
package com.belnoto.pay.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.belnoto.pay.fragment.SlideOneFragment;

// The hotel's photos: one SlideOneFragment per slide.
public class HotelDetailPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Changing this number changes the page count. getItem needs no change, since it ignores
     * position.
     */
    private static final int SLIDE_COUNT = 3;

    public HotelDetailPagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return new SlideOneFragment();
    }

    @Override
    public int getCount() {
        return SLIDE_COUNT;
    }
}
