/*
 * An activity that shows the signed-in member's transactions as a list that pages in as the user
 * scrolls. onCreate builds the views and the adapter, then FillTransactions posts page 1 with the
 * member id, token and page index taken from SessionManager. On success the response sets the
 * total page count, appends that page's rows to the shared list and notifies the inserted range.
 * onLoadMore fetches the next page only while pageIndex is below that total. A progress dialog
 * that blocks touch covers each request and is dismissed after success, a server message, a parse
 * failure or a network error.
 */
package com.belnoto.pay.fragment;

import android.app.ProgressDialog;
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
import com.belnoto.pay.R;
import com.belnoto.pay.adapter.AccountVr1Adapter;
import com.belnoto.pay.logic.ComplexPrefUtils;
import com.belnoto.pay.logic.DialogsUtils;
import com.belnoto.pay.logic.EndlessRecyclerViewScrollListener;
import com.belnoto.pay.logic.MainAppClass;
import com.belnoto.pay.logic.MySingleton;
import com.belnoto.pay.logic.SessionManager;
import com.belnoto.pay.model.TransactionsModel;
import com.belnoto.pay.model.WalletModelList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class AccountStatementVr1Fragment extends AppCompatActivity {

    private ImageView imgBack;
    private TextView txtVerification, tvWalletBalance;
    RecyclerView statementRv;
    ArrayList<TransactionsModel> transactionsModels;
    AccountVr1Adapter accountVr1Adapter;
    ProgressDialog myDialog;
    ComplexPrefUtils complexPrefUtils;
    SessionManager sessionManager;
    WalletModelList walletModelList;
    Double WalletBal = 0.0;
    /**
     * This is the 1-based page that the next request asks for. getParams reads it when the request
     * is built, so it must be raised before FillTransactions runs.
     */
    Integer pageIndex = 1;
    /**
     * This holds the total page count from the last successful response. It stays 0 until the
     * first page arrives, so onLoadMore sends nothing before then.
     */
    Integer pageIndexUpTo = 0;
    private EndlessRecyclerViewScrollListener scrollListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_statement_vr1);
        // FLAG_LAYOUT_NO_LIMITS lets the window's content extend past the screen decorations.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        // This call must come first, because FillTransactions and its callbacks use the dialog,
        // adapter and session manager that it creates.
        initializeComponents();
        FillTransactions();
    }

    protected void initializeComponents() {
        sessionManager = new SessionManager(getApplicationContext());
        // The dialog is created once here and shown or dismissed by every ShowProgress call.
        myDialog = DialogsUtils.showProgressDialog(this, getBaseContext().getString(R.string.progress_message));
        complexPrefUtils = new ComplexPrefUtils();

        imgBack = findViewById(R.id.imgBack);
        txtVerification = findViewById(R.id.txtVerification);
        statementRv = findViewById(R.id.rvAccountStatement);
        tvWalletBalance = findViewById(R.id.tvWalletBalance);
        txtVerification.setText(getString(R.string.account_statement));

        OnClickListeners();

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        statementRv.setLayoutManager(mLayoutManager);
        statementRv.setItemAnimator(new DefaultItemAnimator());
        // The adapter shares this list, so new pages reach the screen only by being added here and
        // then notified.
        transactionsModels = new ArrayList<>();
        accountVr1Adapter = new AccountVr1Adapter(this, transactionsModels);
        statementRv.setAdapter(accountVr1Adapter);

        // Adds the scroll listener to RecyclerView
        statementRv.addOnScrollListener(new EndlessRecyclerViewScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // Example: the server reports TotalPageCount 3. Scrolling fetches page 2, then
                // page 3. At page 3 the test 3 < 3 fails, so no more requests go out.
                if(pageIndex  < pageIndexUpTo){
                    pageIndex++;
                    FillTransactions();
                }
            }
        });


    }

    protected void OnClickListeners() {
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    protected void ShowProgress(boolean flag) {
        if (flag) {
            myDialog.show();
            // FLAG_NOT_TOUCHABLE blocks touches on the whole window while a request is pending.
            // The false branch clears it.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } else {
            myDialog.dismiss();
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    protected void FillTransactions() {
        ShowProgress(true);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, MainAppClass.TransactionListAPI, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getString("messagetype").toString().equalsIgnoreCase("success")) {
                        // This is updated on every successful page, so the most recent server
                        // total decides how far scrolling can page.
                        pageIndexUpTo =Integer.parseInt(jsonObject.getString("TotalPageCount").toString());
                        Gson gson = new Gson();
                        ArrayList<TransactionsModel> objTransactions = gson.fromJson(jsonObject.getJSONArray("TransactionList").toString(), new TypeToken<ArrayList<TransactionsModel>>() {
                        }.getType());

                        // The count is read before addAll so that it is the index of the first new
                        // row. With 20 rows shown and 10 arriving, the start is 20 and the count
                        // is 10.
                        Integer StartNumber=accountVr1Adapter.getItemCount();

                        transactionsModels.addAll(objTransactions);
                        accountVr1Adapter.notifyItemRangeInserted(StartNumber, objTransactions.size());
                    } else {
                        Toast.makeText(getBaseContext(), jsonObject.getString("message"), Toast.LENGTH_LONG).show();
                    }
                } catch (Exception ex) {
                    // A missing key, a bad number or malformed JSON ends here. Control still falls
                    // through to ShowProgress(false), so the dialog does not stay open.
                    ex.printStackTrace();
                    Toast.makeText(getApplicationContext(), ex.getMessage(), Toast.LENGTH_LONG).show();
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
                // Volley calls getParams when it builds the request body, so the session values
                // and pageIndex are read at send time. The parameters go as form fields.
                String MemberId = sessionManager.getUserDetails().get("UserId");
                String Token = sessionManager.getUserDetails().get("Token");
                Map<String, String> params = new HashMap<String, String>();
                params.put("MemberId", MemberId);
                params.put("Token", Token);
                params.put("PageIndex", String.valueOf(pageIndex));
                return params;
            }
        };
        // This uses a 20-second timeout, zero retries and a backoff multiplier of 1.0, so a slow
        // reply fails once instead of resending the POST.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0f));
        // Sending is asynchronous. The listeners above run later, once the response or error
        // arrives.
        MySingleton.getInstance(getApplicationContext()).addToRequestqueue(stringRequest);
    }
}
