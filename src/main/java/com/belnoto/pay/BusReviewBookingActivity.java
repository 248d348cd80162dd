/*
 * Runs the review-booking screen. Three rows li1 to li3 behave as a single-choice group: the
 * tapped row's marker image turns on and its texts go dark, while the other two rows go grey with
 * an outline marker. "Continue to pay" opens BusBookingSuccessfulActivity. The choice is kept only
 * in how the views look.
 */
package com.belnoto.pay;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class BusReviewBookingActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * rd1 to rd3 are ImageViews, not RadioButtons. They show selection through their background
     * drawable, set in onClick.
     */
    ImageView imgBack, rd1, rd2, rd3;
    LinearLayout li1, li2, li3;
    TextView txtVerification, txtContinue;
    /**
     * Rows map to texts as li1 to tvBonus, tvRupee1 and tvPrice1; li2 to tvReferral, tvRupee2 and
     * tvPrice2; li3 to tvSales, tvRupee3 and tvPrice3. The label order differs from the field
     * order here.
     */
    TextView tvSales, tvReferral, tvBonus, tvRupee1, tvRupee2, tvRupee3, tvPrice1, tvPrice2, tvPrice3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bus_review_booking);
        imgBack = findViewById(R.id.imgBack);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        txtVerification = findViewById(R.id.txtVerification);
        txtContinue = findViewById(R.id.txtContinue);
        // The shared header and button get their text for this screen.
        txtVerification.setText("Review booking");
        txtContinue.setText("Continue to pay");
        txtContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(BusReviewBookingActivity.this, BusBookingSuccessfulActivity.class);
                startActivity(intent);

            }
        });

        tvSales = findViewById(R.id.tvSales);
        tvReferral = findViewById(R.id.tvReferral);
        tvBonus = findViewById(R.id.tvBonus);
        li1 = findViewById(R.id.li1);
        li2 = findViewById(R.id.li2);
        li3 = findViewById(R.id.li3);
        rd1 = findViewById(R.id.rd1);
        rd2 = findViewById(R.id.rd2);
        rd3 = findViewById(R.id.rd3);
        tvRupee1 = findViewById(R.id.tvRupee1);
        tvRupee2 = findViewById(R.id.tvRupee2);
        tvRupee3 = findViewById(R.id.tvRupee3);
        tvPrice1 = findViewById(R.id.tvPrice1);
        tvPrice2 = findViewById(R.id.tvPrice2);
        tvPrice3 = findViewById(R.id.tvPrice3);
        // Only the three row layouts get this activity as click listener. onClick therefore only
        // needs to tell these three ids apart.
        li1.setOnClickListener(this);
        li2.setOnClickListener(this);
        li3.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Every branch sets all three markers and all nine texts. Each tap leaves exactly one row
        // highlighted, whatever was selected before.
        if (id == R.id.li1) {
            rd1.setBackgroundResource(R.drawable.ic_radio_on_button);
            rd2.setBackgroundResource(R.drawable.circle_outline);
            rd3.setBackgroundResource(R.drawable.circle_outline);
            tvBonus.setTextColor(Color.parseColor("#313131"));
            tvReferral.setTextColor(Color.parseColor("#9e9faf"));
            tvSales.setTextColor(Color.parseColor("#9e9faf"));
            tvRupee1.setTextColor(Color.parseColor("#313131"));
            tvRupee2.setTextColor(Color.parseColor("#9e9faf"));
            tvRupee3.setTextColor(Color.parseColor("#9e9faf"));
            tvPrice1.setTextColor(Color.parseColor("#313131"));
            tvPrice2.setTextColor(Color.parseColor("#9e9faf"));
            tvPrice3.setTextColor(Color.parseColor("#9e9faf"));


        } else if (id == R.id.li2) {
            rd1.setBackgroundResource(R.drawable.circle_outline);
            rd2.setBackgroundResource(R.drawable.ic_radio_on_button);
            rd3.setBackgroundResource(R.drawable.circle_outline);
            tvBonus.setTextColor(Color.parseColor("#9e9faf"));
            tvReferral.setTextColor(Color.parseColor("#313131"));
            tvSales.setTextColor(Color.parseColor("#9e9faf"));
            tvRupee1.setTextColor(Color.parseColor("#9e9faf"));
            tvRupee2.setTextColor(Color.parseColor("#313131"));
            tvRupee3.setTextColor(Color.parseColor("#9e9faf"));
            tvPrice1.setTextColor(Color.parseColor("#9e9faf"));
            tvPrice2.setTextColor(Color.parseColor("#313131"));
            tvPrice3.setTextColor(Color.parseColor("#9e9faf"));

        } else if (id == R.id.li3) {
            rd1.setBackgroundResource(R.drawable.circle_outline);
            rd2.setBackgroundResource(R.drawable.circle_outline);
            rd3.setBackgroundResource(R.drawable.ic_radio_on_button);
            tvBonus.setTextColor(Color.parseColor("#9e9faf"));
            tvReferral.setTextColor(Color.parseColor("#9e9faf"));
            tvSales.setTextColor(Color.parseColor("#313131"));
            tvRupee1.setTextColor(Color.parseColor("#9e9faf"));
            tvRupee2.setTextColor(Color.parseColor("#9e9faf"));
            tvRupee3.setTextColor(Color.parseColor("#313131"));
            tvPrice1.setTextColor(Color.parseColor("#9e9faf"));
            tvPrice2.setTextColor(Color.parseColor("#9e9faf"));
            tvPrice3.setTextColor(Color.parseColor("#313131"));
        }
    }
}
