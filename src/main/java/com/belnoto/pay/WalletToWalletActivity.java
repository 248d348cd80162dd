/*
 * Collects a recipient and an amount for a wallet-to-wallet request in two steps on one screen. In
 * step one the typed member id or mobile is posted to the login-id check endpoint. A success reply
 * shows the member name in green and sets ViewNo to 1; NextView then reveals the amount field,
 * locks the id field and relabels the continue button. In step two the amount and login state are
 * checked, and the id, name and amount are handed to TransactionPinActivity. The button's label
 * decides which step a tap runs, and ViewNo decides whether back returns to step one or leaves.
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

public class WalletToWalletActivity extends AppCompatActivity {

    private ImageView imgBack;
    private TextView txtVerification;
    private TextView txtContinue;
    private EditText txtMemberId;
    private EditText txtAmount;
    private LinearLayout linearAmount;
    private LinearLayout linearParam;
    private TextView tvPrimaryWalletBalance;
    private TextView tvMemberName;



    RechargePlanAdapter rechargePlanAdapter;
    SessionManager sessionManager;
    /**
     * Holds the primary wallet balance. setWalletBalance resets it to zero, so it stays 0.0 when
     * logged out or when no stored wallet matches the primary wallet id.
     */
    Double WalletBal=0.0;
    /**
     * Set to true only by a success reply in FetchMemberName, and cleared before each lookup.
     */
    private boolean IsValidMember=false;
    private String ActivityHeaderText="";
    private String returnedRequestNo="";
    /**
     * 0 is the member-id step and 1 is the amount step after a member is verified. NextView draws
     * the screen from this value, and the back button reads it to choose between stepping back and
     * leaving.
     */
    Integer ViewNo=0;

    /**
     * Created once in initializeComponents and reused by ShowProgress for every lookup.
     */
    ProgressDialog myDialog;
    ComplexPrefUtils complexPrefUtils;
    WalletModelList walletModelList;
    /**
     * Each entry becomes one BannerModel in the horizontal strip, so three banners are shown, with
     * the first image repeated.
     */
    Integer[] imgBanner = {
            R.drawable.recharge_banner1,
            R.drawable.recharge_banner2,
            R.drawable.recharge_banner1,


    };
    ArrayList<BannerModel> bannerModels;
    RecyclerView bannerRv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_to_wallet);
        // Must run before setWalletBalance, which uses sessionManager and tvPrimaryWalletBalance
        // set up here.
        initializeComponents();
        setWalletBalance();
    }


    protected  void initializeComponents()
    {
        sessionManager =new SessionManager(getApplicationContext());
        // The dialog is only created here; ShowProgress(true) is what displays it.
        myDialog=DialogsUtils.showProgressDialog(this,getBaseContext().getString(R.string.progress_message));
        complexPrefUtils = new ComplexPrefUtils();
        imgBack=findViewById(R.id.imgBack);
        txtVerification=findViewById(R.id.txtVerification);
        txtContinue=findViewById(R.id.txtContinue);
        bannerRv=findViewById(R.id.rvRechargePlan);
        txtMemberId=findViewById(R.id.txtMemberId);
        txtAmount=findViewById(R.id.txtAmount);
        linearAmount=findViewById(R.id.linearAmount);
        linearParam=findViewById(R.id.linearParam);
        tvPrimaryWalletBalance=findViewById(R.id.tvPrimaryWalletBalance);
        tvMemberName=findViewById(R.id.tvMemberName);
        ActivityHeaderText=getString(R.string.wallet_to_wallet);
        txtVerification.setText(ActivityHeaderText);
        IsValidMember=false;
        // ViewNo is 0 at this point, so the screen opens on step one: amount hidden, id editable,
        // button showing continue_payment_text1.
        NextView();
        LinearLayoutManager horizontalLayout
                = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        bannerRv.setLayoutManager(horizontalLayout);
        bannerRv.setItemAnimator(new DefaultItemAnimator());
        bannerModels=new ArrayList<>();
        for (int i=0;i<imgBanner.length;i++)
        {
            BannerModel detailBannerModel=new BannerModel(imgBanner[i]);
            bannerModels.add(detailBannerModel);
        }
        rechargePlanAdapter=new RechargePlanAdapter(getApplicationContext(),bannerModels);
        bannerRv.setAdapter(rechargePlanAdapter);
        // Listeners are attached last, because they refer to views that are only found above.
        OnClickListeners();
    }

    protected void OnClickListeners()
    {
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // From the amount step, back returns to member entry and unlocks the id field
                // instead of closing the screen.
                if(ViewNo == 1)
                {
                    ViewNo=0;
                    NextView();
                }
                else
                {
                    onBackPressed();
                }

            }
        });

        txtContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                      // The order of checks matters. The member id is required in both steps.
                      // While the label is still the step-one text, a tap only runs the lookup,
                      // and the amount is not checked. In step two the amount must be present and
                      // parse to more than 0; "0" stops at the second amount check.
                      if(!MainAppClass.isNotNull(txtMemberId.getText().toString()))
                        {
                            Toast.makeText(getApplicationContext(),"Please enter "+ getString(R.string.memberid_or_mobile),Toast.LENGTH_SHORT).show();
                        }
                      else if(txtContinue.getText().toString().equals(getString(R.string.continue_payment_text1)))
                      {
                       FetchMemberName();
                      }
                      else if(!MainAppClass.isNotNull(txtAmount.getText().toString()))
                      {
                          Toast.makeText(getApplicationContext(),"Please enter Amount",Toast.LENGTH_SHORT).show();
                      }
                      else if(MainAppClass.parseAmount(txtAmount.getText().toString())<=0)
                      {
                          Toast.makeText(getApplicationContext(),"Please enter Amount",Toast.LENGTH_SHORT).show();
                      }
                      else if(!sessionManager.isLoggedIn())
                        {
                            Intent intent = new Intent(WalletToWalletActivity.this, LoginActivity.class);
                            intent.putExtra("isRedirectToDashboard", false);
                            startActivity(intent);
                        }
                        else if(txtContinue.getText().toString().equals(getString(R.string.continue_payment_text3)))
                        {

                            Intent intent = new Intent(WalletToWalletActivity.this, TransactionPinActivity.class);
                            intent.putExtra("ActivityHeaderText",ActivityHeaderText);
                            intent.putExtra("RequestType",ActivityHeaderText);
                            // RequestNo carries the verified member name as shown in the label,
                            // and RechargeNo carries the typed id.
                            intent.putExtra("RequestNo",tvMemberName.getText().toString());
                            intent.putExtra("RechargeNo",txtMemberId.getText().toString());
                            intent.putExtra("RechargeAmount",txtAmount.getText().toString());
                            intent.putExtra("OperatorLogoRId",0);
                            startActivity(intent);

                        }
                        else
                        {
                            // Reached when the label matches neither step's text.
                            Toast.makeText(getApplicationContext(),"Invalid Command", Toast.LENGTH_SHORT).show();
                        }
            }
        });
    }

    /**
     * While shown, FLAG_NOT_TOUCHABLE makes the window ignore touches, so continue cannot be
     * tapped again during a lookup. Every show must be followed by ShowProgress(false), or the
     * screen stays untouchable.
     */
    protected void ShowProgress(boolean IsShow)
    {
        if(IsShow)
        {
            myDialog.show();
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
        else
        {
            myDialog.dismiss();
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    protected void NextView()
    {
        if(ViewNo==1)
        {
            linearAmount.setVisibility(View.VISIBLE);
            txtContinue.setText(getString(R.string.continue_payment_text3));
            // The id is locked so that the amount goes with the id that was verified.
            txtMemberId.setEnabled(false);
        }
        else
        {
            linearAmount.setVisibility(View.GONE);
            txtContinue.setText(getString(R.string.continue_payment_text1));
            txtMemberId.setEnabled(true);
        }
    }

    /**
     * The lookup is asynchronous. This method returns at once, and the screen only changes later
     * in the response or error listener.
     */
    protected void FetchMemberName()
    {
        IsValidMember=false;
     ShowProgress(true);
        try {
            StringRequest stringRequest = new StringRequest(Request.Method.POST, MainAppClass.CheckLoginIdAvailabilityAPI,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try
                            {
                                JSONObject valueSet = new JSONObject(response);
                                // messagetype is compared with "success" ignoring case. message
                                // holds the member name on success, or the reason on failure,
                                // which is shown both in red and as a toast.
                                if (valueSet.getString("messagetype").toString().equalsIgnoreCase("success")) {
                                    tvMemberName.setTextColor(getResources().getColor(R.color.green));
                                    tvMemberName.setText((valueSet.getString("message").toString()));
                                    IsValidMember=true;
                                    ViewNo=1;
                                    NextView();
                                } else {
                                    tvMemberName.setTextColor(getResources().getColor(R.color.red_dark));
                                    tvMemberName.setText((valueSet.getString("message").toString()));
                                    Toast.makeText(getBaseContext(), valueSet.getString("message"), Toast.LENGTH_LONG).show();
                                }
                            }
                            catch (Exception ex)
                            {
                                Toast.makeText(getApplicationContext(),ex.getMessage(),Toast.LENGTH_LONG).show();
                                ex.printStackTrace();
                            }

                            // Runs after both branches and after a parse error, so the touch block
                            // is always lifted once a reply arrives.
                            ShowProgress(false);
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            Toast.makeText(getApplicationContext(),error.getMessage(), Toast.LENGTH_LONG).show();
                            // A network failure or timeout also lifts the touch block; the screen
                            // stays on step one.
                            ShowProgress(false);
                            error.printStackTrace();
                        }
                    }) {
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new HashMap<>();
                    params.put("LoginId", txtMemberId.getText().toString());
                    return params;
                }
            };
            // A 20000 ms timeout with 0 retries gives one attempt; a request with no reply reaches
            // onErrorResponse after about 20 seconds.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            MySingleton.getInstance(getApplicationContext()).addToRequestqueue(stringRequest);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            Toast.makeText(getBaseContext(), ex.getMessage(), Toast.LENGTH_LONG).show();
            ShowProgress(false);
        }
    }

    protected void setWalletBalance()
    {
        try {
            WalletBal=0.00;

            // Logged-out users skip the stored wallets and see 0.0.
            if(sessionManager.isLoggedIn())
            {
                walletModelList = complexPrefUtils.getWallets(getApplicationContext());
                if (walletModelList != null && walletModelList.WalletSummary != null && walletModelList.WalletSummary.size() > 0) {
                    for (int i = 0; i < walletModelList.WalletSummary.size(); i++) {
                        // Every entry is scanned, so if several share the primary wallet id the
                        // last one's balance is shown.
                        if(walletModelList.WalletSummary.get(i).walletid== MainAppClass.PrimaryWalletId )
                        {
                            WalletBal=walletModelList.WalletSummary.get(i).walletbalanceINR;
                        }
                    }
                }
            }
            // String.valueOf prints the Double as is, e.g. 1250.5 shows as "₹ 1250.5" and zero as
            // "₹ 0.0".
            tvPrimaryWalletBalance.setText("\u20b9 " +String.valueOf(WalletBal));
        }
        catch (Exception ex){
            // A failure reading the stored wallets shows the message, and the balance label keeps
            // its previous text.
            Toast.makeText(getApplicationContext(),ex.getMessage(),Toast.LENGTH_LONG).show();
            ex.printStackTrace();
        }
        }
}
