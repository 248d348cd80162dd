/*
 * Collects a water utility payment in two stages driven by the Continue button. It reads the
 * operator, the field labels and the length limits from the launching Intent, and shows only the
 * input rows whose labels were supplied. The first press validates the account number and any
 * visible optional fields. It then either asks the server for the bill amount or simply reveals
 * the amount row, and in both cases it switches the button text, which is what marks stage two.
 * The second press validates the amount and the login, posts a recharge request through the shared
 * Volley queue, and on success passes the returned request number to TransactionPinActivity. A
 * progress dialog blocks touches while a request is in flight, and the top bar shows the primary
 * wallet balance read from stored wallet preferences.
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

/**
 * Holds screen state in plain fields. onCreate fills these from extras before initializeComponents
 * reads them, so that order must be kept.
 */
public class Water2Activity extends AppCompatActivity {

    /**
     * Filled from "requestno" only after a successful recharge response, and forwarded to the PIN
     * screen.
     */
    String returnedRequestNo = "";
    /**
     * The String fields below start as "", but getStringExtra replaces them with null whenever the
     * launching Intent lacks that key.
     */
    String ActivityHeaderText = "";
    String RequestType = "";
    String OperatorCode = "";
    String OperatorName = "";
    String MainParameter = "";
    String Optional1 = "";
    String Optional2 = "";
    String Optional3 = "";
    /**
     * Compared case-insensitively with "Yes" on the first Continue press; a match routes through
     * the server bill lookup instead of revealing the amount row directly.
     */
    String FetchBill = "";
    String BBPS = "";
    /**
     * Set to the water drawable in initializeComponents and forwarded to the PIN screen so it can
     * show the same logo.
     */
    Integer OperatorLogoRId = 0;
    /**
     * Inclusive bounds on the account number length, checked on the first press. For example,
     * MinLen 8 and MaxLen 12 accept 8 to 12 characters.
     */
    Integer MinLen = 10;
    Integer MaxLen = 10;
    Double WalletBal = 0.0;

    /**
     * txtContinue's text doubles as the stage flag: continue_payment_text1 before validation and
     * continue_payment_text2 once the amount row is shown.
     */
    private TextView txtVerification,txtContinue,tvOperatorName;
    private TextView tvRechargeNumber,tvRechargeNumberHint,tvParam1,tvParam2,tvParam3,tvPrimaryWalletBalance;
    private EditText txtRechargeNumber,txtParam1,txtParam2,txtParam3,txtRechargeAmount;
    private RoundedImageView imgOperatorLogo;
    /**
     * Created once in initializeComponents and reused by ShowProgress for both network calls.
     */
    ProgressDialog myDialog;
    private ImageView imgBack;

    ArrayList<BannerModel> bannerModels;
    RechargePlanAdapter rechargePlanAdapter;
    RecyclerView bannerRv;

    private LinearLayout linearParam,linearParam1,linearParam2,linearParam3,linearAmount;

    SessionManager sessionManager;
    ComplexPrefUtils complexPrefUtils;
    WalletModelList walletModelList;

