/*
 * Builds the bookings screen: a back button, three category tiles for bus, hotel and flight that
 * restyle themselves when tapped, and a ViewPager with Upcoming, Past and Cancelled tabs. The
 * pager and the TabLayout are linked by hand in both directions. Swiping moves the tab indicator
 * through TabLayoutOnPageChangeListener, and selecting a tab moves the pager through the
 * OnTabSelectedListener. The activity is the click listener for the three tiles, and onClick only
 * changes their backgrounds, icons and text colours, never the pager or the tabs.
 */
package com.belnoto.pay;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.belnoto.pay.adapter.TabAdapter;

public class BookingTabActivity extends AppCompatActivity implements View.OnClickListener{
    ImageView imgBack;
    LinearLayout llBus, llHotel, llFlight;
    ImageView ivBus, ivHotel, ivFlight;
    TextView tvBus, tvHotel, tvFlight;


    ViewPager viewPager;
    TabLayout tabLayout;
    TextView txtVerification;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_booking_tab);

        imgBack =  findViewById(R.id.imgBack);
        txtVerification =  findViewById(R.id.txtVerification);

        txtVerification.setText("Bookings");

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        //Initilize View
        ivBus = findViewById(R.id.ivBus);
        ivHotel = findViewById(R.id.ivHotel);
        ivFlight = findViewById(R.id.ivFlight);

        tvBus = findViewById(R.id.tvBus);
        tvHotel = findViewById(R.id.tvHotel);
        tvFlight = findViewById(R.id.tvFlight);

        llBus = findViewById(R.id.llBus);
        llHotel = findViewById(R.id.llHotel);
        llFlight = findViewById(R.id.llFlight);

        //Set OnClick Listener
        llBus.setOnClickListener(this);
        llHotel.setOnClickListener(this);
        llFlight.setOnClickListener(this);
        //Set viewpager to tab layout
        viewPager = findViewById(R.id.vpBusBooking);
        tabLayout = findViewById(R.id.tabBusBooking);
        //Initilize Tab
        TabLayout.Tab upcoming = tabLayout.newTab();
        upcoming.setText("Upcoming");
        tabLayout.addTab(upcoming);

        TabLayout.Tab past = tabLayout.newTab();
        past.setText("Past");
        tabLayout.addTab(past);

        TabLayout.Tab cancelled = tabLayout.newTab();
        cancelled.setText("Cancelled");
        tabLayout.addTab(cancelled);

        //Create TabAdapter
        TabAdapter adapter = new TabAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // Keeps up to three pages on each side of the current one alive, so with three pages none
        // is destroyed while switching tabs.
        viewPager.setOffscreenPageLimit(3);
        // Keeps the tab indicator in step when the user swipes the pager.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        //Set On tab Select
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab position is used directly as the page index, which relies on the tab
                // order set above.
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Each case restyles all three tiles so that exactly one looks selected afterwards. The
        // tapped tile gets blue_rect3 and its blue icon, and the other two get white_rect3 and
        // grey icons. Before the first tap, the tiles' look comes from the layout alone.
        switch (v.getId()){
            case R.id.llBus:

                llBus.setBackgroundResource(R.drawable.blue_rect3);
                llHotel.setBackgroundResource(R.drawable.white_rect3);
                llFlight.setBackgroundResource(R.drawable.white_rect3);

                ivBus.setImageResource(R.drawable.ic_bus_blue);
                ivHotel.setImageResource(R.drawable.ic_hotel_grey);
                ivFlight.setImageResource(R.drawable.ic_flight_grey);

                // The tapped tile's label takes the first colour and the other two labels take the
                // second; the same pair of colours is used in every case.
                tvBus.setTextColor(Color.parseColor("#0f58a5"));
                tvHotel.setTextColor(Color.parseColor("#adadad"));
                tvFlight.setTextColor(Color.parseColor("#adadad"));

                break;
            case R.id.llHotel:

                llBus.setBackgroundResource(R.drawable.white_rect3);
                llHotel.setBackgroundResource(R.drawable.blue_rect3);
                llFlight.setBackgroundResource(R.drawable.white_rect3);

                ivBus.setImageResource(R.drawable.ic_bus_grey);
                ivHotel.setImageResource(R.drawable.ic_hotel_blue);
                ivFlight.setImageResource(R.drawable.ic_flight_grey);

                tvBus.setTextColor(Color.parseColor("#adadad"));
                tvHotel.setTextColor(Color.parseColor("#0f58a5"));
                tvFlight.setTextColor(Color.parseColor("#adadad"));

                break;
            case R.id.llFlight:
                llBus.setBackgroundResource(R.drawable.white_rect3);
                llHotel.setBackgroundResource(R.drawable.white_rect3);
                llFlight.setBackgroundResource(R.drawable.blue_rect3);

                ivBus.setImageResource(R.drawable.ic_bus_grey);
                ivHotel.setImageResource(R.drawable.ic_hotel_grey);
                ivFlight.setImageResource(R.drawable.ic_flight_blue);

                tvBus.setTextColor(Color.parseColor("#adadad"));
                tvHotel.setTextColor(Color.parseColor("#adadad"));
                tvFlight.setTextColor(Color.parseColor("#0f58a5"));
                break;
        }
    }
}
