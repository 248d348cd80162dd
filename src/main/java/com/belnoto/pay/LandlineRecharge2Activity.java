/*
 * Collects an account number and up to three optional fields for a landline or utility payment,
 * then submits a recharge request to a server. The fields, their labels and the allowed number
 * length all come from intent extras read in onCreate. The continue button works as a two-stage
 * control, with its text marking the stage. In the first stage the inputs are checked and the
 * amount row is revealed, optionally after a bill-fetch request fills in the amount. In the second
 * stage the amount is checked and the recharge request is posted; on success control passes to
 * TransactionPinActivity with the request number. ShowProgress is shared by both network calls,
 * and the primary wallet balance is read from cached preferences.
 */
package com.belnoto.pay;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.makeramen.roundedimageview.RoundedImageView;
import com.belnoto.pay.adapter.RechargePlanAdapter;
import com.belnoto.pay.logic.ComplexPrefUtils;
import com.belnoto.pay.logic.DialogsUtils;
import com.belnoto.pay.logic.MainAppClass;
import com.belnoto.pay.logic.MySingleton;
import com.belnoto.pay.logic.SessionManager;
import com.belnoto.pay.model.BannerModel;
import com.belnoto.pay.model.WalletModelList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class LandlineRecharge2Activity extends AppCompatActivity {

    /**
     * Filled from the "requestno" field of a successful recharge response and forwarded to the PIN
     * screen as the RequestNo extra.
     */
    String returnedRequestNo = "";
    /**
     * These string fields are overwritten in onCreate by getStringExtra, which returns null for an
     * absent extra. The "" initializers therefore do not survive, and the isNotNull checks decide
     * which rows appear.
     */
    String ActivityHeaderText = "";
    String RequestType = "";
    String OperatorCode = "";
    String OperatorName = "";
    String MainParameter = "";
    String Optional1 = "";
    String Optional2 = "";
    String Optional3 = "";
    String FetchBill = "";
    String BBPS = "";
    Integer OperatorLogoRId = 0;
    /**
     * Inclusive bounds on the character length of the account number. Both default to 10, so
     * without extras the number must be exactly 10 characters.
     */
    Integer MinLen = 10;
    Integer MaxLen = 10;
    /**
     * Recomputed from zero on every call to setWalletBalance.
     */
    Double WalletBal = 0.0;

    SessionManager sessionManager;
    private EditText txtParam1, txtParam2, txtParam3;
    private EditText txtRechargeNumber;
    ProgressDialog myDialog;
    private EditText txtRechargeAmount;
    private TextView txtContinue, txtVerification, tvPrimaryWalletBalance;
    private ImageView imgBack;
    ComplexPrefUtils complexPrefUtils;
    WalletModelList walletModelList;
    private TextView tvOperatorName, tvRechargeNumber, tvRechargeNumberHint;
    private TextView tvParam1, tvParam2, tvParam3;
    private LinearLayout linearAmount, linearParam, linearParam1, linearParam2, linearParam3;
    private RoundedImageView imgOperatorLogo;
    RecyclerView bannerRv;
    ArrayList<BannerModel> bannerModels;
    RechargePlanAdapter rechargePlanAdapter;
    /**
     * One BannerModel is built per entry, so the horizontal list shows these three images in this
     * order.
     */
    Integer[] imgBanner =
            {R.drawable.recharge_banner1,
                    R.drawable.recharge_banner2,
                    R.drawable.recharge_banner1};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_landline_recharge2);
        // If reading an extra throws, a toast is shown but setup still continues with whatever
        // values were already assigned.
        try {
            ActivityHeaderText = getIntent().getStringExtra("ActivityHeaderText");
            RequestType = getIntent().getStringExtra("RequestType");
            OperatorCode = getIntent().getStringExtra("OperatorCode");
            OperatorName = getIntent().getStringExtra("OperatorName");
            MainParameter = getIntent().getStringExtra("MainParameter");
            Optional1 = getIntent().getStringExtra("Optional1");
            Optional2 = getIntent().getStringExtra("Optional2");
            Optional3 = getIntent().getStringExtra("Optional3");
            MinLen = getIntent().getIntExtra("MinLen", 10);
            MaxLen = getIntent().getIntExtra("MaxLen", 10);
            FetchBill = getIntent().getStringExtra("FetchBill");
            BBPS = getIntent().getStringExtra("BBPS");
        } catch (Exception ex) {
            ex.printStackTrace();
            Toast.makeText(getBaseContext(), ex.getMessage(), Toast.LENGTH_LONG).show();
        }
        // This order is required: setWalletBalance uses sessionManager and tvPrimaryWalletBalance,
        // and both are created in initializeComponents.
        initializeComponents();
        setWalletBalance();
    }

    protected void initializeComponents() {
        sessionManager = new SessionManager(getApplicationContext());
        // The dialog is created once here and kept in myDialog, so ShowProgress can show and
        // dismiss the same instance on every request.
        myDialog = DialogsUtils.showProgressDialog(this, getBaseContext().getString(R.string.progress_message));
        complexPrefUtils = new ComplexPrefUtils();

        imgBack = findViewById(R.id.imgBack);
        txtVerification = findViewById(R.id.txtVerification);
        txtContinue = findViewById(R.id.txtContinue);
        bannerRv = findViewById(R.id.rvRechargePlan);
        tvOperatorName = findViewById(R.id.tvOperatorName);
        tvRechargeNumber = findViewById(R.id.tvRechargeNumber);
        tvRechargeNumberHint = findViewById(R.id.tvRechargeNumberHint);
        tvParam1 = findViewById(R.id.tvParam1);
        tvParam2 = findViewById(R.id.tvParam2);
        tvParam3 = findViewById(R.id.tvParam3);
        txtRechargeNumber = findViewById(R.id.txtRechargeNumber);
        txtParam1 = findViewById(R.id.txtParam1);
        txtParam2 = findViewById(R.id.txtParam2);
        txtParam3 = findViewById(R.id.txtParam3);
        txtRechargeAmount = findViewById(R.id.txtRechargeAmount);
        linearAmount = findViewById(R.id.linearAmount);
        linearParam = findViewById(R.id.linearParam);
        linearParam1 = findViewById(R.id.linearParam1);
        linearParam2 = findViewById(R.id.linearParam2);
        linearParam3 = findViewById(R.id.linearParam3);
        tvPrimaryWalletBalance = findViewById(R.id.tvPrimaryWalletBalance);
        imgOperatorLogo = findViewById(R.id.imgOperatorLogo);

        // Puts the screen in stage one: the button shows continue_payment_text1, every input row
        // is hidden and every field is editable.
        txtVerification.setText(ActivityHeaderText);
        tvOperatorName.setText(OperatorName);
        txtContinue.setText(getString(R.string.continue_payment_text1));

        linearParam.setVisibility(View.GONE);
        linearParam1.setVisibility(View.GONE);
        linearParam2.setVisibility(View.GONE);
        linearParam3.setVisibility(View.GONE);
        linearAmount.setVisibility(View.GONE);
        txtRechargeNumber.setEnabled(true);
        txtParam1.setEnabled(true);
        txtParam2.setEnabled(true);
        txtParam3.setEnabled(true);
        OperatorLogoRId = R.drawable.ic_landline;
        imgOperatorLogo.setImageResource(OperatorLogoRId);

        // The banner list scrolls horizontally.
        LinearLayoutManager linearlayoutmanager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        bannerRv.setLayoutManager(linearlayoutmanager);
        bannerRv.setItemAnimator(new DefaultItemAnimator());
        bannerModels = new ArrayList<>();

        for (int i = 0; i < imgBanner.length; i++) {
            BannerModel bannerModel = new BannerModel(imgBanner[i]);
            bannerModels.add(bannerModel);
        }
        rechargePlanAdapter = new RechargePlanAdapter(getApplicationContext(), bannerModels);
        bannerRv.setAdapter(rechargePlanAdapter);

        OnClickListeners();

        // A row is shown only when its label extra passes isNotNull. The label text is reused
        // later in the validation toasts. For example, a label "Account No" with MinLen 8 and
        // MaxLen 11 gives the hint "Account No min 8 max 11 digit".
        if (MainAppClass.isNotNull(MainParameter)) {
            tvRechargeNumber.setText(MainParameter);
            tvRechargeNumberHint.setText(MainParameter + " min " + MinLen.toString() + " max " + MaxLen.toString() + " digit");
            linearParam.setVisibility(View.VISIBLE);
        }
        if (MainAppClass.isNotNull(Optional1)) {
            tvParam1.setText(Optional1);
            linearParam1.setVisibility(View.VISIBLE);
        }
        if (MainAppClass.isNotNull(Optional2)) {
            tvParam2.setText(Optional2);
            linearParam2.setVisibility(View.VISIBLE);
        }
        if (MainAppClass.isNotNull(Optional3)) {
            tvParam3.setText(Optional3);
            linearParam3.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Attaches the back and continue handlers. The continue handler runs all validation, then
     * branches on the button text to decide which stage step to take.
     */
    protected void OnClickListeners() {
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        txtContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in a fixed order and stop at the first failure, each showing one
                // toast: operator code, empty number, number length, then each visible optional
                // field.
                if (MainAppClass.isNotNull(OperatorCode) == false) {
                    Toast.makeText(getApplicationContext(), "Operator not found", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (MainAppClass.isNotNull(txtRechargeNumber.getText().toString()) == false) {
                    Toast.makeText(getApplicationContext(), "Please enter " + tvRechargeNumber.getText().toString(), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Only the character count is tested, not the content. With MinLen 10 and MaxLen
                // 12, a 9-character entry fails, while entries of 10 to 12 characters pass.
                if ((txtRechargeNumber.getText().toString().length() >= MinLen && txtRechargeNumber.getText().toString().length() <= MaxLen) == false) {
                    Toast.makeText(getApplicationContext(), "Please enter " + tvRechargeNumberHint.getText().toString(), Toast.LENGTH_SHORT).show();
                    return;
                }

                // The visibility test skips rows that were never shown, so their fields are sent
                // as empty strings in the recharge request.
                if (MainAppClass.isNotNull(txtParam1.getText().toString()) == false && linearParam1.getVisibility() == View.VISIBLE) {
                    Toast.makeText(getApplicationContext(), "Please enter " + tvParam1.getText().toString(), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (MainAppClass.isNotNull(txtParam2.getText().toString()) == false && linearParam2.getVisibility() == View.VISIBLE) {
                    Toast.makeText(getApplicationContext(), "Please enter " + tvParam2.getText().toString(), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (MainAppClass.isNotNull(txtParam3.getText().toString()) == false && linearParam3.getVisibility() == View.VISIBLE) {
                    Toast.makeText(getApplicationContext(), "Please enter " + tvParam3.getText().toString(), Toast.LENGTH_SHORT).show();
                    return;
                }
                // In stage one, a FetchBill extra equal to "Yes" (any case) sends the bill
                // request; its success path reveals the amount row itself. Any other value reveals
                // the amount row directly, with no request.
                if (txtContinue.getText().toString().equals(getString(R.string.continue_payment_text1))) {
                    if (FetchBill.equalsIgnoreCase("Yes")) {
                        FetchBill();
                        return;
                    }
                    ShowAmountLinear();
                } else if (MainAppClass.isNotNull(txtRechargeAmount.getText().toString()) == false) {
                    Toast.makeText(getApplicationContext(), "Please enter Amount", Toast.LENGTH_SHORT).show();
                    return;
                } else if (MainAppClass.parseAmount(txtRechargeAmount.getText().toString()) <= 0) {
                    Toast.makeText(getApplicationContext(), "Please enter Amount", Toast.LENGTH_SHORT).show();
                    return;
                } else if (sessionManager.isLoggedIn() == false) {
                    Intent intent = new Intent(LandlineRecharge2Activity.this, LoginActivity.class);
                    intent.putExtra("isRedirectToDashboard", false);
                    startActivity(intent);
                } else if (txtContinue.getText().toString().equals(getString(R.string.continue_payment_text2))) {
                    initiateUtilityRechargeApi();
                } else {
                    Toast.makeText(getApplicationContext(), "Invalid Command", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * FLAG_NOT_TOUCHABLE makes the window ignore touches while a request runs. Every callback path
     * must call this with false, or the screen stays unresponsive.
     */
    protected void ShowProgress(boolean Status) {
        if (Status) {
            myDialog.show();
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } else {
            myDialog.dismiss();
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    /**
     * Moves to stage two. The number and optional fields are disabled so they cannot be edited
     * after passing validation, because getParams reads them again when the request is built.
     */
    protected void ShowAmountLinear() {
        txtContinue.setText(getString(R.string.continue_payment_text2));
        linearAmount.setVisibility(View.VISIBLE);
        txtRechargeNumber.setEnabled(false);
        txtParam1.setEnabled(false);
        txtParam2.setEnabled(false);
        txtParam3.setEnabled(false);
    }

    /**
     * When offline, only a toast is shown; no progress dialog is opened, so nothing needs
     * clearing.
     */
    protected void initiateUtilityRechargeApi() {
        if (!MainAppClass.isOnline(this)) {
            Toast.makeText(getApplicationContext(), getString(R.string.app_interconnection), Toast.LENGTH_SHORT).show();
        } else {
            try {
                ShowProgress(true);
                StringRequest stringRequest = new StringRequest(Request.Method.POST,
                        MainAppClass.RechargeAPI, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // messagetype is compared case-insensitively. On success the number,
                            // amount, request type and logo id go to the PIN screen, and this
                            // activity remains in the back stack.
                            if (jsonObject.getString("messagetype").toString().equalsIgnoreCase("success")) {
                                returnedRequestNo = jsonObject.getString("requestno");
                                Intent intent = new Intent(LandlineRecharge2Activity.this, TransactionPinActivity.class);
                                intent.putExtra("ActivityHeaderText", ActivityHeaderText);
                                intent.putExtra("RequestType", RequestType);
                                intent.putExtra("RequestNo", returnedRequestNo);
                                intent.putExtra("RechargeNo", txtRechargeNumber.getText().toString());
                                intent.putExtra("RechargeAmount", txtRechargeAmount.getText().toString());
                                intent.putExtra("OperatorLogoRId", OperatorLogoRId);
                                startActivity(intent);
                            } else {
                                // On a non-success reply, the server's own message text is shown.
                                Toast.makeText(getBaseContext(), jsonObject.getString("message"), Toast.LENGTH_LONG).show();
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            Toast.makeText(getApplicationContext(), ex.getMessage(), Toast.LENGTH_LONG).show();
                        }
                        // Placed after the try/catch so the progress state is cleared even when
                        // parsing the response throws.
                        ShowProgress(false);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        //displaying the error in toast if occurs
                        Toast.makeText(getApplicationContext(), volleyError.getMessage(), Toast.LENGTH_LONG).show();
                        // The error path clears progress too, so a timeout or HTTP error does not
                        // leave the window blocked.
                        ShowProgress(false);
                        volleyError.printStackTrace();
                    }
                }) {
                    @Override
                    protected Map<String, String> getParams() throws AuthFailureError {
                        String UserId = sessionManager.getUserDetails().get("UserId");
                        String Token = sessionManager.getUserDetails().get("Token");
                        //Creating parameters
                        Map<String, String> param = new HashMap<>();
                        //Adding parameters
                        param.put("MemberId", UserId);
                        param.put("Token", Token);
                        param.put("WalletId", MainAppClass.PrimaryWalletId.toString());
                        param.put("RequestType", RequestType);
                        param.put("OperatorCode", OperatorCode);
                        param.put("OperatorName", OperatorName);
                        param.put("RechargeNo", txtRechargeNumber.getText().toString());
                        param.put("STDCode", "");
                        param.put("CustomerAccountNo", "");
                        param.put("Amount", txtRechargeAmount.getText().toString());
                        param.put("STVValue", "0");
                        param.put("RefMobileNo", "");
                        param.put("APITypeId", MainAppClass.RechargeApiTypeId2.toString());
                        param.put("Optional1", txtParam1.getText().toString());
                        param.put("Optional2", txtParam2.getText().toString());
                        param.put("Optional3", txtParam3.getText().toString());
                        //returning parameters
                        return param;
                    }
                };
                // A 20000 ms timeout with zero retries means Volley sends this POST once and does
                // not resend it after a timeout.
                stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                        20000,
                        0,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                //adding the string request to request queue
                MySingleton.getInstance(getApplicationContext()).addToRequestqueue(stringRequest);
            } catch (Exception ex) {
                ex.printStackTrace();
                Toast.makeText(getBaseContext(), ex.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Unlike the recharge call, this one has no online check. Progress is shown before the try so
     * that the catch below can clear it if building or queuing the request fails.
     */
    protected void FetchBill() {
        ShowProgress(true);
        try {
            StringRequest stringRequest = new StringRequest(Request.Method.POST,
                    MainAppClass.UtilityFetchBillAPI, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.getString("messagetype").toString().equalsIgnoreCase("success")) {
                            // A positive amount is written into the amount field via
                            // Double.toString, so a reply of "450" shows as "450.0". Zero or a
                            // negative value leaves the field as it was and shows a toast. In both
                            // cases the amount row is then revealed so the user can enter or edit
                            // the amount.
                            Double billamount = Double.parseDouble(jsonObject.getString("billamount").toString());
                            if (billamount > 0) {
                                txtRechargeAmount.setText(billamount.toString());
                            } else {
                                Toast.makeText(getBaseContext(), "No outstanding is available", Toast.LENGTH_LONG).show();
                            }
                            ShowAmountLinear();
                        } else {
                            Toast.makeText(getBaseContext(), jsonObject.getString("message"), Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception ex) {
                        Toast.makeText(getApplicationContext(), ex.getMessage(), Toast.LENGTH_LONG).show();
                        ex.printStackTrace();
                    }
                    ShowProgress(false);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    Toast.makeText(getApplicationContext(), volleyError.getMessage(), Toast.LENGTH_LONG).show();
                    ShowProgress(false);
                    volleyError.printStackTrace();
                }
            }) {
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    //Creating parameters
                    Map<String, String> param = new HashMap<>();
                    //Adding parameters
                    param.put("MemberId", "");
                    param.put("Token", "");
                    param.put("OperatorCode", OperatorCode);
                    param.put("AccountNo", txtRechargeNumber.getText().toString());
                    //returning parameters
                    return param;
                }
            };
            // Same policy as the recharge request: a 20000 ms timeout and a single attempt.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                    20000,
                    0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            //adding the string request to request queue
            MySingleton.getInstance(getApplicationContext()).addToRequestqueue(stringRequest);
        } catch (Exception ex) {
            ex.printStackTrace();
            Toast.makeText(getBaseContext(), ex.getMessage(), Toast.LENGTH_LONG).show();
            ShowProgress(false);
        }
    }

    /**
     * Shows the primary wallet balance from the cached wallet list, or zero when logged out, when
     * the list is empty, or when no wallet matches. The loop does not break, so if several entries
     * match, the last one wins.
     */
    protected void setWalletBalance() {
        try {
            WalletBal = 0.0;

            if (sessionManager.isLoggedIn()) {
                walletModelList = complexPrefUtils.getWallets(getApplicationContext());
                if (null != walletModelList && null != walletModelList.WalletSummary
                        && walletModelList.WalletSummary.size() > 0) {
                    for (int i = 0; i < walletModelList.WalletSummary.size(); i++) {
                        if (walletModelList.WalletSummary.get(i).walletid == MainAppClass.PrimaryWalletId) {
                            WalletBal = walletModelList.WalletSummary.get(i).walletbalanceINR;
                        }
                    }
                }
            }
            // Prefixes the rupee sign and appends the Double as text, so a balance of 1250 shows
            // as "₹ 1250.0".
            tvPrimaryWalletBalance.setText("\u20b9 " + WalletBal);
        } catch (Exception ex) {
            Toast.makeText(getApplicationContext(), ex.getMessage(), Toast.LENGTH_LONG).show();
            ex.printStackTrace();
        }
    }

}
