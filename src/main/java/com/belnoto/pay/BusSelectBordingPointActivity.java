/*
 * Loads the activity_bus_select_bording_point layout only. No views are looked up and no listeners
 * are attached.
 */
package com.belnoto.pay;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class BusSelectBordingPointActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bus_select_bording_point);
    }
}