    /**
     * Three drawables, each wrapped in a BannerModel for the horizontal list; the first image
     * appears twice.
     */
    Integer[] imgBanner = {
            R.drawable.recharge_banner1,
            R.drawable.recharge_banner2,
            R.drawable.recharge_banner1,
    };

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_landline_recharge2);

        // If reading the extras throws, the message is toasted and the screen still builds with
        // whatever fields were assigned before the failure.
        try
        {
            ActivityHeaderText = getIntent().getStringExtra("ActivityHeaderText");
            RequestType = getIntent().getStringExtra("RequestType");
            OperatorCode = getIntent().getStringExtra("OperatorCode");
            OperatorName = getIntent().getStringExtra("OperatorName");
            MainParameter = getIntent().getStringExtra("MainParameter");
            Optional1 = getIntent().getStringExtra("Optional1");
            Optional2 = getIntent().getStringExtra("Optional2");
            Optional3 = getIntent().getStringExtra("Optional3");
            // A missing MinLen or MaxLen extra falls back to 10, so without extras exactly 10
            // characters are required.
            MinLen = getIntent().getIntExtra("MinLen",10);
            MaxLen = getIntent().getIntExtra("MaxLen",10);
            FetchBill = getIntent().getStringExtra("FetchBill");
            BBPS = getIntent().getStringExtra("BBPS");
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            Toast.makeText(getBaseContext(), ex.getMessage(), Toast.LENGTH_LONG).show();
        }

        //Initialize object
        initializeComponents();

        //SET WALLET BALANCE on TOP
        setWalletBalance();
    }

    /**
     * Binds every view, hides all optional rows and the amount row, then reveals only the rows
     * whose label extras pass MainAppClass.isNotNull. That row visibility later decides which
     * optional fields the click handler treats as required.
     */
    protected void initializeComponents(){
        //Initialize objects
        sessionManager = new SessionManager(getApplicationContext());
        // Must exist before any ShowProgress call, since both request methods show and dismiss
        // this same dialog.
        myDialog = DialogsUtils.showProgressDialog(this,getBaseContext().getString(R.string.progress_message));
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

        //Set ControlsValue
        txtVerification.setText(ActivityHeaderText);
        tvOperatorName.setText(OperatorName);
        txtContinue.setText(getString(R.string.continue_payment_text1));
        // Every row starts hidden so that only supplied labels make a row appear; the checks at
        // the end of this method undo this per field.
        linearParam.setVisibility(View.GONE);
        linearParam1.setVisibility(View.GONE);
        linearParam2.setVisibility(View.GONE);
        linearParam3.setVisibility(View.GONE);
        linearAmount.setVisibility(View.GONE);
        // Stage one needs editable fields; ShowAmountLinear disables them again once the amount
        // row appears.
        txtRechargeNumber.setEnabled(true);
        txtParam1.setEnabled(true);
        txtParam2.setEnabled(true);
        txtParam3.setEnabled(true);

        //Set Operator Logo
        OperatorLogoRId = R.drawable.ic_water;
        imgOperatorLogo.setImageResource(OperatorLogoRId);

        //OffersRecyclerView
        LinearLayoutManager recyclerViewLayoutManager = new LinearLayoutManager(getApplicationContext(), RecyclerView.HORIZONTAL, false);
        bannerRv.setLayoutManager(recyclerViewLayoutManager);
        bannerRv.setItemAnimator(new DefaultItemAnimator());

        bannerModels = new ArrayList<>();
        // Builds one BannerModel per drawable resource id, in array order.
        for(int i = 0; i < imgBanner.length; i++) {
            BannerModel bannerModel = new BannerModel(imgBanner[i]);
            bannerModels.add(bannerModel);
        }
        rechargePlanAdapter = new RechargePlanAdapter(getApplicationContext(), bannerModels);
        bannerRv.setAdapter(rechargePlanAdapter);

        // Listeners are attached only after all views are bound, because the click handler reads
        // most of them.
        OnClickListeners();

        if(MainAppClass.isNotNull(MainParameter)){
            tvRechargeNumber.setText(MainParameter);
            // The hint is also reused in the length-error toast. For example, MainParameter
            // "Consumer No" with MinLen 6 and MaxLen 12 gives "Consumer No min 6 max 12 digit".
            tvRechargeNumberHint.setText(MainParameter + " min " + MinLen.toString() + " max " + MaxLen.toString() + " digit");
            linearParam.setVisibility(View.VISIBLE);
        }
        if(MainAppClass.isNotNull(Optional1)){
            tvParam1.setText(Optional1);
            linearParam1.setVisibility(View.VISIBLE);
        }
        if(MainAppClass.isNotNull(Optional2)){
            tvParam2.setText(Optional2);
            linearParam2.setVisibility(View.VISIBLE);
        }
        if(MainAppClass.isNotNull(Optional3)){
            tvParam3.setText(Optional3);
            linearParam3.setVisibility(View.VISIBLE);
        }
    }

    protected void OnClickListeners(){
        //When onclick back buttton
        imgBack.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                onBackPressed();
            }
        });

        //When onclick proceed buttton
        txtContinue.setOnClickListener(new View.OnClickListener(){
            // An ordered else-if chain: the first failing check toasts and stops. The stage-one
            // checks come first, so the amount checks are never reached while the button still
            // shows continue_payment_text1.
            @Override
            public void onClick(View v){
                if(!MainAppClass.isNotNull(OperatorCode)){
                    Toast.makeText(getApplicationContext(),"Operator not found", Toast.LENGTH_SHORT).show();
                }
                else if(!MainAppClass.isNotNull(txtRechargeNumber.getText().toString())){
                    Toast.makeText(getApplicationContext(),"Please enter " + tvRechargeNumber.getText().toString(), Toast.LENGTH_SHORT).show();
                }
                else if(txtRechargeNumber.getText().toString().length() < MinLen || txtRechargeNumber.getText().toString().length() > MaxLen){
                    Toast.makeText(getApplicationContext(),"Please enter " + tvRechargeNumberHint.getText().toString(), Toast.LENGTH_SHORT).show();
                }
                else if(!MainAppClass.isNotNull(txtParam1.getText().toString()) && linearParam1.getVisibility() == View.VISIBLE){
                    Toast.makeText(getApplicationContext(),"Please enter " + tvParam1.getText().toString(), Toast.LENGTH_SHORT).show();
                }
                else if(!MainAppClass.isNotNull(txtParam2.getText().toString()) && linearParam2.getVisibility() == View.VISIBLE){
                    Toast.makeText(getApplicationContext(),"Please enter " + tvParam2.getText().toString(), Toast.LENGTH_SHORT).show();
                }
                else if(!MainAppClass.isNotNull(txtParam3.getText().toString()) && linearParam3.getVisibility() == View.VISIBLE){
                    Toast.makeText(getApplicationContext(),"Please enter " + tvParam3.getText().toString(), Toast.LENGTH_SHORT).show();
                }
                else if(txtContinue.getText().toString().equals(getString(R.string.continue_payment_text1))){
                    if(FetchBill.equalsIgnoreCase("Yes")){
                        FetchBill();
                    }
                    else {
                        ShowAmountLinear();
                    }
                }
                else if(!MainAppClass.isNotNull(txtRechargeAmount.getText().toString())){
                    Toast.makeText(getApplicationContext(),"Please enter Amount", Toast.LENGTH_SHORT).show();
                }
                else if(MainAppClass.parseAmount(txtRechargeAmount.getText().toString()) <= 0){
                    Toast.makeText(getApplicationContext(),"Please enter Amount", Toast.LENGTH_SHORT).show();
                }
                else if(sessionManager.isLoggedIn() == false){
                    Intent intent = new Intent(Water2Activity.this, LoginActivity.class);
                    intent.putExtra("isRedirectToDashboard", false);
                    startActivity(intent);
                }
                else if(txtContinue.getText().toString().equals(getString(R.string.continue_payment_text2))){
                    initiateUtilityRechargeApi();
                }
                else{
                    Toast.makeText(getApplicationContext(),"Invalid Command", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Pairs the dialog with FLAG_NOT_TOUCHABLE so the window ignores taps, including repeat
     * Continue presses, until a call with false clears it.
     */
    protected void ShowProgress(boolean status){
        //progress dialog visibility
        if(status)
        {
            myDialog.show();
            //Disable the screen touch
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
        else
        {
            myDialog.dismiss();
            //Enable the screen touch
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    /**
     * Moves to stage two. Locking the fields keeps the account number and parameters sent with the
     * recharge the same as those validated and used for any bill lookup.
     */
    protected void ShowAmountLinear(){
        txtContinue.setText(getString(R.string.continue_payment_text2));
        linearAmount.setVisibility(View.VISIBLE);
        //Disable previous headers
        txtRechargeNumber.setEnabled(false);
        txtParam1.setEnabled(false);
        txtParam2.setEnabled(false);
        txtParam3.setEnabled(false);
    }

    /**
     * Does nothing beyond a toast when offline. Otherwise it enqueues an asynchronous POST; Volley
     * delivers the listeners on the main thread, where they update the UI and hide progress.
     */
    protected void initiateUtilityRechargeApi(){
        //check if network is available
        if(!MainAppClass.isOnline(Water2Activity.this)) {
            Toast.makeText(getApplicationContext(),getString(R.string.app_interconnection),Toast.LENGTH_SHORT).show();
        }
        else{
            try {
                //Show Progress
                ShowProgress(true);

                StringRequest RequestApi = new StringRequest(Request.Method.POST, MainAppClass.RechargeAPI,
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                try{
                                    //Convert string to json object
                                    JSONObject jsonObject = new JSONObject(response);

                                    //ParseJSON
                                    if(jsonObject.getString("messagetype").toString().equalsIgnoreCase("success"))
                                    {
                                        returnedRequestNo = jsonObject.getString("requestno");

                                        //Redirect to TransactionPinActivity
                                        Intent intent = new Intent(Water2Activity.this, TransactionPinActivity.class);
                                        intent.putExtra("ActivityHeaderText",ActivityHeaderText);
                                        intent.putExtra("RequestType",RequestType);
                                        intent.putExtra("RequestNo",returnedRequestNo);
                                        intent.putExtra("RechargeNo",txtRechargeNumber.getText().toString());
                                        intent.putExtra("RechargeAmount",txtRechargeAmount.getText().toString());
                                        intent.putExtra("OperatorLogoRId",OperatorLogoRId);
                                        startActivity(intent);
                                    }
                                    else
                                    {
                                        Toast.makeText(getBaseContext(), jsonObject.getString("message"), Toast.LENGTH_LONG).show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                                }

                                //Hide Progress
                                ShowProgress(false);
                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // With zero retries, a timeout or connection failure arrives here
                                // after the first attempt.
                                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();

                                //progress dialog dismiss
                                ShowProgress(false);

                                error.printStackTrace();
                            }
                        }) {
                    @Override
                    protected Map<String, String> getParams() throws AuthFailureError {
                        //Get session parameters
                        String strMemberId = sessionManager.getUserDetails().get("UserId");
                        String strToken = sessionManager.getUserDetails().get("Token");

                        Map<String, String> postData = new HashMap<String, String>();

                        //Set Member Details
                        postData.put("MemberId", strMemberId);
                        postData.put("Token", strToken);

                        //Set parameters
                        postData.put("WalletId", MainAppClass.PrimaryWalletId.toString());
                        postData.put("RequestType",RequestType);
                        postData.put("OperatorCode",OperatorCode);
                        postData.put("OperatorName",OperatorName);
                        postData.put("RechargeNo",txtRechargeNumber.getText().toString());
                        postData.put("STDCode", "");
                        postData.put("CustomerAccountNo", "");
                        postData.put("Amount",txtRechargeAmount.getText().toString());
                        postData.put("STVValue","0");
                        postData.put("RefMobileNo", "");
                        postData.put("APITypeId", MainAppClass.RechargeApiTypeId2.toString());
                        // All three optional fields are sent even when their rows are hidden,
                        // carrying whatever text they hold, normally empty.
                        postData.put("Optional1",txtParam1.getText().toString());
                        postData.put("Optional2",txtParam2.getText().toString());
                        postData.put("Optional3",txtParam3.getText().toString());

                        return postData;
                    }
                };

                //20 second timeout, no retries
                RequestApi.setRetryPolicy(new DefaultRetryPolicy(20000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

                //Add Request to the message queue
                MySingleton.getInstance(getApplicationContext()).addToRequestqueue(RequestApi);
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
                Toast.makeText(getBaseContext(), ex.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Progress is shown before the try so that the catch block can hide it if building or
     * enqueueing the request throws. The lookup sends only the operator code and account number,
     * with empty MemberId and Token.
     */
    protected void FetchBill(){
        //Show Progress
        ShowProgress(true);

        try {
            StringRequest RequestApi = new StringRequest(Request.Method.POST, MainAppClass.UtilityFetchBillAPI,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try{
                                //Convert string to json object
                                JSONObject jsonObject = new JSONObject(response);

                                //ParseJSON
                                if(jsonObject.getString("messagetype").toString().equalsIgnoreCase("success")) {
                                    // "billamount" arrives as a string. A non-numeric value
                                    // throws, and the catch below then leaves the screen in stage
                                    // one.
                                    Double BillAmount = Double.parseDouble(jsonObject.getString("billamount").toString());
                                    // A positive bill pre-fills the amount; for example "450.5"
                                    // becomes 450.5 and is written back as "450.5". A zero or
                                    // negative bill leaves the field empty, but the amount row is
                                    // still revealed so the user can type one.
                                    if (BillAmount > 0){
                                        txtRechargeAmount.setText(BillAmount.toString());
                                    } else{
                                        Toast.makeText(getBaseContext(), "No outstanding is available", Toast.LENGTH_LONG).show();
                                    }
                                    //Display Amount
                                    ShowAmountLinear();
                                }
                                else
                                {
                                    // A non-success reply keeps the screen in stage one, so
                                    // pressing Continue repeats the lookup.
                                    Toast.makeText(getBaseContext(), jsonObject.getString("message"), Toast.LENGTH_LONG).show();
                                }
                            } catch (Exception e) {
                                Toast.makeText(getApplicationContext(),e.getMessage(),Toast.LENGTH_LONG).show();
                                e.printStackTrace();
                            }

                            //Hide Progress
                            ShowProgress(false);
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // A network failure also keeps stage one, so the next press retries
                            // the bill lookup.
                            Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();

                            //progress dialog dismiss
                            ShowProgress(false);

                            error.printStackTrace();
                        }
                    }) {
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> postData = new HashMap<String, String>();

                    //Set parameters
                    postData.put("MemberId", "");
                    postData.put("Token", "");
                    postData.put("OperatorCode",OperatorCode);
                    postData.put("AccountNo",txtRechargeNumber.getText().toString());

                    return postData;
                }
            };

            //20 second timeout, no retries
            RequestApi.setRetryPolicy(new DefaultRetryPolicy(20000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

            //Add Request to the message queue
            MySingleton.getInstance(getApplicationContext()).addToRequestqueue(RequestApi);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            Toast.makeText(getBaseContext(), ex.getMessage(), Toast.LENGTH_LONG).show();
            // Only this path needs an explicit hide, since no listener will run for a request that
            // never reached the queue.
            ShowProgress(false);
        }
    }

    /**
     * Resets the balance to 0.0 first, so a logged-out user or empty stored wallets show zero
     * rather than a stale value.
     */
    protected void setWalletBalance(){
        try {
            //Get primary wallet balance
            WalletBal = 0.0;
            if (sessionManager.isLoggedIn() == true) {
                //Get the stored wallets
                walletModelList = complexPrefUtils.getWallets(getApplicationContext());

                // Guards each level before looping, because stored wallets may be absent or hold
                // no summary.
                if (walletModelList != null && walletModelList.WalletSummary != null && walletModelList.WalletSummary.size() > 0) {
                    //Loop through it
                    for (int i = 0; i < walletModelList.WalletSummary.size(); i++) {
                        // The loop does not stop at a match, so if several entries share the
                        // primary wallet id, the last one's balance is shown.
                        if (walletModelList.WalletSummary.get(i).walletid == MainAppClass.PrimaryWalletId){
                            WalletBal = walletModelList.WalletSummary.get(i).walletbalanceINR;
                        }
                    }
                }
            }
            // Appends the Double's default text after a rupee sign; for example, 1250.0 displays
            // as "₹ 1250.0".
            tvPrimaryWalletBalance.setText("\u20B9 " + WalletBal);
        }
        catch(Exception ex){
            Toast.makeText(getApplicationContext(),ex.getMessage(),Toast.LENGTH_LONG).show();
            ex.printStackTrace();
        }
    }
}
