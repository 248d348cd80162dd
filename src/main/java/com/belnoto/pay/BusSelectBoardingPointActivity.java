/*
 * Runs the boarding/dropping point picker. It builds a two-tab TabLayout and a ViewPager backed by
 * BusSelectionPointAdapter, then links the two so a swipe selects the tab and a tab tap moves the
 * page.
 */
package com.belnoto.pay;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.belnoto.pay.adapter.BusSelectionPointAdapter;

public class BusSelectBoardingPointActivity extends AppCompatActivity {
    ImageView imgBack;
    TextView txtVerification;
    TabLayout tabBusSelectPoint;
    ViewPager vpBus;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bus_select_boarding_point);
        imgBack=findViewById(R.id.imgBack);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        txtVerification=findViewById(R.id.txtVerification);
        txtVerification.setText("Select points");

        vpBus = findViewById(R.id.vpBus);
        tabBusSelectPoint = findViewById(R.id.tabBusSelectPoint);
        // Both tabs must be added before the adapter is built, because their count is passed to
        // it.
        tabBusSelectPoint.addTab(tabBusSelectPoint.newTab().setText("Borading"));
        tabBusSelectPoint.addTab(tabBusSelectPoint.newTab().setText("Dropping"));

        // The adapter receives the tab count (2 here), so the number of pages matches the tabs.
        BusSelectionPointAdapter adapter = new BusSelectionPointAdapter(getSupportFragmentManager(),tabBusSelectPoint.getTabCount());
        vpBus.setAdapter(adapter);
        // A limit of 2 is at least the page count minus one, so both pages stay loaded while
        // either is shown.
        vpBus.setOffscreenPageLimit(2);
        // This listener covers swipe to tab. The listener below covers tab to page. Without both,
        // the tabs and pages could drift apart.
        vpBus.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabBusSelectPoint));
        tabBusSelectPoint.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                vpBus.setCurrentItem(tab.getPosition());

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }
}
