/*
 * Signs a member in and then either opens the home page or simply closes. CallLogin checks
 * connectivity and that both fields are filled, then posts the login id and password with Volley.
 * When the reply's messagetype is "success", it stores the returned member details through
 * SessionManager and calls CallAnotherActivity. That method reads the isRedirectToDashboard intent
 * flag. When the flag is set, it fires a wallet summary request (GetWalletBalance) and starts
 * HomePageActivity; in every case it finishes this activity. While a request is pending,
 * ShowProgress shows the dialog and makes the window untouchable, and each listener turns that off
 * again.
 */
package com.belnoto.pay;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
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
import com.belnoto.pay.logic.ComplexPrefUtils;
import com.belnoto.pay.logic.DialogsUtils;
import com.belnoto.pay.logic.MainAppClass;
import com.belnoto.pay.logic.MySingleton;
import com.belnoto.pay.logic.SessionManager;
import com.belnoto.pay.model.WalletModelList;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class LoginActivity extends AppCompatActivity {

    SessionManager sessionManager;
    ComplexPrefUtils complexPrefUtils;
    ProgressDialog myDialog;

    EditText txtLoginId, txtPassword;
    TextView btn_ForgotPassword, btn_Skip;
    Button btn_login;
    /**
     * Starts true, and onCreate replaces it with the intent extra of the same name, which also
     * defaults to true. A caller that passes false gets this activity closed after login or skip
     * without the home page being opened.
     */
    boolean isRedirectToDashboard = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // None of this setup reads isRedirectToDashboard, and the listeners only read it when
        // clicked, so reading the extra afterwards is enough.
        initializeComponents();
        isRedirectToDashboard = getIntent().getBooleanExtra("isRedirectToDashboard" , true);
    }

    /**
     * Creates the session and preference helpers and the single progress dialog that every
     * ShowProgress call reuses, then attaches the button listeners.
     */
    protected void initializeComponents() {
        sessionManager = new SessionManager(getApplicationContext());
        myDialog = DialogsUtils.showProgressDialog(this, getBaseContext().getString(R.string.progress_message));
        complexPrefUtils = new ComplexPrefUtils();
        btn_login = findViewById(R.id.btn_login);
        btn_Skip = findViewById(R.id.btn_Skip);
        btn_ForgotPassword = findViewById(R.id.btn_ForgotPassword);
        txtLoginId =findViewById(R.id.txtLoginId);
        txtPassword = findViewById(R.id.txtPassword);
        ButtonClick();
    }

    /**
     * Skip takes the same route as a successful login, CallAnotherActivity, but without calling
     * the login endpoint first.
     */
    protected void ButtonClick() {
        btn_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CallLogin();
            }
        });

        btn_Skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CallAnotherActivity();
            }
        });

        btn_ForgotPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

    }

    /**
     * Calls must be paired. After ShowProgress(true), the window ignores touches until
     * ShowProgress(false) clears FLAG_NOT_TOUCHABLE, so every path that ends a request has to call
     * it with false.
     */
    protected void ShowProgress(boolean status) {
        if (status) {
            myDialog.show();
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } else {
            myDialog.dismiss();
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    /**
     * Back just closes this screen; no home page is opened.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Does nothing beyond a toast when offline. Otherwise it validates the form and, if valid,
     * enqueues the login POST, whose listeners do the rest asynchronously.
     */
    protected void CallLogin(){
        if (!MainAppClass.isOnline(getApplicationContext())) {
            Toast.makeText(getApplicationContext(),getString(R.string.app_interconnection), Toast.LENGTH_SHORT).show();
        } else {
            // The id is checked before the password, so at most one toast appears. With both
            // fields empty, only the id message shows.
            Boolean isValid = false;
            if(!MainAppClass.isNotNull(txtLoginId.getText().toString())){
                Toast.makeText(getApplicationContext(),"Please enter Member Id or Mobile Number",Toast.LENGTH_SHORT).show();
            }else if(!MainAppClass.isNotNull(txtPassword.getText().toString())){
                Toast.makeText(getApplicationContext(),"Please enter Password",Toast.LENGTH_SHORT).show();
            }else{
                isValid = true;
            }
            if (isValid) {
                try {
                    ShowProgress(true);
                    StringRequest stringRequest = new StringRequest(Request.Method.POST, MainAppClass.LoginAPI,
                            new Response.Listener<String>() {
                                @Override
                                public void onResponse(String response) {
                                    try {
                                        JSONObject jsonObject = new JSONObject(response);
                                        // getString throws if a key is missing from the reply. The
                                        // catch below turns that into a toast of the exception
                                        // message.
                                        if (jsonObject.getString("messagetype").toString().equalsIgnoreCase("success")) {
                                            // The six values are passed by position, so their
                                            // order here must match the parameter order of
                                            // createLoginSession.
                                            sessionManager.createLoginSession(
                                                    jsonObject.getString("memberid"),
                                                    jsonObject.getString("token"),
                                                    jsonObject.getString("loginid"),
                                                    jsonObject.getString("membername"),
                                                    jsonObject.getString("membermobile"),
                                                    jsonObject.getString("memberemail"));
                                            CallAnotherActivity();
                                        } else {
                                            Toast.makeText(getBaseContext(), jsonObject.getString("message"), Toast.LENGTH_LONG).show();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                                    }
                                    // Runs after the success branch, the failure toast and any
                                    // caught exception alike, so the dialog is closed once any
                                    // reply arrives.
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
                            Map<String, String> params = new HashMap<String, String>();
                            params.put("LoginId", txtLoginId.getText().toString() );
                            params.put("Password", txtPassword.getText().toString());
                            return params;
                        }
                    };
                    // 20000 ms timeout with 0 retries: one attempt that gives up after 20 seconds,
                    // so the backoff multiplier has no effect.
                    stringRequest.setRetryPolicy(new DefaultRetryPolicy(20000,0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                    MySingleton.getInstance(getApplicationContext()).addToRequestqueue(stringRequest);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(getBaseContext(),e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * With the flag true, the wallet request is only enqueued and not awaited, so the home page
     * can open before the wallet data is stored.
     */
    protected void CallAnotherActivity() {
        if(isRedirectToDashboard){
            GetWalletBalance();
            Intent intent = new Intent(LoginActivity.this, HomePageActivity.class);
            // setFlags replaces any existing flags with CLEAR_TOP, then addFlags adds NEW_TASK
            // alongside it.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        finish();
    }

    /**
     * Posts the member id and token from the session to the wallet summary endpoint. A "success"
     * reply is stored through ComplexPrefUtils; anything else is only logged.
     */
    protected void GetWalletBalance(){
        try{
            StringRequest stringRequest = new StringRequest(Request.Method.POST, MainAppClass.WalletSummaryAPI,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                // The whole reply string, not a sub-array, is parsed by Gson into
                                // WalletModelList. Other messagetype values are ignored without a
                                // message to the user.
                                if (jsonObject.getString("messagetype").toString().equalsIgnoreCase("success")){
                                    Gson gson = new Gson();
                                    WalletModelList wallet = gson.fromJson(response, WalletModelList.class);
                                    complexPrefUtils.setWallets(getApplicationContext(),wallet);
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                            ShowProgress(false);
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            ShowProgress(false);
                            error.printStackTrace();
                        }
                    }) {
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    // Both values come from the map returned by getUserDetails, keyed "UserId" and
                    // "Token". They are read when the body is built, after any createLoginSession
                    // call in the login reply.
                    String MemberId = sessionManager.getUserDetails().get("UserId");
                    String token = sessionManager.getUserDetails().get("Token");
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("MemberId", MemberId);
                    params.put("Token", token);
                    return params;
                }
            };
            // Same single 20-second attempt as the login request.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(20000,0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            MySingleton.getInstance(getApplicationContext()).addToRequestqueue(stringRequest);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }


}
