/*
 * Hosts a four-tab voucher browser. Tabs All, Food, Travel and Apparel are added to a TabLayout,
 * and a ViewPager gets an EVouchersAdapter sized by the tab count. Tab and pager stay in step both
 * ways: the pager's page-change listener moves the tab indicator, and the tab-selected listener
 * moves the pager. The header shows a search icon and a title, and the back icon calls
 * onBackPressed.
 */
package com.belnoto.pay;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.belnoto.pay.adapter.EVouchersAdapter;

public class EVouchers1Activity extends AppCompatActivity {
    private ImageView imgBack;
    private ImageView imgSearch;
    private TextView txtVerification;
    TabLayout tabVouchers;
    ViewPager vpVouchers;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_e_vouchers1);

        imgBack=findViewById(R.id.imgBack);
        imgSearch=findViewById(R.id.imgSearch);
        txtVerification=findViewById(R.id.txtVerification);

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The search icon is made visible here, but no click listener is attached to it on this
        // screen.
        imgSearch.setVisibility(View.VISIBLE);
        txtVerification.setText("E Vouchers");

        vpVouchers=findViewById(R.id.viewpager_bus);
        tabVouchers=findViewById(R.id.tablayout_bus);
        // Tabs must be added before the adapter is built, because getTabCount below is read once
        // and fixes the page count at 4.
        tabVouchers.addTab(tabVouchers.newTab().setText("All"));
        tabVouchers.addTab(tabVouchers.newTab().setText("Food"));
        tabVouchers.addTab(tabVouchers.newTab().setText("Travel"));
        tabVouchers.addTab(tabVouchers.newTab().setText("Apparel"));

        final EVouchersAdapter eVouchersAdapter=new EVouchersAdapter(getSupportFragmentManager(),tabVouchers.getTabCount());
        vpVouchers.setAdapter(eVouchersAdapter);

        // Any page is at most three positions from another, so a limit of 4 keeps all four pages
        // alive together rather than rebuilding them when swiped away.
        vpVouchers.setOffscreenPageLimit(4);
        // Swiping the pager updates the selected tab and its indicator.
        vpVouchers.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabVouchers));
        tabVouchers.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab's index is used directly as the page index, so tab order and page order
                // must match.
                vpVouchers.setCurrentItem(tab.getPosition());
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
