/*
 * Runs the passenger-detail form. It uses the same layout as BusAddPassengerDetialActivity but
 * wires its views. The four radio buttons form two pairs, rdMale/rdFeMale and rdMale1/rdFeMale1,
 * and this activity is the click listener for all of them. The continue label opens
 * HotelBookingActivity.
 */
package com.belnoto.pay;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class BusAddPassengerDetailActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Each pair is kept visually exclusive only through text colour in onClick below.
     */
    RadioButton rdMale,rdFeMale,rdMale1,rdFeMale1;
    TextView txtContinue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bus_add_passenger_detial);
        rdMale=findViewById(R.id.rdMale);
        rdFeMale=findViewById(R.id.rdFeMale);

        rdMale1=findViewById(R.id.rdMale1);
        rdFeMale1=findViewById(R.id.rdFeMale1);
        // All four buttons share this activity as listener, so onClick must tell them apart by
        // view id.
        rdMale.setOnClickListener(this);
        rdFeMale.setOnClickListener(this);
        rdMale1.setOnClickListener(this);
        rdFeMale1.setOnClickListener(this);
        txtContinue=findViewById(R.id.txtContinue);
        txtContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No extras are put on the intent, so the next screen gets nothing from this form.
                Intent intent =new Intent(BusAddPassengerDetailActivity.this,HotelBookingActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Each case recolours only the tapped button's own pair: the tapped one turns blue and its
        // partner grey. Tapping rdMale1, for example, leaves the colours of rdMale and rdFeMale
        // untouched.
        switch (view.getId()){
            case R.id.rdMale:
                rdMale.setTextColor(Color.parseColor("#0f58a5"));
                rdFeMale.setTextColor(Color.parseColor("#9e9faf"));
                break;
            case R.id.rdFeMale:
                rdMale.setTextColor(Color.parseColor("#9e9faf"));
                rdFeMale.setTextColor(Color.parseColor("#0f58a5"));
                break;

            case R.id.rdFeMale1:
                rdMale1.setTextColor(Color.parseColor("#9e9faf"));
                rdFeMale1.setTextColor(Color.parseColor("#0f58a5"));
                break;
            case R.id.rdMale1:
                rdMale1.setTextColor(Color.parseColor("#0f58a5"));
                rdFeMale1.setTextColor(Color.parseColor("#9e9faf"));
                break;
        }
    }
}
