/*
 * Runs a two-stage gas bill payment form, driven by intent extras that give the operator, the
 * field labels, the length limits for the main number and whether a bill can be fetched. Which
 * stage is active is held only in the continue button's text. Stage one validates the entered
 * identifiers and then either fetches the bill amount from the server or reveals the amount row
 * directly. Stage two validates the amount and login, then posts a recharge request. On success it
 * opens TransactionPinActivity with the returned request number. ShowProgress shows a dialog and
 * blocks touches while a request is pending, and the wallet balance is read from locally stored
 * wallet data.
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

public class Gas2Activity extends AppCompatActivity {
    SessionManager sessionManager;
    ProgressDialog myDialog;
    ComplexPrefUtils complexPrefUtils;
    WalletModelList walletModelList;
    private ImageView imgBack;
    private TextView txtVerification,txtContinue;
    private LinearLayout linearAmount,linearParam,linearParam1,linearParam2,linearParam3;
    private TextView tvOperatorName,tvRechargeNumber,tvRechargeNumberHint,tvParam1,tvParam2,tvParam3,tvPrimaryWalletBalance;
    private EditText txtRechargeNumber,txtParam1,txtParam2,txtParam3,txtRechargeAmount;
    private RoundedImageView imgOperatorLogo;
    /**
     * These defaults are replaced in onCreate by getStringExtra, which gives null for any extra
     * the caller did not put. The continue handler calls FetchBill.equalsIgnoreCase, so callers
     * are expected to supply FetchBill.
     */
    String returnedRequestNo="",ActivityHeaderText="",RequestType="",OperatorCode="",OperatorName="",MainParameter="",Optional1="",Optional2="",Optional3="",FetchBill="",BBPS="";
    /**
     * MinLen and MaxLen bound the length of the main number, checked inclusively in the continue
     * handler. OperatorLogoRId is set to the gas icon and forwarded to the PIN screen.
     */
    Integer MinLen=10,MaxLen=10,OperatorLogoRId=0;
    Double WalletBal=0.00;
    RecyclerView bannerRv;
    RechargePlanAdapter rechargePlanAdapter;
    ArrayList<BannerModel> bannerModels;

    /**
     * Three banner images shown in the horizontal strip. The first drawable appears twice.
     */
    Integer[] imgBanner={
            R.drawable.recharge_banner1,
            R.drawable.recharge_banner2,
            R.drawable.recharge_banner1
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_landline_recharge2);

        // Every extra is read inside one try, so an exception shows its message in a toast and the
        // remaining fields keep whatever they held. Setup still continues below.
        try {
            //Intent Data Here
            ActivityHeaderText=getIntent().getStringExtra("ActivityHeaderText");
            RequestType=getIntent().getStringExtra("RequestType");
            OperatorCode=getIntent().getStringExtra("OperatorCode");
            OperatorName=getIntent().getStringExtra("OperatorName");
            MainParameter=getIntent().getStringExtra("MainParameter");
            Optional1=getIntent().getStringExtra("Optional1");
            Optional2=getIntent().getStringExtra("Optional2");
            Optional3=getIntent().getStringExtra("Optional3");

            // getIntExtra falls back to 10 when the extra is missing, so a caller that sends no
            // limits requires exactly 10 characters.
            MinLen=getIntent().getIntExtra("MinLen",10);
            MaxLen=getIntent().getIntExtra("MaxLen",10);
            FetchBill=getIntent().getStringExtra("FetchBill");
            BBPS=getIntent().getStringExtra("BBPS");
        }catch (Exception ee){
            ee.printStackTrace();
            Toast.makeText(getBaseContext(), ee.getMessage(), Toast.LENGTH_LONG).show();
        }

        initializeComponents();

        setWalletBalance();

    }

    /**
     * This must run after the extras are read, because it copies ActivityHeaderText, OperatorName
     * and the label extras into the views. It also sets the continue text that marks stage one.
     */
    protected void initializeComponents() {
        sessionManager=new SessionManager(getApplicationContext());
        // A single dialog is created here and reused by every ShowProgress call.
        myDialog = DialogsUtils.showProgressDialog(this, getBaseContext().getString(R.string.progress_message));
        complexPrefUtils=new ComplexPrefUtils();
        imgBack=findViewById(R.id.imgBack);
        txtVerification=findViewById(R.id.txtVerification);
        txtContinue=findViewById(R.id.txtContinue);
        bannerRv=findViewById(R.id.rvRechargePlan);
        tvOperatorName=findViewById(R.id.tvOperatorName);
        tvRechargeNumber=findViewById(R.id.tvRechargeNumber);
        tvRechargeNumberHint=findViewById(R.id.tvRechargeNumberHint);
        tvParam1=findViewById(R.id.tvParam1);
        tvParam2=findViewById(R.id.tvParam2);
        tvParam3=findViewById(R.id.tvParam3);
        txtRechargeNumber=findViewById(R.id.txtRechargeNumber);
        txtParam1=findViewById(R.id.txtParam1);
        txtParam2=findViewById(R.id.txtParam2);
        txtParam3=findViewById(R.id.txtParam3);
        txtRechargeAmount=findViewById(R.id.txtRechargeAmount);
        linearAmount=findViewById(R.id.linearAmount);
        linearParam=findViewById(R.id.linearParam);
        linearParam1=findViewById(R.id.linearParam1);
        linearParam2=findViewById(R.id.linearParam2);
        linearParam3=findViewById(R.id.linearParam3);
        tvPrimaryWalletBalance=findViewById(R.id.tvPrimaryWalletBalance);
        imgOperatorLogo=findViewById(R.id.imgOperatorLogo);

        txtVerification.setText(ActivityHeaderText);
        tvOperatorName.setText(OperatorName);
        // This text is the stage-one marker. The click handler compares the button text against
        // continue_payment_text1 and continue_payment_text2 to decide what a tap does.
        txtContinue.setText(getString(R.string.continue_payment_text1));

        // All input rows start hidden, and only rows whose label extra passes
        // MainAppClass.isNotNull are shown below. The visibility of linearParam1 to linearParam3
        // later decides whether their fields are required.
        linearParam.setVisibility(View.GONE);
        linearParam1.setVisibility(View.GONE);
        linearParam2.setVisibility(View.GONE);
        linearParam3.setVisibility(View.GONE);
        linearAmount.setVisibility(View.GONE);

        // The fields start editable. ShowAmountLinear disables them once the form moves to stage
        // two.
        txtRechargeNumber.setEnabled(true);
        txtParam1.setEnabled(true);
        txtParam2.setEnabled(true);
        txtParam3.setEnabled(true);
        OperatorLogoRId= R.drawable.ic_gas;
        imgOperatorLogo.setImageResource(OperatorLogoRId);

        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getApplicationContext(), RecyclerView.HORIZONTAL, false);
        bannerRv.setLayoutManager(linearLayoutManager);
        bannerRv.setItemAnimator(new DefaultItemAnimator());


        bannerModels=new ArrayList<>();

        for(int i=0;i<imgBanner.length;i++)
        {
            BannerModel bannerModel=new BannerModel(imgBanner[i]);
            bannerModels.add(bannerModel);
        }
        rechargePlanAdapter=new RechargePlanAdapter(getApplicationContext(),bannerModels);
        bannerRv.setAdapter(rechargePlanAdapter);


        OnClickListeners();

        // The hint joins the label and the limits. For example, a label "Consumer No" with MinLen
        // 6 and MaxLen 12 gives "Consumer No min 6 max 12 digit". The length-check toast reuses
        // this text.
        if(MainAppClass.isNotNull(MainParameter)){
            tvRechargeNumber.setText(MainParameter);
            tvRechargeNumberHint.setText(MainParameter+" min "+MinLen.toString()+" max "+MaxLen.toString()+" digit");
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

    protected void OnClickListeners() {
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // The checks run in order, and the first one that fails shows a toast and ends the tap.
        // Identifier checks run in both stages. Amount and login checks are reached only when the
        // button no longer shows the stage-one text.
        txtContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(!MainAppClass.isNotNull(OperatorCode)){
                    Toast.makeText(getApplicationContext(),"Operator not found",Toast.LENGTH_SHORT).show();
                }else if(!MainAppClass.isNotNull(txtRechargeNumber.getText().toString())){
                    Toast.makeText(getApplicationContext(),"Please enter "+tvRechargeNumber.getText().toString(),Toast.LENGTH_SHORT).show();
                }else if(txtRechargeNumber.getText().toString().length()<MinLen || txtRechargeNumber.getText().toString().length()>MaxLen){
                    Toast.makeText(getApplicationContext(),"Please enter "+tvRechargeNumberHint.getText().toString(),Toast.LENGTH_SHORT).show();
                }else if(!MainAppClass.isNotNull(txtParam1.getText().toString()) && linearParam1.getVisibility()==View.VISIBLE){
                    Toast.makeText(getApplicationContext(),"Please enter "+tvParam1.getText().toString(),Toast.LENGTH_SHORT).show();
                }else if(!MainAppClass.isNotNull(txtParam2.getText().toString()) && linearParam2.getVisibility()==View.VISIBLE){
                    Toast.makeText(getApplicationContext(),"Please enter "+tvParam2.getText().toString(),Toast.LENGTH_SHORT).show();
                }else if(!MainAppClass.isNotNull(txtParam3.getText().toString()) && linearParam3.getVisibility()==View.VISIBLE){
                    Toast.makeText(getApplicationContext(),"Please enter "+tvParam3.getText().toString(),Toast.LENGTH_SHORT).show();
                }else if(txtContinue.getText().toString().equals(getString(R.string.continue_payment_text1))){

                    if(FetchBill.equalsIgnoreCase("Yes")){
                        FetchBill();
                    }else {
                        ShowAmountLinear();
                    }

                }else if(!MainAppClass.isNotNull(txtRechargeAmount.getText().toString())){
                    Toast.makeText(getApplicationContext(),"Please enter Amount",Toast.LENGTH_SHORT).show();
                }else if(MainAppClass.parseAmount(txtRechargeAmount.getText().toString())<=0.00){
                    Toast.makeText(getApplicationContext(),"Please enter Amount",Toast.LENGTH_SHORT).show();
                }else if(!sessionManager.isLoggedIn()){
                    Intent intent=new Intent(Gas2Activity.this, LoginActivity.class);
                    intent.putExtra("isRedirectToDashboard",false);
                    startActivity(intent);
                }else if(txtContinue.getText().toString().equals(getString(R.string.continue_payment_text2))){

                    initiateUtilityRechargeApi();

                }else {

                    Toast.makeText(getApplicationContext(),"Invalid Command",Toast.LENGTH_SHORT).show();

                }

            }
        });


    }

    /**
     * FLAG_NOT_TOUCHABLE makes the window ignore touches while the dialog is up. Each call with
     * true needs a later call with false, or the screen stays unresponsive.
     */
    protected void ShowProgress(boolean status) {
        if (status) {
            myDialog.show();
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } else {
            myDialog.dismiss();
            this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    /**
     * Switches the form to stage two. Disabling the identifier fields keeps the values that were
     * validated, and possibly used for the bill fetch, unchanged up to the recharge request.
     */
    protected void ShowAmountLinear(){
        txtContinue.setText(getString(R.string.continue_payment_text2));
        linearAmount.setVisibility(View.VISIBLE);

        txtRechargeNumber.setEnabled(false);
        txtParam1.setEnabled(false);
        txtParam2.setEnabled(false);
        txtParam3.setEnabled(false);
    }

    protected void initiateUtilityRechargeApi() {

        // When offline, only a toast is shown, and no dialog or request is started.
        if (!MainAppClass.isOnline(Gas2Activity.this)) {
            Toast.makeText(getApplicationContext(), getString(R.string.app_interconnection), Toast.LENGTH_SHORT).show();
        } else {
            try {
                // Showing progress dialog at request time
                ShowProgress(true);

                // The response is JSON. When messagetype is "success" the request number is read
                // from requestno; otherwise the server's message is shown.
                StringRequest stringRequest = new StringRequest(Request.Method.POST, MainAppClass.RechargeAPI, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObj = new JSONObject(response);
                            if (jsonObj.getString("messagetype").toString().equalsIgnoreCase("success")) {
                                returnedRequestNo = jsonObj.getString("requestno");

                                // On success, the PIN screen receives the request number and the
                                // entered number and amount. This activity stays open beneath it.
                                Intent intent=new Intent(Gas2Activity.this,TransactionPinActivity.class);
                                intent.putExtra("ActivityHeaderText",ActivityHeaderText);
                                intent.putExtra("RequestType",RequestType);
                                intent.putExtra("RequestNo",returnedRequestNo);
                                intent.putExtra("RechargeNo",txtRechargeNumber.getText().toString());
                                intent.putExtra("RechargeAmount",txtRechargeAmount.getText().toString());
                                intent.putExtra("OperatorLogoRId",OperatorLogoRId);
                                startActivity(intent);
                            } else {
                                Toast.makeText(getBaseContext(), jsonObj.getString("message"), Toast.LENGTH_LONG).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                        // This runs after the try and catch, so the dialog is dismissed whether
                        // parsing succeeded, failed or returned a non-success type.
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
                        String id = sessionManager.getUserDetails().get("UserId");
                        String token = sessionManager.getUserDetails().get("Token");
                        Map<String, String> params = new HashMap<String, String>();
                        params.put("MemberId", id);
                        params.put("Token", token);
                        params.put("WalletId", MainAppClass.PrimaryWalletId.toString());
                        params.put("RequestType", RequestType);
                        params.put("OperatorCode", OperatorCode);
                        params.put("OperatorName", OperatorName);
                        params.put("RechargeNo", txtRechargeNumber.getText().toString());
                        params.put("STDCode", "");
                        params.put("CustomerAccountNo", "");
                        params.put("Amount", txtRechargeAmount.getText().toString());
                        params.put("STVValue", "0");
                        params.put("RefMobileNo", "");
                        params.put("APITypeId", MainAppClass.RechargeApiTypeId2.toString());
                        params.put("Optional1", txtParam1.getText().toString());
                        params.put("Optional2", txtParam2.getText().toString());
                        params.put("Optional3", txtParam3.getText().toString());

                        return params;
                    }
                };
                // A 20000 ms timeout with 0 retries means Volley posts the request once and
                // reports a timeout as an error instead of resending it.
                stringRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                MySingleton.getInstance(getApplicationContext()).addToRequestqueue(stringRequest);
            } catch (Exception ee) {
                ee.printStackTrace();
                Toast.makeText(getBaseContext(), ee.getMessage(), Toast.LENGTH_LONG).show();
            }
        } //internet else bracket ends
    }

    /**
     * Unlike the recharge request, there is no online check here. The catch also clears the
     * progress state, because ShowProgress(true) ran before the try.
     */
    protected void FetchBill() {

        ShowProgress(true);

        try {
            StringRequest stringRequest = new StringRequest(Request.Method.POST, MainAppClass.UtilityFetchBillAPI, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        JSONObject jsonObj = new JSONObject(response);
                        if (jsonObj.getString("messagetype").toString().equalsIgnoreCase("success")) {
                            // For example, a billamount of "450" parses to 450.0 and fills the
                            // amount as "450.0". A zero or negative amount leaves the field as it
                            // was and shows a toast. In both cases the form then moves to stage
                            // two.
                            Double billAmount = Double.parseDouble(jsonObj.getString("billamount").toString());
                            if(billAmount >0.00)
                                txtRechargeAmount.setText(billAmount.toString());
                            else
                                Toast.makeText(getBaseContext(), "No outstanding is available", Toast.LENGTH_LONG).show();

                            ShowAmountLinear();
                        }else {
                            Toast.makeText(getBaseContext(), jsonObj.getString("message"), Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                        e.printStackTrace();
                    }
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


                    // MemberId and Token are sent empty for the bill fetch. The main number
                    // entered by the user goes out as AccountNo.
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("MemberId", "");
                    params.put("Token", "");
                    params.put("OperatorCode", OperatorCode);
                    params.put("AccountNo", txtRechargeNumber.getText().toString());
                    return params;
                }

            };
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            MySingleton.getInstance(getApplicationContext()).addToRequestqueue(stringRequest);
        } catch (Exception ee) {
            ee.printStackTrace();
            Toast.makeText(getBaseContext(), ee.getMessage(), Toast.LENGTH_LONG).show();
            ShowProgress(false);
        }
    }

    /**
     * The balance is reset to 0.0 first. If logged in, it takes walletbalanceINR from the summary
     * entry whose walletid matches PrimaryWalletId; when several entries match, the last one wins.
     * With no match or no login, the label reads "₹ 0.0".
     */
    protected void setWalletBalance() {
        try {
            WalletBal=0.00;
            if (sessionManager.isLoggedIn()) {
                walletModelList = complexPrefUtils.getWallets(getApplicationContext());
                if (walletModelList != null && walletModelList.WalletSummary!=null) {
                    if (walletModelList.WalletSummary.size() > 0) {
                        for(int i=0; i<walletModelList.WalletSummary.size(); i++){
                            if(walletModelList.WalletSummary.get(i).walletid == MainAppClass.PrimaryWalletId)
                                WalletBal = walletModelList.WalletSummary.get(i).walletbalanceINR;
                        }
                    }
                }
            }
            // Concatenating the Double uses its default string form, so 0.00 shows as "0.0" with
            // no fixed decimal places.
            tvPrimaryWalletBalance.setText("₹ "+WalletBal);
        } catch (Exception ee) {
            Toast.makeText(getApplicationContext(), ee.getMessage(), Toast.LENGTH_LONG).show();
            ee.printStackTrace();
        }
    }
}
