/*
 * Loads the recharge plans for an operator and circle passed as intent extras and shows each plan
 * category as a tab over a ViewPager. onCreate sets up the views, reads the extras and calls
 * FillRechargePlans, which posts the request. On a "success" reply, Gson parses the
 * rechargeplanwithcategory array, and BindTabs adds one tab per category and hands the list to
 * RechargePlanTabAdapter. The progress dialog keeps the window untouchable until a reply or error
 * arrives.
 */
package com.belnoto.pay;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belnoto.pay.adapter.RechargePlanTabAdapter;
import com.belnoto.pay.logic.ComplexPrefUtils;
import com.belnoto.pay.logic.DialogsUtils;
import com.belnoto.pay.logic.MainAppClass;
import com.belnoto.pay.logic.MySingleton;
import com.belnoto.pay.logic.SessionManager;
import com.belnoto.pay.model.RechargePlanCategory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class MobileRechargePlanActivity extends AppCompatActivity {
    SessionManager sessionManager;
    ComplexPrefUtils complexPrefUtils;
    ProgressDialog myDialog;

    /**
     * The "" defaults are replaced in onCreate by getStringExtra, which returns null when an extra
     * is absent.
     */
    String OperatorCode = "", CircleCode="";

    TabLayout tabLayout;
    ViewPager viewPager;
    private ImageView imgBack;
    private TextView txtVerification;
    RechargePlanTabAdapter tabAdapter;
    private ArrayList<RechargePlanCategory> rechargePlanCategories;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_recharge_plan);
        initializeComponents();

        // The extras must be read before FillRechargePlans, because getParams reads these fields
        // when Volley builds the body.
        OperatorCode = getIntent().getStringExtra("OperatorCode");
        CircleCode = getIntent().getStringExtra("CircleCode");

        FillRechargePlans();
    }

    protected void initializeComponents() {
        sessionManager = new SessionManager(getApplicationContext());
        myDialog = DialogsUtils.showProgressDialog(this, getBaseContext().getString(R.string.progress_message));
        complexPrefUtils = new ComplexPrefUtils();
        imgBack = findViewById(R.id.imgBack);
        txtVerification = findViewById(R.id.txtVerification);
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        txtVerification.setText(getString(R.string.activity_header_mobilerechargePlan));
        OnClickListeners();
    }

    protected void OnClickListeners(){

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    protected void ShowProgress(boolean status) {
        if (status) {
            myDialog.show();
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } else {
            myDialog.dismiss();
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    protected void FillRechargePlans(){
        // Reset before the request so the field is a non-null, empty list even when the request
        // fails.
        rechargePlanCategories = new ArrayList<>();
        ShowProgress(true);
        try{
            StringRequest stringRequest = new StringRequest(Request.Method.POST, MainAppClass.UtilityOperatorPlansAPI,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                // Any other messagetype shows the server's message, and no tabs
                                // are built.
                                if(jsonObject.getString("messagetype").toString().equalsIgnoreCase("success")){
                                    Gson gson = new Gson();
                                    // The TypeToken gives Gson the full
                                    // ArrayList<RechargePlanCategory> type, which is lost to
                                    // erasure in a plain class literal, so the elements come back
                                    // as RechargePlanCategory objects.
                                    rechargePlanCategories = gson.fromJson(jsonObject.getJSONArray("rechargeplanwithcategory").toString(), new TypeToken<ArrayList<RechargePlanCategory>>() {}.getType());
                                    BindTabs();
                                }else{
                                    Toast.makeText(getBaseContext(), jsonObject.getString("message"), Toast.LENGTH_LONG).show();
                                }
                            }catch (Exception e){
                                Toast.makeText(getApplicationContext(),e.getMessage(), Toast.LENGTH_LONG).show();
                                e.printStackTrace();
                            }
                            // Runs after success, server failure and caught exceptions alike, so
                            // the dialog is always closed once a reply arrives.
                            ShowProgress(false);
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            Toast.makeText(getApplicationContext(),error.getMessage(), Toast.LENGTH_LONG).show();
                            ShowProgress(false);
                            error.printStackTrace();
                        }
                    }) {
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    // Member id and token go out as empty strings rather than session values. The
                    // intent's CircleCode is sent under the key "CircleId".
                    String MemberId = "";
                    String token = "";
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("MemberId", MemberId);
                    params.put("Token", token);
                    params.put("OperatorCode", OperatorCode);
                    params.put("CircleId", CircleCode);
                    return params;
                }
            };
            // One 20-second attempt with no retries.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(20000,0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            MySingleton.getInstance(getApplicationContext()).addToRequestqueue(stringRequest);
        }catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getBaseContext(),e.getMessage(), Toast.LENGTH_LONG).show();
            ShowProgress(false);
        }

    }

    /**
     * With an empty list nothing happens: no tabs and no adapter. With three categories, three
     * tabs are added, and a tab count of 3, if the layout started with no tabs, goes to the
     * adapter along with the list.
     */
    protected void BindTabs(){
        if(rechargePlanCategories.size()>0){
            for(RechargePlanCategory rechargePlanCategory : rechargePlanCategories){
                tabLayout.addTab(tabLayout.newTab().setText(rechargePlanCategory.CategoryName));
            }
            tabAdapter = new RechargePlanTabAdapter(getSupportFragmentManager(), tabLayout.getTabCount(), rechargePlanCategories);
            viewPager.setAdapter(tabAdapter);
            tabLayout.setupWithViewPager(viewPager);

            // Selecting a tab moves the pager to the same position; unselect and reselect are
            // ignored.
            tabLayout.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    viewPager.setCurrentItem(tab.getPosition());
                }
                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                }
                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            });
        }
    }
}
