/*
 * Collects a transaction PIN for a payment that an earlier screen has already set up, posts it to
 * one of three server endpoints and opens TransactionStatusActivity with the raw server reply.
 * onCreate copies the payment details from intent extras into fields, initializeComponents binds
 * the views and creates the progress dialog, and OnClickListeners wires the back and Continue
 * buttons. Continue picks the endpoint by comparing ActivityHeaderText with string resources:
 * recharge and utility headers go to CallUtilityRechargeApi, the wallet-to-wallet header to
 * WalletToWalletTransfer, and the send-money header to DirectBankTransfer. Each request builds its
 * form parameters in getParams from these fields, the session's UserId and Token and the current
 * PIN, and ShowProgress(true) and ShowProgress(false) bracket every request.
 */
package com.belnoto.pay;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.goodiebag.pinview.Pinview;
import com.belnoto.pay.logic.ComplexPrefUtils;
import com.belnoto.pay.logic.DialogsUtils;
import com.belnoto.pay.logic.MainAppClass;
import com.belnoto.pay.logic.MySingleton;
import com.belnoto.pay.logic.SessionManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class TransactionPinActivity extends AppCompatActivity {

    /**
     * The one progress dialog for this screen, created in initializeComponents and shown or
     * dismissed only through ShowProgress.
     */
    ProgressDialog myDialog;
    ComplexPrefUtils complexPrefUtils;
    SessionManager sessionManager;

    private Pinview pinview;
    private ImageView imgBack;
    private TextView txtVerification, txtContinue;

    /**
     * The "" defaults do not survive onCreate, because getStringExtra returns null for any extra
     * the caller did not send. ActivityHeaderText is later used as the receiver of equals(), so
     * callers must always pass it.
     */
    String ActivityHeaderText = "", RequestType = "", RequestNo = "", RechargeNo = "", RechargeAmount = "";
    /**
     * Boxed Integer, but it is always assigned from getIntExtra, so it holds 0 rather than null
     * when the extra is missing.
     */
    Integer  OperatorLogoRId = 0;
    /**
     * Bank beneficiary details that only DirectBankTransfer sends. They have no defaults and stay
     * null unless the caller supplies the matching extras.
     */
    String BeneficiaryName, AccountNo, IFSC, BeneficiaryMobileNo, Remark;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction_pin);

        try {
            ActivityHeaderText = getIntent().getStringExtra("ActivityHeaderText");
            RequestType = getIntent().getStringExtra("RequestType");
            RequestNo = getIntent().getStringExtra("RequestNo");
            RechargeNo = getIntent().getStringExtra("RechargeNo");
            // getIntExtra falls back to 0 when no logo resource id was passed, and that 0 is
            // forwarded unchanged to the status screen.
            OperatorLogoRId = getIntent().getIntExtra("OperatorLogoRId", 0);
            RechargeAmount = getIntent().getStringExtra("RechargeAmount");

            BeneficiaryName = getIntent().getStringExtra("BeneficiaryName");
            AccountNo = getIntent().getStringExtra("AccountNo");
            IFSC = getIntent().getStringExtra("IFSC");
            BeneficiaryMobileNo = getIntent().getStringExtra("BeneficiaryMobileNo");

            // Remark is used only by the direct bank transfer request.
            Remark = getIntent().getStringExtra("Remark");
        }
        catch (Exception ee) {
            ee.printStackTrace();
            // On failure the error is shown and setup still continues below, with whatever fields
            // were read before the exception.
            Toast.makeText(this.getBaseContext(), ee.getMessage(), Toast.LENGTH_LONG).show();
        }

        // Runs after the extras are read because initializeComponents copies ActivityHeaderText
        // into the header view.
        initializeComponents();
    }

    protected void initializeComponents() {
        // The session is read later inside each request's getParams to get the member id and
        // token.
        sessionManager = new SessionManager(this.getApplicationContext());
        // The dialog is created here but not shown, so later ShowProgress calls reuse this
        // instance instead of creating a new one per request.
        myDialog = DialogsUtils.showProgressDialog(TransactionPinActivity.this, getBaseContext().getString(R.string.progress_message));
        complexPrefUtils = new ComplexPrefUtils();

        pinview = findViewById(R.id.pinview);

        imgBack = findViewById(R.id.imgBack);
        txtVerification = findViewById(R.id.txtVerification);
        txtContinue = findViewById(R.id.txtContinue);

        // The header text is both the visible title and the routing key that Continue and the
        // utility response handler compare against.
        txtVerification.setText(ActivityHeaderText);
        OnClickListeners();
    }

    protected void OnClickListeners(){
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back simply leaves this screen, and no request is sent.
                onBackPressed();
            }
        });

        txtContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An entry that MainAppClass.isNotNull rejects stops here with a toast, and no
                // request is made.
                if(!MainAppClass.isNotNull(pinview.getValue().toString())){ Toast.makeText(getApplicationContext(), "Please enter Transaction Pin", Toast.LENGTH_SHORT).show(); }
                else {
                    // The eight recharge and utility headers all share one endpoint. A header that
                    // matches none of the three branches makes the tap do nothing after the PIN
                    // check.
                    if (ActivityHeaderText.equals(getString(R.string.activity_header_mobilerecharge)) ||
                            ActivityHeaderText.equals(getString(R.string.utility_Text_DTH)) ||
                            ActivityHeaderText.equals(getString(R.string.utility_Text_Landline)) ||
                            ActivityHeaderText.equals(getString(R.string.utility_Text_Broadband)) ||
                            ActivityHeaderText.equals(getString(R.string.utility_Text_Electricity)) ||
                            ActivityHeaderText.equals(getString(R.string.utility_Text_Gas)) ||
                            ActivityHeaderText.equals(getString(R.string.utility_Text_Water)) ||
                            ActivityHeaderText.equals(getString(R.string.utility_Text_Insurance)))
                    {
                        CallUtilityRechargeApi();
                    }
                    else if (ActivityHeaderText.equals(getString(R.string.wallet_to_wallet) )){
                        WalletToWalletTransfer();
                    }
                    else if (ActivityHeaderText.equals(getString(R.string.send_money) )){
                        DirectBankTransfer();
                    }
                }
            }
        });
    }

    /**
     * Besides showing the dialog, it makes the whole window ignore touches, so Continue cannot be
     * tapped again while a request is running. Every path that calls this with true must later
     * call it with false, or the screen stays blocked.
     */
    protected void ShowProgress(boolean valueProgress){
        if(valueProgress){
            myDialog.show();
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
        else {
            myDialog.dismiss();
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    //------------UTILITY SERVICES API----------------
    protected void CallUtilityRechargeApi() {
        // Stops with a connectivity toast before the progress dialog is shown, so nothing needs
        // undoing on this path.
        if (!MainAppClass.isOnline(this)) {
            Toast.makeText(getApplicationContext(), getString(R.string.app_interconnection), Toast.LENGTH_SHORT).show();
        } else {
            boolean isProcess = true;
            // Repeats the Continue handler's PIN check, so this method also rejects an empty PIN
            // when called by itself.
            if(!MainAppClass.isNotNull(pinview.getValue().toString())){ Toast.makeText(getApplicationContext(), "Please enter Transaction Pin", Toast.LENGTH_SHORT).show(); isProcess = false; }

            if(isProcess) {
                try {
                    // The window becomes untouchable from here on. Both the response listener and
                    // the error listener restore it.
                    ShowProgress(true);
                    StringRequest stringRequest = new StringRequest(Request.Method.POST, MainAppClass.VerifyTransactionAPI,
                            new Response.Listener<String>() {
                                @Override
                                public void onResponse(String response) {
                                    try {
                                        JSONObject jsonObject = new JSONObject(response);
                                        // All four message types, "error" included, open the
                                        // status screen, which receives the full response to show
                                        // the outcome. Any other message type only shows the
                                        // server's "message" as a toast. A reply without
                                        // "messagetype" makes getString throw, and the catch below
                                        // reports it.
                                        if (jsonObject.getString("messagetype").toString().equalsIgnoreCase("success") ||
                                                    jsonObject.getString("messagetype").toString().equalsIgnoreCase("warning") ||
                                                    jsonObject.getString("messagetype").toString().equalsIgnoreCase("pending") ||
                                                    jsonObject.getString("messagetype").toString().equalsIgnoreCase("error")) {
                                                //Open Transaction Status page
                                                Intent intent = null;
                                                // Repeats the Continue dispatch condition on the
                                                // same unchanged header field, so when this method
                                                // is reached from Continue the intent is always
                                                // created.
                                                if (ActivityHeaderText.equals(getString(R.string.activity_header_mobilerecharge)) ||
                                                        ActivityHeaderText.equals(getString(R.string.utility_Text_DTH)) ||
                                                        ActivityHeaderText.equals(getString(R.string.utility_Text_Landline)) ||
                                                        ActivityHeaderText.equals(getString(R.string.utility_Text_Broadband)) ||
                                                        ActivityHeaderText.equals(getString(R.string.utility_Text_Electricity)) ||
                                                        ActivityHeaderText.equals(getString(R.string.utility_Text_Gas)) ||
                                                        ActivityHeaderText.equals(getString(R.string.utility_Text_Water)) ||
                                                        ActivityHeaderText.equals(getString(R.string.utility_Text_Insurance))) { intent = new Intent(TransactionPinActivity.this, TransactionStatusActivity.class); }

                                                if (intent != null) {
                                                    intent.putExtra("ActivityHeaderText", ActivityHeaderText);
                                                    // RechargeNo is shown as-is here, unlike the wallet
                                                    // transfer, which adds RequestNo to it.
                                                    intent.putExtra("RechargeNo", RechargeNo);
                                                    intent.putExtra("RechargeAmount", RechargeAmount);
                                                    intent.putExtra("OperatorLogoRId", OperatorLogoRId);
                                                    // The status screen gets the unparsed server reply
                                                    // and reads the result from it.
                                                    intent.putExtra("ResponseJsonString", response);
                                                    startActivity(intent);
                                                }
                                            }
                                            else {
                                                Toast.makeText(getApplicationContext(), jsonObject.getString("message").toString(), Toast.LENGTH_LONG).show();
                                            }
                                        }
                                    catch (Exception e) {
                                        e.printStackTrace();
                                        Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                                    }
                                    // Placed after the try/catch so the dialog closes and touches
                                    // come back even when the response is not valid JSON.
                                    ShowProgress(false);
                                }}, new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    // Network, timeout and HTTP failures end here: the Volley
                                    // message is shown and the screen is released.
                                    Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
                                    ShowProgress(false);
                                    error.printStackTrace();
                                }
                    }) {
                        @Override
                        protected Map<String, String> getParams() throws AuthFailureError {
                            // Volley calls getParams when it builds the POST body, so the session
                            // values and the PIN are read at send time, not when the request
                            // object is created.
                            String MemberId = sessionManager.getUserDetails().get("UserId");
                            String Token = sessionManager.getUserDetails().get("Token");

                            Map<String, String> params = new HashMap<String, String>();
                            params.put("MemberId", MemberId);
                            params.put("Token", Token);
                            params.put("RequestNo", RequestNo);
                            // The PIN goes under the key "OTP", and RequestNo names the earlier
                            // request that this PIN confirms.
                            params.put("OTP", pinview.getValue().toString());

                            return params;
                        }
                    };
                    // 20-second timeout with zero retries, so Volley never resends this POST after
                    // a timeout. The backoff multiplier has no effect when there are no retries.
                    stringRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                    // Volley runs the request off the main thread and delivers both listeners on
                    // the main thread, which is why they can touch views and start activities
                    // directly.
                    MySingleton.getInstance(getApplicationContext()).addToRequestqueue(stringRequest);
                } catch (Exception ee) {
                    ee.printStackTrace();
                    Toast.makeText(this.getBaseContext(), ee.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    //------------Wallet To Wallet Transfer API----------------
    protected void WalletToWalletTransfer() {
        // There is no PIN check here, because this method is only reached from Continue after its
        // empty-PIN check has passed.
        if (!MainAppClass.isOnline(this)) {
            Toast.makeText(getApplicationContext(), getString(R.string.app_interconnection), Toast.LENGTH_SHORT).show();
        } else {
            try {
                ShowProgress(true);
                StringRequest stringRequest = new StringRequest(Request.Method.POST, MainAppClass.FundTransferToMemberAPI2,
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                try {
                                    JSONObject jsonObject = new JSONObject(response);

                                    // Only "success" opens the status screen, and "error" shows a
                                    // toast and keeps the user here so they can retry. Any other
                                    // type, such as "pending" or "warning", shows a "Failed"
                                    // dialog whose OK button leaves this screen.
                                    if (jsonObject.getString("messagetype").toString().equalsIgnoreCase("success")) {
                                        //Open Transaction Status page
                                        Intent intent = new Intent(TransactionPinActivity.this, TransactionStatusActivity.class);
                                        intent.putExtra("ActivityHeaderText", ActivityHeaderText);
                                        // The status screen shows the recipient with the request
                                        // number appended, so RechargeNo "M100" and RequestNo "R7"
                                        // become "M100 (R7)".
                                        intent.putExtra("RechargeNo", RechargeNo + " (" + RequestNo + ")");
                                        intent.putExtra("RechargeAmount", RechargeAmount);
                                        intent.putExtra("OperatorLogoRId", OperatorLogoRId);
                                        intent.putExtra("ResponseJsonString", response);
                                        startActivity(intent);

                                    } else if (jsonObject.getString("messagetype").toString().equalsIgnoreCase("error")) {
                                        Toast.makeText(getBaseContext(), jsonObject.getString("message"), Toast.LENGTH_LONG).show();
                                    } else {
                                        AlertDialog.Builder builder = new AlertDialog.Builder(TransactionPinActivity.this);
                                        builder.setTitle("Failed");
                                        builder.setMessage(jsonObject.getString("message").toString());
                                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                // Goes back from the screen once the user
                                                // acknowledges a non-success, non-error result.
                                                onBackPressed();
                                            }
                                        });
                                        AlertDialog alertDialog = builder.create();
                                        alertDialog.show();
                                    }
                                }
                                catch (Exception e) {
                                    e.printStackTrace();
                                    Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                                }
                                // Runs after the dialog is shown or the status screen starts, so
                                // the progress dialog and touch block are always cleared for a
                                // parsed or failed reply.
                                ShowProgress(false);
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
                        ShowProgress(false);
                        error.printStackTrace();
                    }

                }) {
                    @Override
                    protected Map<String, String> getParams() throws AuthFailureError {
                        String MemberId = sessionManager.getUserDetails().get("UserId");
                        String Token = sessionManager.getUserDetails().get("Token");

                        Map<String, String> params = new HashMap<String, String>();
                        params.put("MemberId", MemberId);
                        params.put("Token", Token);
                        // The same PrimaryWalletId value is sent as both source and destination
                        // wallet, and RechargeNo is sent as the recipient's login id.
                        params.put("FromWalletId", MainAppClass.PrimaryWalletId.toString());
                        params.put("ToLoginId", RechargeNo);
                        params.put("ToWalletId", MainAppClass.PrimaryWalletId.toString());
                        params.put("TransferAmount", RechargeAmount);
                        // The PIN is sent under "TransactionPin" here, unlike "OTP" in the utility
                        // call and "TxnPin" in the bank transfer.
                        params.put("TransactionPin", pinview.getValue().toString());
                        return params;
                    }
                };
                stringRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                MySingleton.getInstance(getApplicationContext()).addToRequestqueue(stringRequest);
            } catch (Exception ee) {
                ee.printStackTrace();
                Toast.makeText(this.getBaseContext(), ee.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    //------------ Direct Bank Transfer API----------------
    protected void DirectBankTransfer() {
        // The request is queued without an isOnline check, so a missing connection shows up only
        // through the error listener below.
        try {
            ShowProgress(true);
            StringRequest stringRequest = new StringRequest(Request.Method.POST, MainAppClass.MoneyTransferDirectAPI,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                // "error" only shows a toast and keeps the user here. "success",
                                // "pending", "warning" and "failed" all open the status screen.
                                // Any other type does nothing visible beyond closing the progress
                                // dialog.
                                if (jsonObject.getString("messagetype").toString().equalsIgnoreCase("error")) { Toast.makeText(getBaseContext(), jsonObject.getString("message"), Toast.LENGTH_LONG).show(); }
                                else if (jsonObject.getString("messagetype").toString().equalsIgnoreCase("success") || jsonObject.getString("messagetype").toString().equalsIgnoreCase("pending") || jsonObject.getString("messagetype").toString().equalsIgnoreCase("warning") || jsonObject.getString("messagetype").toString().equalsIgnoreCase("failed")) {
                                    Intent intent = new Intent(TransactionPinActivity.this, TransactionStatusActivity.class);
                                    intent.putExtra("ActivityHeaderText", ActivityHeaderText);
                                    // The beneficiary account number stands in the RechargeNo
                                    // slot, so the status screen shows it where other flows show a
                                    // phone or member number.
                                    intent.putExtra("RechargeNo", AccountNo);
                                    intent.putExtra("RechargeAmount", RechargeAmount);
                                    intent.putExtra("OperatorLogoRId", OperatorLogoRId);
                                    intent.putExtra("ResponseJsonString", response);
                                    startActivity(intent);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                            }
                            // Runs after every parsed or unparsed reply, so the touch block never
                            // outlives a response.
                            ShowProgress(false);
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Failures before any reply reach here, including timeouts under the 20-second
                    // policy set below.
                    Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
                    ShowProgress(false);
                    error.printStackTrace();
                }
            }) {
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    // Read at send time, like the other two requests, so a session change before
                    // sending is picked up.
                    String MemberId = sessionManager.getUserDetails().get("UserId");
                    String Token = sessionManager.getUserDetails().get("Token");

                    Map<String, String> params = new HashMap<String, String>();
                    params.put("MemberId", MemberId);
                    params.put("Token", Token);
                    params.put("AccountName", BeneficiaryName);
                    params.put("AccountNo", AccountNo);
                    params.put("Ifsc", IFSC);
                    params.put("Mobile", BeneficiaryMobileNo);
                    // Email is always sent empty and PaymentType is fixed to "IMPS". None of these
                    // fields can be changed from this screen.
                    params.put("Email", "");
                    params.put("Remark", Remark);
                    params.put("PaymentType", "IMPS");
                    params.put("Amount", RechargeAmount);
                    params.put("TxnPin", pinview.getValue().toString());
                    // The debit wallet is the same PrimaryWalletId used by the wallet transfer.
                    params.put("WalletId", MainAppClass.PrimaryWalletId.toString());
                    // Sent as a fixed value on every direct bank transfer.
                    params.put("CallApiNo", "2");
                    return params;
                }
            };
            // Same single-attempt 20-second policy as the other requests, so a slow reply is never
            // resent.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            MySingleton.getInstance(getApplicationContext()).addToRequestqueue(stringRequest);
        }
        catch (Exception ee) { ee.printStackTrace(); Toast.makeText(this.getBaseContext(), ee.getMessage(), Toast.LENGTH_LONG).show(); }
    }
}
