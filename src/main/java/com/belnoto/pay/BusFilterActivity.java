/*
 * Runs the bus filter screen. Four labels (AC, non-AC, sleeper, seater) act as one single-choice
 * group by swapping text colour and border drawable. Apply opens BusSelectBoardingPointActivity.
 * The chosen option exists only as the look of the views and is not passed on.
 */
package com.belnoto.pay;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class BusFilterActivity extends AppCompatActivity implements View.OnClickListener {
    ImageView imgBack;
    /**
     * txtContinue is the shared bottom button, relabelled "Apply" below. The other four are the
     * filter options recoloured in onClick.
     */
    TextView txtContinue, txtAc,txtNonAc,txtSleeper,txtSeater;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bus_filter);
        imgBack = findViewById(R.id.imgBack);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        txtContinue = findViewById(R.id.txtContinue);
        txtContinue.setText("Apply");
        txtContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The intent carries no extras, so the next screen does not learn which filter was
                // chosen.
                Intent intent =new Intent(BusFilterActivity.this,BusSelectBoardingPointActivity.class);
                startActivity(intent);
            }
        });

        txtAc=findViewById(R.id.txtac);
        txtNonAc=findViewById(R.id.txtnonac);
        txtSleeper=findViewById(R.id.txtsleeper);
        txtSeater=findViewById(R.id.txtseater);
        // All four options share this activity as listener, and onClick dispatches on their
        // lowercase ids.
        txtAc.setOnClickListener(this);
        txtNonAc.setOnClickListener(this);
        txtSleeper.setOnClickListener(this);
        txtSeater.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Every case sets all four labels, so exactly one looks selected whatever was shown
        // before. The four form a single group: choosing sleeper after AC turns AC back to grey
        // text with a grey border.
        switch (view.getId()){
            case R.id.txtac:
                txtAc.setTextColor(Color.parseColor("#087cba"));
                txtNonAc.setTextColor(Color.parseColor("#adadad"));
                txtSleeper.setTextColor(Color.parseColor("#adadad"));
                txtSeater.setTextColor(Color.parseColor("#adadad"));
                // Each label's background is set together with its text colour: blue border with
                // blue text, grey border with grey text. This keeps the two in step.
                txtAc.setBackgroundResource(R.drawable.rect_blue_border);
                txtNonAc.setBackgroundResource(R.drawable.rect_gray_border);
                txtSleeper.setBackgroundResource(R.drawable.rect_gray_border);
                txtSeater.setBackgroundResource(R.drawable.rect_gray_border);
            break;
            case R.id.txtnonac:
                txtAc.setTextColor(Color.parseColor("#adadad"));
                txtNonAc.setTextColor(Color.parseColor("#087cba"));
                txtSleeper.setTextColor(Color.parseColor("#adadad"));
                txtSeater.setTextColor(Color.parseColor("#adadad"));
                txtAc.setBackgroundResource(R.drawable.rect_gray_border);
                txtNonAc.setBackgroundResource(R.drawable.rect_blue_border);
                txtSleeper.setBackgroundResource(R.drawable.rect_gray_border);
                txtSeater.setBackgroundResource(R.drawable.rect_gray_border);
                break;
            case R.id.txtsleeper:
                txtAc.setTextColor(Color.parseColor("#adadad"));
                txtNonAc.setTextColor(Color.parseColor("#adadad"));
                txtSleeper.setTextColor(Color.parseColor("#087cba"));
                txtSeater.setTextColor(Color.parseColor("#adadad"));
                txtAc.setBackgroundResource(R.drawable.rect_gray_border);
                txtNonAc.setBackgroundResource(R.drawable.rect_gray_border);
                txtSleeper.setBackgroundResource(R.drawable.rect_blue_border);
                txtSeater.setBackgroundResource(R.drawable.rect_gray_border);
                break;
            case R.id.txtseater:
                txtAc.setTextColor(Color.parseColor("#adadad"));
                txtNonAc.setTextColor(Color.parseColor("#adadad"));
                txtSleeper.setTextColor(Color.parseColor("#adadad"));
                txtSeater.setTextColor(Color.parseColor("#087cba"));
                txtAc.setBackgroundResource(R.drawable.rect_gray_border);
                txtNonAc.setBackgroundResource(R.drawable.rect_gray_border);
                txtSleeper.setBackgroundResource(R.drawable.rect_gray_border);
                txtSeater.setBackgroundResource(R.drawable.rect_blue_border);
                break;
        }

    }
}
