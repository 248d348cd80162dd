package com.belnoto.pay;

import android.os.Bundle;

// Opened to share a bus booking's details
public class HotelBookingDetailActivity extends BlankActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getIntent().putExtra("ActivityHeaderText", "Booking detail");
        super.onCreate(savedInstanceState);
    }
}
