/*
 * Shows a booking detail layout. The back icon calls onBackPressed, and the share label opens
 * HotelBookingDetailActivity with no extras.
 */
package com.belnoto.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class BusBookingDetailActivity extends AppCompatActivity {
    ImageView imgBack, imgMore;
    TextView txtsharebooking;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bus_booking_detail);
        imgBack = findViewById(R.id.imgBack);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        imgMore = findViewById(R.id.imgMore);
        txtsharebooking = findViewById(R.id.txtsharebooking);
        // Tapping the share label starts a new activity on top of this one, so back returns here.
        txtsharebooking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(BusBookingDetailActivity.this,HotelBookingDetailActivity.class);
                startActivity(intent);
            }
        });
    }
}
