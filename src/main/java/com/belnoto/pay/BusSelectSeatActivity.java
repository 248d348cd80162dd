/*
 * Runs the bus seat selection screen: a back arrow, a "Select seats" header, a Continue button
 * that opens the boarding point screen, and a two-tab pager of Lower and Upper seat fragments.
 * SeatSelectAdapter supplies both the pages and each tab's custom view. highLightCurrentTab swaps
 * those views so only the shown page's tab uses the selected view. It runs once at start for page
 * 0 and again on every page change.
 */
package com.belnoto.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.belnoto.pay.adapter.SeatSelectAdapter;
import com.belnoto.pay.fragment.SeatFragment;
import com.belnoto.pay.fragment.UpperFragment;

public class BusSelectSeatActivity extends AppCompatActivity {
    ImageView imgBack;
    TextView txtVerification, txtContinue;
    TabLayout tabSeat;
    ViewPager vpSeat;
    SeatSelectAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bus_select_seat);
        imgBack = findViewById(R.id.imgBack);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        txtVerification = findViewById(R.id.txtVerification);
        txtVerification.setText("Select seats");
        txtContinue = findViewById(R.id.txtContinue);
        txtContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(BusSelectSeatActivity.this, BusSelectBoardingPointActivity.class);
                startActivity(intent);
            }
        });

        vpSeat = findViewById(R.id.vpSeat);
        tabSeat = findViewById(R.id.tabSeat);
        adapter = new SeatSelectAdapter(getSupportFragmentManager(), this);
        // Lower is added first, so it is the page that the initial highLightCurrentTab(0) marks as
        // selected.
        adapter.addFragment(new SeatFragment(), "Lower", R.drawable.gray_seat);
        adapter.addFragment(new UpperFragment(), "Upper", R.drawable.gray_seat);
        vpSeat.setAdapter(adapter);
        tabSeat.setupWithViewPager(vpSeat);
        // The page change listener is only added below, so the first page's highlight has to be
        // set here by hand.
        highLightCurrentTab(0);
        vpSeat.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                highLightCurrentTab(position);
            }
        });
    }

    private void highLightCurrentTab(int position) {
        for (int i = 0; i < tabSeat.getTabCount(); i++) {
            TabLayout.Tab tab = tabSeat.getTabAt(i);
            // Every tab is reset and given a new view on each call. For position 1, tab 0 gets
            // getTabView and tab 1 gets getSelectedTabView.
            tab.setCustomView(null);
            tab.setCustomView(i == position ? adapter.getSelectedTabView(i) : adapter.getTabView(i));
        }
    }
}
