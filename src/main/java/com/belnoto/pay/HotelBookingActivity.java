package com.belnoto.pay;

import android.os.Bundle;

// Opened when the bus passenger details are done
public class HotelBookingActivity extends BlankActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getIntent().putExtra("ActivityHeaderText", "Hotel booking");
        super.onCreate(savedInstanceState);
    }
}
