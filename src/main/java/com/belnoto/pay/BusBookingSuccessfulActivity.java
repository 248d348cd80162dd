/*
 * Shows the booking-success layout drawn edge to edge. Its OK button then opens the
 * passenger-detail screen.
 */
package com.belnoto.pay;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class BusBookingSuccessfulActivity extends AppCompatActivity {
    TextView txtContinue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bus_booking_successful);
        // FLAG_LAYOUT_NO_LIMITS lets the window extend past the screen bounds, behind the system
        // bars. The SDK check limits this to KitKat and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }

        txtContinue = findViewById(R.id.txtContinue);
        // The shared button's text is replaced with "Ok". Its tap starts
        // BusAddPassengerDetailActivity as a new screen on top rather than going back.
        txtContinue.setText("Ok");
        txtContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(BusBookingSuccessfulActivity.this, BusAddPassengerDetailActivity.class);
                startActivity(intent);
            }
        });
    }
}
