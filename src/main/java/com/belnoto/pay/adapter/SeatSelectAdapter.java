/*
 * Supplies the pages of a tabbed pager and builds a custom view for each tab. addFragment appends
 * to three parallel lists for fragment, title and icon, so one index selects both a page and its
 * tab text and image. getTabView and getSelectedTabView read those lists and differ only in the
 * selected styling.
 */
package com.belnoto.pay.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.belnoto.pay.R;

import java.util.ArrayList;
import java.util.List;

public class SeatSelectAdapter extends FragmentStatePagerAdapter {

    /**
     * Kept the same length as the title and icon lists by addFragment; entries are only ever
     * added.
     */
    private final List<Fragment> mFragmentList = new ArrayList<>();
    private final List<String> mFragmentTitleList = new ArrayList<>();
    private final List<Integer> mFragmentIconList = new ArrayList<>();
    private Context context;

    public SeatSelectAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    public void addFragment(Fragment fragment, String title, int icon) {
        mFragmentList.add(fragment);
        mFragmentTitleList.add(title);
        mFragmentIconList.add(icon);
    }

    // Returns no title so that tabs show only their custom views.
    @Override
    public CharSequence getPageTitle(int position) {
        return null;
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    public View getTabView(int position) {
        // Inflated with no parent, so the layout's root layout params are not applied; each call
        // builds a fresh view.
        View view = LayoutInflater.from(context).inflate(R.layout.custom_tab, null);
        TextView tv = view.findViewById(R.id.tabTextView);
        tv.setText(mFragmentTitleList.get(position));
        ImageView img = view.findViewById(R.id.tabImageView);
        img.setImageResource(mFragmentIconList.get(position));
        return view;
    }

    public View getSelectedTabView(int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.custom_tab, null);
        TextView tv = view.findViewById(R.id.tabTextView);
        tv.setText(mFragmentTitleList.get(position));
        tv.setTextColor(ContextCompat.getColor(context, R.color.light_black));
        ImageView img = view.findViewById(R.id.tabImageView);
        img.setImageResource(mFragmentIconList.get(position));
        // SRC_ATOP paints blue only where the icon is drawn, keeping its shape; the selected
        // variant also shows imgLine.
        img.setColorFilter(ContextCompat.getColor(context, R.color.blue), PorterDuff.Mode.SRC_ATOP);
        ImageView imgLine = view.findViewById(R.id.imgLine);
        imgLine.setVisibility(View.VISIBLE);
        return view;
    }
}
