/*
 * Shows the result of a recharge payment. onCreate copies the header, number, amount, operator
 * logo resource and raw JSON response from the launching intent into fields. initializeComponents
 * then binds the views, fills them and parses the JSON for a status and a message.
 * OnClickListeners wires the back arrow and Continue, which returns to HomePageActivity and closes
 * this screen.
 */
package com.belnoto.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import org.json.JSONObject;

// Outcome of a payment, from the answer TransactionPinActivity hands on
public class TransactionStatusActivity extends AppCompatActivity {

    /**
     * These empty-string defaults are overwritten in onCreate. getStringExtra gives null for an
     * absent extra, so they can end up null.
     */
    String ActivityHeaderText = "", RechargeNo = "", RechargeAmount = "", ResponseJsonString = "";
    Integer OperatorLogoRId = 0;

    private ImageView imgBack, imgOperatorLogo;
    private TextView txtVerification, txtContinue, tvRechargeNumber, tvRechargeAmount, tvStatus, tvMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction_status);

        ActivityHeaderText = getIntent().getStringExtra("ActivityHeaderText");
        RechargeNo = getIntent().getStringExtra("RechargeNo");
        RechargeAmount = getIntent().getStringExtra("RechargeAmount");
        // Zero means no logo; initializeComponents then hides the image instead of setting it.
        OperatorLogoRId = getIntent().getIntExtra("OperatorLogoRId", 0);
        ResponseJsonString = getIntent().getStringExtra("ResponseJsonString");

        initializeComponents();
    }

    protected void initializeComponents() {
        imgBack = findViewById(R.id.imgBack);
        imgOperatorLogo = findViewById(R.id.imgOperatorLogo);
        txtVerification = findViewById(R.id.txtVerification);
        txtContinue = findViewById(R.id.txtContinue);
        tvRechargeNumber = findViewById(R.id.tvRechargeNumber);
        tvRechargeAmount = findViewById(R.id.tvRechargeAmount);
        tvStatus = findViewById(R.id.tvStatus);
        tvMessage = findViewById(R.id.tvMessage);

        txtVerification.setText(ActivityHeaderText);
        tvRechargeNumber.setText(RechargeNo);
        tvRechargeAmount.setText("\u20B9 " + RechargeAmount);
        if (OperatorLogoRId != 0) {
            imgOperatorLogo.setImageResource(OperatorLogoRId);
        } else {
            imgOperatorLogo.setVisibility(View.GONE);
        }
        try {
            // A null or malformed response, or a missing key, throws here and is caught below.
            // Views not set before the throw keep their layout text, and the rest of the screen
            // still works.
            JSONObject jsonObject = new JSONObject(ResponseJsonString);
            String status = jsonObject.getString("messagetype");
            tvStatus.setText(status.toUpperCase());
            tvMessage.setText(jsonObject.getString("message"));
            // Status matching ignores case. "SUCCESS" gives green, "pending" or "warning" gives
            // orange, and anything else, such as "failure", gives dark red.
            int color = status.equalsIgnoreCase("success") ? R.color.green
                    : status.equalsIgnoreCase("pending") || status.equalsIgnoreCase("warning") ? R.color.orange : R.color.red_dark;
            tvStatus.setTextColor(ContextCompat.getColor(this, color));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Listeners are attached after the JSON step, which catches its own errors, so both
        // buttons are wired even when parsing fails.
        OnClickListeners();
    }

    protected void OnClickListeners() {
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        txtContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TransactionStatusActivity.this, HomePageActivity.class);
                // With CLEAR_TOP, if a HomePageActivity is already in the task, every activity
                // above it is finished. Without FLAG_ACTIVITY_SINGLE_TOP, that home instance is
                // itself recreated. finish() closes this screen either way.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });
    }
}
