/*
 * Puts the "Review Booking" header extra on its own intent before BlankActivity's onCreate runs,
 * so the base class already finds it there.
 */
package com.belnoto.pay;

import android.os.Bundle;

// Opened from the hotel room selection
public class HotelBookingReviewActivity extends BlankActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getIntent().putExtra("ActivityHeaderText", "Review Booking");
        super.onCreate(savedInstanceState);
    }
}
