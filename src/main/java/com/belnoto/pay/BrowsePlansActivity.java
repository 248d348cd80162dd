/*
 * Shows a plan browser with four fixed tabs above a ViewPager whose adapter is sized from the tab
 * count. Two listeners keep the selected tab and the visible page in step in both directions.
 */
package com.belnoto.pay;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.belnoto.pay.adapter.BrowsPlanAdapter;

public class BrowsePlansActivity extends AppCompatActivity {
    ImageView imgBack;
    TextView txtVerification;
    ViewPager vpBrowsPlan;
    TabLayout tabBrowsPlan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browse_plans);
        imgBack = findViewById(R.id.imgBack);
        txtVerification = findViewById(R.id.txtVerification);

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                onBackPressed();
            }
        });
        txtVerification.setText("Browse Plans");


        vpBrowsPlan = findViewById(R.id.viewpagerPlan);
        tabBrowsPlan = findViewById(R.id.tablayoutPlan);
        tabBrowsPlan.addTab(tabBrowsPlan.newTab().setText("Popular"));
        tabBrowsPlan.addTab(tabBrowsPlan.newTab().setText("Special Recharge"));
        tabBrowsPlan.addTab(tabBrowsPlan.newTab().setText("Top Up"));
        tabBrowsPlan.addTab(tabBrowsPlan.newTab().setText("2G/3G/4G Data"));

        // Built after the four tabs are added, so getTabCount passes 4.
        final BrowsPlanAdapter adapter = new BrowsPlanAdapter(getSupportFragmentManager(), tabBrowsPlan.getTabCount());

        vpBrowsPlan.setAdapter(adapter);
        // With four pages, a limit of 4 keeps every page alive instead of rebuilding them on
        // swipe.
        vpBrowsPlan.setOffscreenPageLimit(4);
        // Swiping a page updates the selected tab.
        vpBrowsPlan.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabBrowsPlan));


        tabBrowsPlan.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab)
            {
                // Tapping a tab moves the pager to the page at the same index.
                vpBrowsPlan.setCurrentItem(tab.getPosition());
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
