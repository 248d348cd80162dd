/*
 * Collects a bank transfer's beneficiary and amount, asks the server for the charges, then passes
 * the confirmed details to the transaction PIN screen. onCreate builds the views and puts the form
 * into edit mode. It then shows the primary wallet balance from stored wallets and, for a
 * logged-in user, loads saved beneficiaries into a spinner whose selection fills the form.
 * Continue works in two steps. While ViewNo is 0 it posts the form to get a quote, and a "waiting"
 * reply sets ViewNo to 1, shows the charges, locks the inputs and relabels the button. Pressing it
 * again opens TransactionPinActivity. ViewNo and the button's label together carry the step, and
 * the back arrow steps from confirm back to edit.
 */
package com.belnoto.pay;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belnoto.pay.logic.ComplexPrefUtils;
import com.belnoto.pay.logic.DialogsUtils;
import com.belnoto.pay.logic.MainAppClass;
import com.belnoto.pay.logic.MySingleton;
import com.belnoto.pay.logic.SessionManager;
import com.belnoto.pay.model.BeneficiaryNew;
import com.belnoto.pay.model.WalletModelList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class BankTransferActivity extends AppCompatActivity {
    SessionManager sessionManager;
    ProgressDialog myDialog;
    ComplexPrefUtils complexPrefUtils;
    WalletModelList walletModelList;
    /**
     * Balance of the wallet whose id equals MainAppClass.PrimaryWalletId, or 0.0 when none is
     * found or the user is logged out.
     */
    Double WalletBal = 0.0;
    private ImageView imgBack;
    private Spinner ddlBeneficiary;
    private EditText txtBeneficiaryName;
    private EditText txtAccountNo;
    private EditText txtAccountNoConfirm;
    private EditText txtIfsc;
    private EditText txtBeneficiaryMob;
    private EditText txtTransferAmount;
    private EditText txtRemark;
    private EditText txtTransactionCharge;
    private EditText txtTotalAmtDebit;
    private TextView txtContinue;
    private TextView txtVerification;
    private LinearLayout linearCharges;
    private LinearLayout linearParam;
    private TextView tvPrimaryWalletBalance;
    private boolean IsValidMember = false;
    private String ActivityHeaderText = "";
    private String returnedRequestNo = "";
    /**
     * Screen step: 0 is the editable form, 1 is the locked confirm view with charges shown;
     * NextView renders whichever value is current.
     */
    Integer ViewNo = 0;
    /**
     * Spinner labels; index 0 is always a placeholder, so a beneficiary label sits one slot above
     * its entry in beneficiaryNewArrayList.
     */
    String[] arrBeneficiary;
    /**
     * Beneficiaries parsed from the server in response order; empty until a non-empty list
     * arrives.
     */
    private ArrayList<BeneficiaryNew> beneficiaryNewArrayList;
    /**
     * Last spinner position picked; position p maps to beneficiaryNewArrayList entry p - 1, and 0
     * means no saved beneficiary.
     */
    Integer BeneficiarySelectedIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initializeComponents must run before setWalletBalance and FillBeneficiary, because it
        // creates sessionManager and finds the views they use.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_transfer);
        initializeComponents();
        setWalletBalance();
        if(sessionManager.isLoggedIn())
        {
            FillBeneficiary();
        }
        else{
            // Logged-out users get a one-entry spinner with no selection listener, so choosing it
            // never calls ShowBeneficiaryData.
            arrBeneficiary = new String[1];
            arrBeneficiary[0]= "No Beneficiary Found";
            ArrayAdapter<String> beneficiaryAdapter = new ArrayAdapter<String>(getApplicationContext(), android.R.layout.simple_spinner_item, arrBeneficiary);
            beneficiaryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            ddlBeneficiary.setAdapter(beneficiaryAdapter);
        }
    }

    protected void initializeComponents(){
        sessionManager = new SessionManager(getApplicationContext());
        // One dialog is created here and reused by every later ShowProgress call.
        myDialog = DialogsUtils.showProgressDialog(BankTransferActivity.this,this.getBaseContext().getString(R.string.progress_message));
        complexPrefUtils = new ComplexPrefUtils();
        imgBack = findViewById(R.id.imgBack);
        txtVerification = findViewById(R.id.txtVerification);
        txtContinue = findViewById(R.id.txtContinue);
        ddlBeneficiary = findViewById(R.id.ddlBeneficiary);
        txtBeneficiaryName = findViewById(R.id.txtBeneficiaryName);
        txtAccountNo = findViewById(R.id.txtAccountNo);
        txtAccountNoConfirm = findViewById(R.id.txtAccountNoConfirm);
        txtIfsc = findViewById(R.id.txtIfsc);
        txtBeneficiaryMob = findViewById(R.id.txtBeneficiaryMob);
        txtRemark = findViewById(R.id.txtRemark);
        txtTransferAmount = findViewById(R.id.txtTransferAmount);
        txtTransactionCharge = findViewById(R.id.txtTransactionCharge);
        txtTotalAmtDebit = findViewById(R.id.txtTotalAmtDebit);
        linearCharges = findViewById(R.id.linearCharges);
        linearParam = findViewById(R.id.linearParam);
        tvPrimaryWalletBalance = findViewById(R.id.tvPrimaryWalletBalance);
        ActivityHeaderText = getString(R.string.send_money);
        txtVerification.setText(ActivityHeaderText);
        IsValidMember = false;
        // ViewNo is still 0 here, so this opens the screen in edit mode with the charges hidden
        // and the button set to continue_payment_text1.
        NextView();
        OnClickListeners();
    }

    protected void OnClickListeners(){
        // Keep the beneficiary name in upper case
        txtBeneficiaryName.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String strValue = s.toString();
                // setText below fires this watcher again, but the second pass sees text already in
                // upper case and stops, so there is no endless loop; for example "ab" becomes "AB"
                // and the next callback does nothing.
                if(!strValue.equals(strValue.toUpperCase()))
                {
                    strValue = strValue.toUpperCase();
                    txtBeneficiaryName.setText(strValue);
                    // setText puts the cursor back at the start, so it is moved to the end to let
                    // typing go on naturally.
                    txtBeneficiaryName.setSelection(txtBeneficiaryName.length());
                }
            }
        });


        // Keep the IFSC in upper case
        txtIfsc.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String strValue = s.toString();
                // Same guard as the name watcher: the re-entrant call after setText finds matching
                // text and returns.
                if(!strValue.equals(strValue.toUpperCase()))
                {
                    strValue = strValue.toUpperCase();
                    txtIfsc.setText(strValue);
                    txtIfsc.setSelection(txtIfsc.length());
                }
            }
        });

        imgBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // In the confirm step, back returns to the editable form instead of leaving the
                // screen; the quoted charges stay in their hidden fields until the next quote
                // replaces them.
                if(ViewNo == 1){
                    ViewNo = 0;
                    NextView();
                }
                else{
                    onBackPressed();
                }
            }
        });

        txtContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order and only the first failure is shown. They run in both steps,
                // and the inputs are disabled in step 1, so the values checked here are the ones
                // that were quoted.
                if(!MainAppClass.isNotNull(txtBeneficiaryName.getText().toString())){
                    Toast.makeText(getApplicationContext(), "Please enter " + getString(R.string.beneficiary_name), Toast.LENGTH_SHORT).show();
                }
                else if(!MainAppClass.isNotNull(txtAccountNo.getText().toString())){
                    Toast.makeText(getApplicationContext(), "Please enter " + getString(R.string.account_number), Toast.LENGTH_SHORT).show();
                }
                else if(!MainAppClass.isNotNull(txtAccountNoConfirm.getText().toString())){
                    Toast.makeText(getApplicationContext(), "Please enter " + getString(R.string.account_number_confirm), Toast.LENGTH_SHORT).show();
                }
                else if(!txtAccountNo.getText().toString().equals(txtAccountNoConfirm.getText().toString())){
                    Toast.makeText(getApplicationContext(), "Account Number not matched with Confirm Account Number", Toast.LENGTH_SHORT).show();
                }
                else if(!MainAppClass.isNotNull(txtIfsc.getText().toString())){
                    Toast.makeText(getApplicationContext(), "Please enter " + getString(R.string.account_ifsc), Toast.LENGTH_SHORT).show();
                }
                else if(!MainAppClass.isNotNull(txtBeneficiaryMob.getText().toString())){
                    Toast.makeText(getApplicationContext(), "Please enter " + getString(R.string.account_mobile), Toast.LENGTH_SHORT).show();
                }
                else if(!MainAppClass.isNotNull(txtTransferAmount.getText().toString())){
                    Toast.makeText(getApplicationContext(), "Please enter " + getString(R.string.account_amount), Toast.LENGTH_SHORT).show();
                }
                else if(MainAppClass.parseAmount(txtTransferAmount.getText().toString()) <= 0){
                    Toast.makeText(getApplicationContext(), "Please enter " + getString(R.string.account_amount), Toast.LENGTH_SHORT).show();
                }
                else if(!sessionManager.isLoggedIn()){
                    Intent i = new Intent(BankTransferActivity.this,LoginActivity.class);
                    i.putExtra("isRedirectToDashboard",false);
                    startActivity(i);
                }
                else if(txtContinue.getText().toString().equals(getString(R.string.continue_payment_text1)))
                {
                    initiateBankTransfer();
                }
                else if(txtContinue.getText().toString().equals(getString(R.string.continue_payment_text4)))
                {
                    // The PIN screen gets everything it needs through extras, the amount included;
                    // RequestNo and RechargeNo go as empty strings and OperatorLogoRId as 0.
                    Intent i = new Intent(BankTransferActivity.this,TransactionPinActivity.class);
                    i.putExtra("ActivityHeaderText", ActivityHeaderText);
                    i.putExtra("RequestType", ActivityHeaderText);
                    i.putExtra("RequestNo", "");
                    i.putExtra("RechargeNo", "");
                    i.putExtra("RechargeAmount", txtTransferAmount.getText().toString());
                    i.putExtra("BeneficiaryName", txtBeneficiaryName.getText().toString());
                    i.putExtra("AccountNo", txtAccountNo.getText().toString());
                    i.putExtra("IFSC", txtIfsc.getText().toString());
                    i.putExtra("BeneficiaryMobileNo", txtBeneficiaryMob.getText().toString());
                    i.putExtra("Remark",txtRemark.getText().toString());
                    i.putExtra("OperatorLogoRId", 0);
                    startActivity(i);

                }
                else
                {
                    // Reached only if the button label matches neither step string.
                    Toast.makeText(getApplicationContext(), "Invalid Command", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Shows or hides the shared dialog and turns window touch blocking on or off with it. Every
     * request callback must end with ShowProgress(false), or the screen stays untouchable.
     */
    protected void ShowProgress(boolean IsActive)
    {

        if(IsActive)
        {
            myDialog.show();
            // FLAG_NOT_TOUCHABLE stops taps reaching the window, which blocks a second submit
            // while a request is in flight.
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
        else
        {
            myDialog.dismiss();
            getWindow().clearFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }


    /**
     * Renders the step held in ViewNo. Any value other than 1 counts as edit mode.
     */
    protected void NextView(){
        if(ViewNo == 1){
            linearCharges.setVisibility(View.VISIBLE);
            txtContinue.setText(getString(R.string.continue_payment_text4));
            // All inputs are disabled in step 1 so the details sent to the PIN screen match the
            // ones the charges were quoted for.
            ddlBeneficiary.setEnabled(false);
            txtBeneficiaryName.setEnabled(false);
            txtAccountNo.setEnabled(false);
            txtAccountNoConfirm.setEnabled(false);
            txtIfsc.setEnabled(false);
            txtBeneficiaryMob.setEnabled(false);
            txtTransferAmount.setEnabled(false);
            txtRemark.setEnabled(false);
        }
        else{
            linearCharges.setVisibility(View.GONE);
            txtContinue.setText(getString(R.string.continue_payment_text1));
            ddlBeneficiary.setEnabled(true);
            txtBeneficiaryName.setEnabled(true);
            txtAccountNo.setEnabled(true);
            txtAccountNoConfirm.setEnabled(true);
            txtIfsc.setEnabled(true);
            txtBeneficiaryMob.setEnabled(true);
            txtTransferAmount.setEnabled(true);
            txtRemark.setEnabled(true);
        }
    }

    /**
     * Scans every stored wallet and keeps the balance of the last one whose walletid matches the
     * primary id. The result is shown as "₹ " followed by the Double's text, so 1250.5 shows as "₹
     * 1250.5".
     */
    protected void setWalletBalance(){
        try {
            // Reset first, so a logged-out user or a missing wallet list shows 0.0 instead of an
            // old value.
            WalletBal = 0.0;
            if(sessionManager.isLoggedIn()){
                walletModelList = complexPrefUtils.getWallets(getApplicationContext());
                if(walletModelList != null && walletModelList.WalletSummary != null && walletModelList.WalletSummary.size() > 0){
                    for(int i=0;i<walletModelList.WalletSummary.size();i++){
                        if(walletModelList.WalletSummary.get(i).walletid == MainAppClass.PrimaryWalletId){
                            WalletBal = walletModelList.WalletSummary.get(i).walletbalanceINR;
                        }
                    }
                }
            }
            tvPrimaryWalletBalance.setText("\u20B9 " + WalletBal);
        }
        catch (Exception ex){
            // Any failure while reading stored wallets is shown as a long toast; it is not thrown
            // on.
            Toast.makeText(getApplicationContext(),ex.getMessage(),Toast.LENGTH_LONG).show();
            ex.printStackTrace();
        }
    }

    /**
     * Posts the member id and token to the beneficiary list API and fills the spinner from the
     * JSON array that comes back. When the array is empty the spinner gets no adapter and no
     * listener.
     */
    protected void FillBeneficiary(){
        // Reset before the request so ShowBeneficiaryData never sees an older list mixed with new
        // labels.
        beneficiaryNewArrayList = new ArrayList<>();
        ShowProgress(true);
        StringRequest strReq = new StringRequest(Request.Method.POST,
                MainAppClass.NewBeneficiaryListAPI, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try
                {
                    JSONArray jsonArray = new JSONArray(response);
                    if(jsonArray.length() > 0)
                    {
                        Gson gson = new Gson();
                        // The same array is read twice, by Gson for the model list and by
                        // JSONObject for the labels; both keep response order, so label a + 1
                        // lines up with list entry a.
                        beneficiaryNewArrayList = gson.fromJson(jsonArray.toString(), new TypeToken<ArrayList<BeneficiaryNew>>() {
                        }.getType());

                        // One extra slot for the placeholder; two beneficiaries give a three-entry
                        // array.
                        arrBeneficiary = new String[jsonArray.length() + 1];
                        arrBeneficiary[0]= "Select Beneficiary or Enter New";
                        for (int a = 0; a < jsonArray.length(); a++) {
                            JSONObject beneficiary = jsonArray.getJSONObject(a);
                            // Each label is "name (account)", for example "RAVI (12345)";
                            // getString throws if either key is missing, and the catch below then
                            // shows the error.
                            arrBeneficiary[a + 1] = beneficiary.getString("beneficiaryname") + " (" +  beneficiary.getString("accountno") + ")";
                        }

                        ArrayAdapter<String> beneficiaryAdapter = new ArrayAdapter<String>(getApplicationContext(), android.R.layout.simple_spinner_item, arrBeneficiary);
                        beneficiaryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        ddlBeneficiary.setPrompt("Select Beneficiary or Enter New");
                        ddlBeneficiary.setAdapter(beneficiaryAdapter);
                        ddlBeneficiary.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                // Position 0, the placeholder, still calls ShowBeneficiaryData,
                                // which clears the beneficiary fields so a new one can be typed
                                // in.
                                BeneficiarySelectedIndex = position;
                                ShowBeneficiaryData();
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {
                            }
                        });
                    }
                }
                catch (Exception ex)
                {
                    ex.printStackTrace();
                    Toast.makeText(getApplicationContext(), ex.getMessage(), Toast.LENGTH_LONG).show();
                }
                // Runs after both success and a parse failure, so the touch block is always lifted
                // once a response arrives.
                ShowProgress(false);
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
                // The network failure path also lifts the progress dialog and the touch block.
                ShowProgress(false);
                error.printStackTrace();
            }

        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Volley calls getParams when it builds the request body, so these credentials are
                // read from the session at send time.
                String UserId = sessionManager.getUserDetails().get("UserId");
                String Token = sessionManager.getUserDetails().get("Token");
                Map<String, String> params = new HashMap<>();
                params.put("MemberId", UserId);
                params.put("Token", Token);
                return params;
            }
        };

        // 20000 ms timeout with 0 retries, so the request is sent once and fails after 20 seconds.
        strReq.setRetryPolicy(new DefaultRetryPolicy(20000, 0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MySingleton.getInstance(getApplicationContext()).addToRequestqueue(strReq);
    }

    /**
     * Clears the five beneficiary fields, then copies entry BeneficiarySelectedIndex - 1 into
     * them; amount and remark are left alone.
     */
    protected void ShowBeneficiaryData(){
        txtBeneficiaryName.setText("");
        txtAccountNo.setText("");
        txtAccountNoConfirm.setText("");
        txtIfsc.setText("");
        txtBeneficiaryMob.setText("");
        // Index 0 is the "Select Beneficiary or Enter New" entry
        if(beneficiaryNewArrayList.size() > 0 && BeneficiarySelectedIndex > 0){
            txtBeneficiaryName.setText(beneficiaryNewArrayList.get(BeneficiarySelectedIndex - 1).beneficiaryname);
            txtAccountNo.setText(beneficiaryNewArrayList.get(BeneficiarySelectedIndex - 1).accountno);
            // The confirm field is filled with the same account number, so a saved beneficiary
            // passes the match check without retyping.
            txtAccountNoConfirm.setText(beneficiaryNewArrayList.get(BeneficiarySelectedIndex - 1).accountno);
            txtIfsc.setText(beneficiaryNewArrayList.get(BeneficiarySelectedIndex - 1).ifsc);
            txtBeneficiaryMob.setText(beneficiaryNewArrayList.get(BeneficiarySelectedIndex - 1).mobileno);
        }
    }

    /**
     * Posts the form to the direct transfer API to get a quote, with CallApiNo "0" and an empty
     * TxnPin. A case-insensitive "waiting" messagetype moves to the confirm step with the charges
     * filled in; any other reply shows its message and stays in edit mode.
     */
    protected void initiateBankTransfer(){
        try{
            ShowProgress(true);
            StringRequest stringRequest = new StringRequest(Request.Method.POST,
                    MainAppClass.MoneyTransferDirectAPI, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try
                    {
                        JSONObject jsonObject = new JSONObject(response);
                        // Only "waiting" advances the step; any other messagetype leaves ViewNo at
                        // 0.
                        if(jsonObject.getString("messagetype").toString().equalsIgnoreCase("waiting")){
                            ViewNo = 1;
                            // The charge and total are shown exactly as the server sends them;
                            // nothing is recalculated here.
                            txtTransactionCharge.setText(jsonObject.getString("transactioncharge").toString());
                            txtTotalAmtDebit.setText(jsonObject.getString("totaldebitamount").toString());
                            // Must come after ViewNo is set to 1, since NextView reads it to lock
                            // the form and change the button label.
                            NextView();
                        }
                        else{
                            Toast.makeText(getBaseContext(),jsonObject.getString("message"),Toast.LENGTH_LONG).show();
                        }
                    }
                    catch (Exception ex)
                    {
                        ex.printStackTrace();
                        Toast.makeText(getApplicationContext(), ex.getMessage(), Toast.LENGTH_LONG).show();
                    }
                    // Reached whether parsing worked or failed, so the touch block never outlives
                    // the response.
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
                    String UserId = sessionManager.getUserDetails().get("UserId");
                    String Token = sessionManager.getUserDetails().get("Token");
                    Map<String, String> params = new HashMap<>();
                    params.put("MemberId",UserId);
                    params.put("Token",Token);
                    // Field values are read when Volley builds the body, which is just after
                    // queueing while the inputs are blocked by the touch flag.
                    params.put("AccountName",txtBeneficiaryName.getText().toString());
                    params.put("AccountNo",txtAccountNo.getText().toString());
                    params.put("Ifsc",txtIfsc.getText().toString());
                    params.put("Mobile",txtBeneficiaryMob.getText().toString());
                    params.put("Email","");
                    params.put("Remark",txtRemark.getText().toString());
                    // Payment type is fixed to IMPS, and Email always goes empty.
                    params.put("PaymentType","IMPS");
                    params.put("Amount",txtTransferAmount.getText().toString());
                    params.put("TxnPin","");
                    // The transfer is always charged to the primary wallet, the same one whose
                    // balance setWalletBalance shows.
                    params.put("WalletId", MainAppClass.PrimaryWalletId.toString());
                    params.put("CallApiNo","0");
                    return params;
                }
            };

            // Same single-attempt policy as the beneficiary fetch: a 20 second timeout and no
            // retries.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            MySingleton.getInstance(getApplicationContext()).addToRequestqueue(stringRequest);

        }catch (Exception ex){
            // This covers only building and queueing the request; errors from the response are
            // handled inside the listeners.
            ex.printStackTrace();
            Toast.makeText(getBaseContext(),ex.getMessage(),Toast.LENGTH_LONG).show();
        }
    }




}
