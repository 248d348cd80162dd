/*
 * Shows a list of billers for one utility category and opens that category's bill screen when a
 * biller is tapped. onCreate reads the category header from the launching intent.
 * initializeComponents binds the views and derives an upper-cased request type from that header.
 * FillOperator then POSTs the request type to the operator-code endpoint through Volley. While the
 * request runs, a progress dialog is shown and the window ignores touches, and each response,
 * error or setup-failure path turns this off again. A successful reply is parsed with Gson into
 * the operator list, which backs a new adapter whose click listener forwards the chosen operator's
 * fields to the next activity.
 */
package com.belnoto.pay;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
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
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belnoto.pay.adapter.BillerRecyclerAdapter;
import com.belnoto.pay.adapter.RecyclerAdapter_MobileOperator;
import com.belnoto.pay.logic.ComplexPrefUtils;
import com.belnoto.pay.logic.DialogsUtils;
import com.belnoto.pay.logic.MainAppClass;
import com.belnoto.pay.logic.MySingleton;
import com.belnoto.pay.logic.SessionManager;
import com.belnoto.pay.model.RechargeOperator;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class BillerListActivity extends AppCompatActivity {

    SessionManager sessionManager;
    ProgressDialog myDialog;
    ComplexPrefUtils complexPrefUtils;
    /**
     * ActivityHeaderText is the category label taken from the intent. RequestType is its
     * upper-case form, sent to the server as OperatorType and passed on to the next screen.
     */
    String ActivityHeaderText="",RequestType="";

    private ImageView imgBack;
    private TextView txtVerification;
    private RecyclerView rvBillers;
    private BillerRecyclerAdapter billerRecyclerAdapter;
    /**
     * Starts as an empty list and is replaced by the parsed server list; the click handler indexes
     * into whichever list this field holds at tap time.
     */
    private ArrayList<RechargeOperator> rechargeOperators;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_biller_list);
        try{
            // The header must be supplied as an extra: getStringExtra returns null when it is
            // absent, and initializeComponents calls toUpperCase on the value.
            ActivityHeaderText=getIntent().getStringExtra("ActivityHeaderText");
        }
        catch (Exception e)
        {
            e.printStackTrace();
            Toast.makeText(getBaseContext(), e.getMessage(), Toast.LENGTH_LONG).show();
        }
        // initializeComponents must run before FillOperator, because FillOperator uses rvBillers,
        // myDialog and RequestType, which are all set there.
        initializeComponents();
        FillOperator();
    }

    protected void initializeComponents()
    {
        sessionManager = new SessionManager(getApplicationContext());
        myDialog = DialogsUtils.showProgressDialog(BillerListActivity.this, getBaseContext().getString(R.string.progress_message));
        complexPrefUtils=new ComplexPrefUtils();
        imgBack =findViewById(R.id.imgBack);
        txtVerification = findViewById(R.id.txtVerification);
        rvBillers = findViewById(R.id.rvBillers);
        LinearLayoutManager billersLayoutManager = new LinearLayoutManager(getApplicationContext());
        rvBillers.setLayoutManager(billersLayoutManager);
        rvBillers.setItemAnimator(new DefaultItemAnimator());
        txtVerification.setText(ActivityHeaderText);
        // For example, a header of "Gas" becomes the request type "GAS".
        RequestType=ActivityHeaderText.toUpperCase();
        OnClickListeners();
    }

    protected void OnClickListeners()
    {
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }


    /**
     * Passing true shows the dialog and sets FLAG_NOT_TOUCHABLE so the window drops touch events
     * during a request. Passing false undoes both, so each true call needs a matching false call
     * or the screen stays blocked.
     */
    protected void ShowProgress(boolean bFlag) {
        if (bFlag) {
            myDialog.show();
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
        else
        {
            myDialog.dismiss();
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    protected void FillOperator() {
        // An empty list and adapter are attached first so the RecyclerView has an adapter before
        // the reply arrives; a successful reply replaces both.
        rechargeOperators=new ArrayList<>();
        billerRecyclerAdapter = new BillerRecyclerAdapter(getApplicationContext(),rechargeOperators);
        rvBillers.setAdapter(billerRecyclerAdapter);
        //show loader before request
        ShowProgress(true);
        try {
            StringRequest stringRequest = new StringRequest(Request.Method.POST, MainAppClass.UtilityOperatorCodeAPI,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {

                                // Volley delivers this callback on the main thread, so views can
                                // be updated here. A missing "messagetype", "message" or
                                // "operators" key makes getString or getJSONArray throw; the catch
                                // below then shows the error as a toast.
                                JSONObject jsonObject = new JSONObject(response);
                                if (jsonObject.getString("messagetype").toString().equalsIgnoreCase("success")) {
                                    Gson gson = new Gson();
                                    //Parse operator list
                                    Type rechargeOperatorsType = new TypeToken<ArrayList<RechargeOperator>>() {
                                    }.getType();
                                    // TypeToken keeps the generic element type, which
                                    // ArrayList.class alone would lose to erasure, so Gson builds
                                    // RechargeOperator objects rather than maps.
                                    rechargeOperators = gson.fromJson(jsonObject.getJSONArray("operators").toString(), rechargeOperatorsType);
                                    //Fill and recall Recycler
                                    billerRecyclerAdapter = new BillerRecyclerAdapter(getApplicationContext(),rechargeOperators, new RecyclerAdapter_MobileOperator.MyClickListener() {
                                        @Override
                                        public void onItemClick(int position, View v) {
                                            // position comes from the adapter built on this same
                                            // list, so it indexes the operator that was tapped.
                                            RechargeOperator mainOperator = rechargeOperators.get(position);
                                            Intent intent=null;
                                            if(ActivityHeaderText.equals(getString(R.string.utility_Text_DTH))){
                                                //DTH opens no follow-up screen
                                            }
                                            else if(ActivityHeaderText.equals(getString(R.string.utility_Text_Landline)))
                                            {
                                                intent = new Intent(BillerListActivity.this, LandlineRecharge2Activity.class);
                                            }
                                            else if(ActivityHeaderText.equals(getString(R.string.utility_Text_Broadband)))
                                            {
                                                intent = new Intent(BillerListActivity.this, Broadband2Activity.class);
                                            }
                                            else if(ActivityHeaderText.equals(getString(R.string.utility_Text_Electricity)))
                                            {
                                                intent = new Intent(BillerListActivity.this, Electricity2Activity.class);
                                            }
                                            else if(ActivityHeaderText.equals(getString(R.string.utility_Text_Gas)))
                                            {
                                                intent = new Intent(BillerListActivity.this, Gas2Activity.class);
                                            }
                                            else if(ActivityHeaderText.equals(getString(R.string.utility_Text_Water)))
                                            {
                                                intent = new Intent(BillerListActivity.this, Water2Activity.class);
                                            }
                                            else if(ActivityHeaderText.equals(getString(R.string.utility_Text_Insurance)))
                                            {
                                                intent = new Intent(BillerListActivity.this, Insurance2Activity.class);
                                            }
                                            // A header that matches none of the listed categories
                                            // also leaves intent null, so the tap starts nothing.
                                            if(intent!=null){
                                                // These extra keys are the contract with the
                                                // follow-up screen; renaming a key here requires
                                                // changing it where it is read as well.
                                                intent.putExtra("ActivityHeaderText", ActivityHeaderText);
                                                intent.putExtra("RequestType", RequestType);
                                                intent.putExtra("OperatorCode", mainOperator.operatorcode);
                                                intent.putExtra("OperatorName", mainOperator.operatorname);
                                                intent.putExtra("MainParameter", mainOperator.mainparam);
                                                intent.putExtra("Optional1", mainOperator.optional1);
                                                intent.putExtra("Optional2", mainOperator.optional2);
                                                intent.putExtra("Optional3", mainOperator.optional3);
                                                intent.putExtra("MinLen", mainOperator.min);
                                                intent.putExtra("MaxLen", mainOperator.max);
                                                intent.putExtra("FetchBill", mainOperator.fetchbill);
                                                intent.putExtra("BBPS", mainOperator.bbps);
                                                startActivity(intent);
                                            }
                                        }
                                    });
                                    // Replaces the empty placeholder adapter set before the
                                    // request with one that holds the parsed list and the click
                                    // listener.
                                    rvBillers.setAdapter(billerRecyclerAdapter);
                                }
                                else
                                    Toast.makeText(getBaseContext(), jsonObject.getString("message").toString(), Toast.LENGTH_LONG).show();

                            } catch (Exception e) {
                                Toast.makeText(getApplicationContext(),e.getMessage(), Toast.LENGTH_LONG).show();
                                e.printStackTrace();
                            }
                            //loader dismiss here always
                            ShowProgress(false);
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // Timeouts and HTTP or network failures arrive here instead of
                            // onResponse, so the loader must be cleared here as well.
                            Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
                            //loader dismiss here always
                            ShowProgress(false);
                            error.printStackTrace();
                        }
                    }) {
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("MemberId", "");
                    params.put("Token", "");
                    params.put("OperatorType", RequestType);
                    return params;
                }
            };
            // Sets a 20000 ms initial timeout and 0 retries, so a slow request fails once to the
            // error listener instead of being sent again.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            // Hands the request to the queue from MySingleton. The method returns at once, and one
            // of the listeners runs when the request completes.
            MySingleton.getInstance(getApplicationContext()).addToRequestqueue(stringRequest);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getBaseContext(), e.getMessage(), Toast.LENGTH_LONG).show();
            //loader dismiss here always
            ShowProgress(false);
        }
    }

}
