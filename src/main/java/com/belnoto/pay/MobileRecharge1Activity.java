/*
 * Runs a mobile recharge screen in two stages. At stage 0 the user types or picks a 10-digit
 * number, which posts an operator lookup. A successful response fills the shared operator, circle
 * and plan-type fields and switches the screen to stage 1, where the number is frozen and an
 * amount can be entered. Operator and circle lists are loaded with Volley when the activity is
 * created and back a two-panel dialog for choosing them by hand. Plans come from a child activity
 * and postpaid bills from a bill-fetch request, and both write into the amount field. Continue
 * checks the inputs and posts a recharge request, then opens the PIN screen with the returned
 * request number. A blocking progress dialog is shown while each request runs.
 */
package com.belnoto.pay;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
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
import com.belnoto.pay.adapter.RechargePlanAdapter;
import com.belnoto.pay.adapter.RecyclerAdapter_MobileOperator;
import com.belnoto.pay.adapter.RecyclerAdapter_MobileOperatorCircle;
import com.belnoto.pay.logic.ComplexPrefUtils;
import com.belnoto.pay.logic.DialogsUtils;
import com.belnoto.pay.logic.MainAppClass;
import com.belnoto.pay.logic.MySingleton;
import com.belnoto.pay.logic.SessionManager;
import com.belnoto.pay.model.BannerModel;
import com.belnoto.pay.model.RechargeOperator;
import com.belnoto.pay.model.RechargeOperatorCircle;
import com.belnoto.pay.model.RechargePlanCategory;
import com.belnoto.pay.model.WalletModelList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Implements View.OnClickListener only for the two prepaid/postpaid radio buttons. Every other
 * view gets its own anonymous listener in OnClickListeners.
 */
public class MobileRecharge1Activity extends AppCompatActivity implements View.OnClickListener {

    private ImageView imgBack;
    private TextView txtVerification;
    RadioButton rd_prepaid, rd_postpaid;
    /**
     * These three panels hold the stage layout. Stage 0 shows only linearNumber. Stage 1 hides it
     * and shows the frozen-number panel and the amount panel.
     */
    private LinearLayout linearNumber, linearNumberFreeze, linearAmount;

    /**
     * A horizontal banner strip, bound to the rvRechargePlan view. It is fed one BannerModel per
     * entry of imgBanner.
     */
    RecyclerView bannerRv;
    ArrayList<BannerModel> bannerModels;
    RechargePlanAdapter rechargePlanAdapter;

    /**
     * One dialog with two panels, linearOperator and linearCircle. Picking an operator hides the
     * first panel and shows the second, and picking a circle dismisses the dialog.
     */
    private Dialog popOperatorDialog;
    private TextView txtVerificationOpr;
    private ImageView imgBackOpr;
    private LinearLayout linearOperator, linearCircle;

    private RecyclerView recylOperatorList, recylOperatorCircleList;
    private RecyclerView.LayoutManager layoutManagerOpr, layoutManagerOprCircle;
    private RecyclerView.Adapter recAdaptOpr, recAdaptOprcircle;

    /**
     * Drawable ids shown in the banner strip, in this order. The first and third entries are the
     * same image.
     */
    Integer[] imgBanner = new Integer[]{
            R.drawable.recharge_banner1,
            R.drawable.recharge_banner2,
            R.drawable.recharge_banner1
    };

    /**
     * Reads the cached wallet list that setWalletBalance searches.
     */
    ComplexPrefUtils complexPrefUtils;
    WalletModelList walletModelList;
    /**
     * Reset to 0.0 on every setWalletBalance call, and stays there when the user is logged out or
     * no wallet matches the primary id.
     */
    Double WalletBal;
    private TextView tvPrimaryWalletBalance;

    private EditText txtRechargeNumber, txtRechargeAmount;
    private TextView txtContinue, tvRechargeNumber, tvRechargeOperator;
    private TextView btn_ChangeOperator, btn_BrowsePlan;

    /**
     * Holds the requestno from a successful recharge response and is handed to the PIN activity.
     */
    String returnedRequestNo = "";
    /**
     * Shared state that the lookup response, the dialog clicks and the request parameters all read
     * and write. The text watcher and the stage-1 back button clear all of it except RequestType.
     * RechargeNo is set only once the input has exactly 10 characters, and RequestType is always
     * PREPAIDNAME or POSTPAIDNAME.
     */
    String RechargeNo = "", OperatorName = "", OperatorCode = "", PlanType = "", CircleState = "", CircleCode = "", deserializedRechargePlan = "", RequestType = "";
    String PREPAIDNAME = "PREPAID";
    String POSTPAIDNAME = "POSTPAID";
    /**
     * Resource id taken from the operator_logos array by ShowOperatorLogo. It is 0 until some
     * operator matches, keeps its last value when none does, and is passed to the PIN screen.
     */
    Integer OperatorLogoRId = 0;
    private TextView tvPlanDetail;
    /**
     * Parsed from the lookup response. It also decides whether the lookup or the bill fetch hides
     * the progress dialog.
     */
    Boolean IsPostPaid = false;
    /**
     * 0 means number entry and 1 means a lookup has succeeded. The back arrow and Continue branch
     * on it, and only GetOperatorLookup sets it to 1.
     */
    private Integer ViewNo = 0;
    /**
     * Index 0 holds "Select Operator", and index i+1 holds the name of operator i. For three
     * operators the length is 4.
     */
    String[] rechargeOperatorArray;

    /**
     * Starts as an empty list and is replaced by the parsed server list. Adapter clicks index into
     * it by position, and ShowOperatorLogo relies on its order to pick a logo.
     */
    private ArrayList<RechargeOperator> rechargeOperators;
    /**
     * Starts empty and is replaced by the parsed circle list. GetCircleCodeByName can only match
     * once this response has arrived.
     */
    private ArrayList<RechargeOperatorCircle> rechargeOperatorCircles;

    /**
     * Reset to an empty list on each FillRechargePlans call and replaced by the parsed category
     * array on success.
     */
    private ArrayList<RechargePlanCategory> rechargePlanCategories;

    SessionManager sessionManager;
    ProgressDialog myDialog;
    /**
     * Request codes 1 and 0 are distinct so onActivityResult can tell the contact picker from the
     * plan screen.
     */
    private static final int PICK_CONTACT = 1;
    private Spinner sp_operator;
    private ImageView btn_ContactList, imgMobOprLogo;

    // Activity request codes (used for onActivityResult)
    private static final int RECHARGEACTIVITY_REQUEST_CODE = 0;


    /**
     * The order matters. initializeComponents must run first because it creates myDialog, which
     * ShowProgress uses, and finds the dialog's recycler views, which FillOperator and
     * FillOperatorCircleCode attach adapters to. The two fill calls then run concurrently, and
     * setWalletBalance needs the session and pref helpers created during init.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_recharge1);

        initializeComponents();
        FillOperator();
        FillOperatorCircleCode();
        setWalletBalance();
    }

    /**
     * Handles only the two radio buttons. It recolours them so the checked one stands out and
     * records RequestType, which later decides whether btn_BrowsePlan opens plans or fetches a
     * bill. A later lookup response overwrites this choice.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rd_prepaid:
                rd_postpaid.setTextColor(Color.parseColor("#9e9faf"));
                rd_prepaid.setTextColor(Color.parseColor("#0f58a5"));
                RequestType = PREPAIDNAME;
                break;
            case R.id.rd_postpaid:
                rd_postpaid.setTextColor(Color.parseColor("#0f58a5"));
                rd_prepaid.setTextColor(Color.parseColor("#9e9faf"));
                RequestType = POSTPAIDNAME;
                break;
        }
    }

    /**
     * Creates the session, progress and pref helpers, binds every view, defaults to prepaid, and
     * builds the banner strip and the spinner placeholder. It then installs the number watcher and
     * prepares the operator/circle dialog, attaching click listeners last because they reference
     * the dialog's views.
     */
    protected void initializeComponents() {
        sessionManager = new SessionManager(this.getApplicationContext());
        // The single progress dialog that every ShowProgress call shows and dismisses.
        myDialog = DialogsUtils.showProgressDialog(this, this.getBaseContext().getString(R.string.progress_message));
        complexPrefUtils = new ComplexPrefUtils();

        imgBack = findViewById(R.id.imgBack);
        txtVerification = findViewById(R.id.txtVerification);
        rd_prepaid = findViewById(R.id.rd_prepaid);
        rd_postpaid = findViewById(R.id.rd_postpaid);
        txtContinue = findViewById(R.id.txtContinue);
        tvPrimaryWalletBalance = findViewById(R.id.tvPrimaryWalletBalance);
        bannerRv = findViewById(R.id.rvRechargePlan);
        sp_operator = findViewById(R.id.sp_operator);
        txtRechargeNumber = findViewById(R.id.txtRechargeNumber);
        txtRechargeAmount = findViewById(R.id.txtRechargeAmount);

        tvRechargeNumber = findViewById(R.id.tvRechargeNumber);
        tvRechargeOperator = findViewById(R.id.tvRechargeOperator);
        btn_ChangeOperator = findViewById(R.id.btn_ChangeOperator);
        btn_BrowsePlan = findViewById(R.id.btn_BrowsePlan);

        linearNumber = findViewById(R.id.linearNumber);
        linearNumberFreeze = findViewById(R.id.linearNumberFreeze);
        linearAmount = findViewById(R.id.linearAmount);

        imgMobOprLogo = findViewById(R.id.imgMobOprLogo);

        tvPlanDetail = findViewById(R.id.tvPlanDetail);
        btn_ContactList = findViewById(R.id.btn_ContactList);

        rd_postpaid.setOnClickListener(this);
        rd_prepaid.setOnClickListener(this);

        // setChecked does not fire the OnClickListener, so RequestType has to be set by hand to
        // match the default.
        rd_prepaid.setChecked(true);
        RequestType = PREPAIDNAME;

        txtVerification.setText(getString(R.string.activity_header_mobilerecharge));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        bannerRv.setLayoutManager(linearLayoutManager);
        bannerRv.setItemAnimator(new DefaultItemAnimator());
        bannerModels = new ArrayList<>();
        BannerModel bannerModel;
        // One BannerModel per drawable id, keeping the array order.
        for (int index = 0; index < imgBanner.length; index++) {
            bannerModel = new BannerModel(imgBanner[index]);
            bannerModels.add(bannerModel);
        }
        rechargePlanAdapter = new RechargePlanAdapter(this.getApplicationContext(), bannerModels);
        bannerRv.setAdapter(rechargePlanAdapter);

        //fill drop down list
        List<String> categories = new ArrayList<String>();
        categories.add("Select Operator");
        categories.add("Operator");
        categories.add("Operator");
        categories.add("Operator");
        categories.add("Operator");
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_item, R.id.spinner_text, categories);
        sp_operator.setAdapter(dataAdapter);

        // Stage-0 layout at start.
        linearNumber.setVisibility(View.VISIBLE);
        linearNumberFreeze.setVisibility(View.GONE);
        linearAmount.setVisibility(View.GONE);

        // Any edit to the number drops back to the stage-0 layout and wipes the operator data, so
        // a stale lookup never stays paired with a new number. A lookup fires only when the text
        // is exactly 10 characters. Typing the tenth digit sends one request, while shorter or
        // longer input sends none.
        txtRechargeNumber.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                linearNumber.setVisibility(View.VISIBLE);
                linearNumberFreeze.setVisibility(View.GONE);
                linearAmount.setVisibility(View.GONE);

                CircleCode = "";
                CircleState = "";
                PlanType = "";
                OperatorCode = "";
                OperatorName = "";
                RechargeNo = "";
                IsPostPaid = false;

                if (MainAppClass.isNotNull(txtRechargeNumber.getText().toString())) {
                    if (txtRechargeNumber.getText().toString().length() == 10) {
                        try {
                            // RechargeNo is only ever set here, so Continue's length check sees 10
                            // characters whenever a lookup was started.
                            RechargeNo = txtRechargeNumber.getText().toString();
                            GetOperatorLookup();
                        } catch (Exception ex) {
                            Toast.makeText(getApplicationContext(), ex.getMessage(), Toast.LENGTH_LONG).show();
                            ex.printStackTrace();
                        }
                    }
                }
            }
        });

        //Operator and circle selection dialog
        popOperatorDialog = new Dialog(this, R.style.CustomDialogAnimation);
        popOperatorDialog.setContentView(R.layout.dialog_mobileopr_and_circle);
        popOperatorDialog.setCancelable(false);
        popOperatorDialog.setCanceledOnTouchOutside(true);

        imgBackOpr = popOperatorDialog.findViewById(R.id.imgBack);
        txtVerificationOpr = popOperatorDialog.findViewById(R.id.txtVerification);
        linearOperator = popOperatorDialog.findViewById(R.id.linearOperator);
        linearCircle = popOperatorDialog.findViewById(R.id.linearCircle);

        // The operator list is a one-column grid and the circle list is a vertical linear list.
        // Both get their real adapters from the fill requests.
        recylOperatorList = popOperatorDialog.findViewById(R.id.recylOperatorList);
        recylOperatorList.setHasFixedSize(true);
        layoutManagerOpr = new GridLayoutManager(this.getApplicationContext(), 1);
        recylOperatorList.setLayoutManager(layoutManagerOpr);
        recylOperatorList.setItemAnimator(new DefaultItemAnimator());

        recylOperatorCircleList = popOperatorDialog.findViewById(R.id.recylOperatorCircleList);
        recylOperatorCircleList.setHasFixedSize(true);
        layoutManagerOprCircle = new LinearLayoutManager(this);
        recylOperatorCircleList.setLayoutManager(layoutManagerOprCircle);
        recylOperatorCircleList.setItemAnimator(new DefaultItemAnimator());

        OnClickListeners();
    }

    /**
     * Wires the back arrow, dialog back, Continue, change-operator, browse/fetch and
     * contact-picker buttons. It must run after initializeComponents has found all of these views.
     */
    protected void OnClickListeners() {

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // At stage 0 the arrow leaves the activity. At stage 1 it returns to number entry
                // and clears the fields and the number, amount and operator texts.
                if (ViewNo == 0) {
                    onBackPressed();
                } else if (ViewNo == 1) {
                    ViewNo = 0;

                    CircleCode = "";
                    CircleState = "";
                    PlanType = "";
                    OperatorCode = "";
                    OperatorName = "";
                    RechargeNo = "";
                    IsPostPaid = false;

                    tvRechargeNumber.setText("");
                    tvRechargeOperator.setText("");
                    // Clearing the number fires the text watcher, which repeats the field reset.
                    // No lookup starts because the length is 0, not 10.
                    txtRechargeNumber.setText("");
                    txtRechargeAmount.setText("");
                    imgMobOprLogo.setVisibility(View.GONE);
                    linearNumber.setVisibility(View.VISIBLE);
                    linearNumberFreeze.setVisibility(View.GONE);
                    linearAmount.setVisibility(View.GONE);

                }
            }
        });

        imgBackOpr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popOperatorDialog.dismiss();
            }
        });

        // The checks run in a fixed order: number present, exactly 10 characters, operator code
        // known, amount present, parsed amount above 0, logged in, stage 1. The first failing
        // check shows its toast and stops. A user who is not logged in is sent to LoginActivity
        // with isRedirectToDashboard false, and a failure at the stage check is silent.
        txtContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (MainAppClass.isNotNull(RechargeNo)) {
                    if (RechargeNo.length() == 10) {
                        if (MainAppClass.isNotNull(OperatorCode)) {
                            if (MainAppClass.isNotNull(txtRechargeAmount.getText().toString())) {
                                // An amount that parseAmount turns into 0 or less gets the same
                                // "Please enter Amount" toast as an empty field.
                                if (MainAppClass.parseAmount(txtRechargeAmount.getText().toString()) > 0) {
                                    if (sessionManager.isLoggedIn()) {
                                        if (ViewNo == 1) {
                                            initiateUtilityRechargeApi();
                                        }
                                    } else {
                                        Intent intent = new Intent(MobileRecharge1Activity.this, LoginActivity.class);
                                        intent.putExtra("isRedirectToDashboard", false);
                                        startActivity(intent);
                                    }
                                } else {
                                    Toast.makeText(getApplicationContext(), "Please enter Amount", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(getApplicationContext(), "Please enter Amount", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(getApplicationContext(), "Mobile Operator not found", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "Mobile Number is invalid", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Please enter Mobile Number", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Always opens the dialog on the operator panel. The circle panel only appears after an
        // operator is clicked.
        btn_ChangeOperator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                txtVerificationOpr.setText(getString(R.string.activity_header_mobilerechargeOpr));
                popOperatorDialog.show();
                linearOperator.setVisibility(View.VISIBLE);
                linearCircle.setVisibility(View.GONE);
            }
        });

        // Uses the recorded RequestType. Prepaid opens the plan screen, and postpaid fetches the
        // outstanding bill into the amount field.
        btn_BrowsePlan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (RequestType.equals(PREPAIDNAME)) {
                    popupedPlan();
                } else {
                    FetchBill();
                }
            }
        });

        // The picked contact comes back through onActivityResult under PICK_CONTACT.
        btn_ContactList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent contactPickerIntent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                startActivityForResult(contactPickerIntent, PICK_CONTACT);
            }
        });
    }

    /**
     * While the dialog is shown, FLAG_NOT_TOUCHABLE stops the window from taking touches, and
     * dismissing clears it. No count is kept, so among concurrent requests the first false call
     * ends the blocking for all of them.
     */
    protected void ShowProgress(boolean show) {
        if (show) {
            myDialog.show();
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } else {
            myDialog.dismiss();
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    /**
     * Looks through the cached wallet list for entries whose walletid equals
     * MainAppClass.PrimaryWalletId, and a later match overwrites an earlier one. For example, a
     * matching balance of 250.5 shows "₹ 250.5", and a logged-out user sees "₹ 0.0". Exceptions
     * are shown as a toast.
     */
    protected void setWalletBalance() {
        try {
            WalletBal = 0.0;
            if (sessionManager.isLoggedIn()) {
                walletModelList = complexPrefUtils.getWallets(this.getApplicationContext());
                if (walletModelList != null) {
                    if (walletModelList.WalletSummary != null) {
                        if (walletModelList.WalletSummary.size() > 0) {
                            for (int i = 0; i < walletModelList.WalletSummary.size(); i++) {
                                if (walletModelList.WalletSummary.get(i).walletid == MainAppClass.PrimaryWalletId) {
                                    WalletBal = walletModelList.WalletSummary.get(i).walletbalanceINR;
                                }
                            }
                        }
                    }
                }
            }
            tvPrimaryWalletBalance.setText("\u20B9 " + WalletBal);
        } catch (Exception ex) {
            Toast.makeText(this.getApplicationContext(), ex.getMessage(), Toast.LENGTH_LONG).show();
            ex.printStackTrace();
        }
    }

    /**
     * Posts the typed number to the operator lookup endpoint. On success it moves to stage 1,
     * fills the shared fields, resolves the circle, sets prepaid or postpaid, shows the logo and
     * label, and reveals the amount panel. When the server returns no operator code it opens the
     * operator dialog so one can be picked by hand.
     */
    protected void GetOperatorLookup() {
        ShowProgress(true);
        try {
            StringRequest stringRequest = new StringRequest(Request.Method.POST, MainAppClass.UtilityOperatorLookupAPI,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {
                                JSONObject jBodyResponse = new JSONObject(response);
                                // The response counts as success only when messagetype equals
                                // "success", compared without regard to case. Any other value
                                // shows the server's message.
                                if (jBodyResponse.getString("messagetype").toString().equalsIgnoreCase("success")) {

                                    ViewNo = 1;

                                    OperatorName = jBodyResponse.getString("service").toString();
                                    PlanType = jBodyResponse.getString("type").toString();
                                    OperatorCode = jBodyResponse.getString("code").toString();
                                    CircleState = jBodyResponse.getString("state").toString();
                                    // Boolean.parseBoolean gives true only for "true" in any case.
                                    // Any other text, such as "1", means prepaid.
                                    IsPostPaid = Boolean.parseBoolean(jBodyResponse.getString("postpaid").toString());

                                    tvRechargeNumber.setText(RechargeNo);
                                    // Replaces the raw state with the matched circle's full name
                                    // and id, or leaves both empty when no circle contains it.
                                    GetCircleCodeByName(CircleState);

                                    if (IsPostPaid == false) {
                                        RequestType = PREPAIDNAME;
                                        rd_prepaid.setChecked(true);
                                        rd_postpaid.setChecked(false);
                                        btn_BrowsePlan.setText("Browse Plans");
                                    } else {
                                        RequestType = POSTPAIDNAME;
                                        rd_prepaid.setChecked(false);
                                        rd_postpaid.setChecked(true);
                                        btn_BrowsePlan.setText("Fetch Bill");
                                        // The bill fetch starts while the lookup's progress is
                                        // still shown. Its own response hides the dialog.
                                        FetchBill();
                                    }

                                    // Falls back to the request type when the server gives no
                                    // type. For example, an empty type on a postpaid number
                                    // becomes "POSTPAID".
                                    if (!MainAppClass.isNotNull(PlanType))
                                        PlanType = RequestType;

                                    ShowOperatorLogo();
                                    // Builds the label from plan type, operator and circle
                                    // separated by spaces, so "PREPAID", "A" and "B" give "PREPAID
                                    // A B".
                                    tvRechargeOperator.setText(PlanType + " " + OperatorName + " " + CircleState);

                                    linearNumber.setVisibility(View.GONE);
                                    linearNumberFreeze.setVisibility(View.VISIBLE);
                                    linearAmount.setVisibility(View.VISIBLE);

                                    txtRechargeAmount.requestFocus();

                                    //*********Operator Available But Code Not Found
                                    if (!MainAppClass.isNotNull(OperatorCode)) {
                                        txtVerificationOpr.setText(getString(R.string.activity_header_mobilerechargeOpr));
                                        popOperatorDialog.show();
                                        linearOperator.setVisibility(View.VISIBLE);
                                        linearCircle.setVisibility(View.GONE);
                                    }

                                } else {
                                    Toast.makeText(getBaseContext(), jBodyResponse.getString("message"), Toast.LENGTH_LONG).show();
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            // a postpaid number's bill fetch is still pending: it closes the progress itself
                            if (IsPostPaid == false) {
                                // A failed lookup leaves IsPostPaid false from the watcher's
                                // reset, so the dialog is hidden here.
                                ShowProgress(false);
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
                            ShowProgress(false);
                            error.printStackTrace();
                        }
                    }
            ) {
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("MemberId", "");
                    params.put("Token", "");
                    params.put("MobileNumber", txtRechargeNumber.getText().toString());

                    return params;
                }
            };
            // 20-second timeout with 0 retries, so a slow server yields exactly one error
            // callback.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                    20000,
                    0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            MySingleton.getInstance(getApplicationContext()).addToRequestqueue(stringRequest);
        } catch (Exception ex) {
            ex.printStackTrace();
            ShowProgress(false);
        }
    }

    /**
     * Matches case-insensitively where the circle name contains the given name, and the first
     * match in list order wins. For example, "beta" matches a circle named "Alpha Beta". An empty
     * name matches the first circle, and an empty list leaves both fields empty.
     */
    protected void GetCircleCodeByName(String CircleName) {
        CircleCode = "";
        CircleState = "";
        try {
            for (RechargeOperatorCircle circle : rechargeOperatorCircles) {
                if (circle.circlename.toLowerCase().contains(CircleName.toLowerCase())) {
                    CircleState = circle.circlename;
                    // The code is stored as text because it is sent as a request parameter.
                    CircleCode = circle.circleid.toString();
                    return;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Finds the first operator whose list name is contained in OperatorName, ignoring case. The
     * matching direction is the reverse of the circle match. The operator's position then indexes
     * R.array.operator_logos, so that array must list logos in the same order the server returns
     * operators. With no match the image and OperatorLogoRId keep their previous values.
     */
    protected void ShowOperatorLogo() {
        Integer rId = -1;
        try {
            for (RechargeOperator operator : rechargeOperators) {
                // rId starts at -1, so the first operator maps to index 0.
                rId = rId + 1;
                if (OperatorName.toLowerCase().contains(operator.operatorname.toLowerCase())) {
                    TypedArray ta = getResources().obtainTypedArray(R.array.operator_logos);
                    OperatorLogoRId = ta.getResourceId(rId, -1);
                    imgMobOprLogo.setImageResource(OperatorLogoRId);
                    imgMobOprLogo.setVisibility(View.VISIBLE);
                    // A TypedArray from obtainTypedArray must be recycled after use.
                    ta.recycle();
                    return;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Posts the current operator code and circle id to the plans endpoint. On success it keeps the
     * raw JSON text of rechargeplanwithcategory and parses the same array into
     * rechargePlanCategories with Gson.
     */
    protected void FillRechargePlans() {
        rechargePlanCategories = new ArrayList<>();
        ShowProgress(true);
        try {
            StringRequest stringRequest = new StringRequest(Request.Method.POST, MainAppClass.UtilityOperatorPlansAPI,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {
                                JSONObject jBodyResponse = new JSONObject(response);
                                if (jBodyResponse.getString("messagetype").toString().equalsIgnoreCase("success")) {
                                    // getString on an array value yields the array's JSON text.
                                    deserializedRechargePlan = jBodyResponse.getString("rechargeplanwithcategory").toString();
                                    Gson gson = new Gson();
                                    rechargePlanCategories = gson.fromJson(jBodyResponse.getJSONArray("rechargeplanwithcategory").toString(), new TypeToken<ArrayList<RechargePlanCategory>>() {
                                    }.getType());
                                } else {
                                    Toast.makeText(getBaseContext(), jBodyResponse.getString("message"), Toast.LENGTH_LONG).show();
                                }
                            } catch (Exception ex) {
                                Toast.makeText(getApplicationContext(), ex.getMessage(), Toast.LENGTH_LONG).show();
                                ex.printStackTrace();
                            }
                            ShowProgress(false);
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
                            ShowProgress(false);
                            error.printStackTrace();
                        }
                    }
            ) {
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("MemberId", "");
                    params.put("Token", "");
                    params.put("OperatorCode", OperatorCode);
                    params.put("CircleId", CircleCode);

                    return params;
                }
            };
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                    20000,
                    0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            MySingleton.getInstance(getApplicationContext()).addToRequestqueue(stringRequest);
        } catch (Exception ex) {
            ex.printStackTrace();
            Toast.makeText(getBaseContext(), ex.getMessage(), Toast.LENGTH_LONG).show();
            ShowProgress(false);
        }
    }

    /**
     * Attaches an empty adapter without a click listener so the list has an adapter before the
     * response arrives. On success it swaps in the parsed operators, builds the name array, and
     * installs a clickable adapter. The request asks for OperatorType MOBILE.
     */
    protected void FillOperator() {
        rechargeOperators = new ArrayList<>();
        recAdaptOpr = new RecyclerAdapter_MobileOperator(rechargeOperators);
        recylOperatorList.setAdapter(recAdaptOpr);
        ShowProgress(true);
        try {
            StringRequest stringRequest = new StringRequest(Request.Method.POST, MainAppClass.UtilityOperatorCodeAPI,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {
                                JSONObject jBodyResponse = new JSONObject(response);
                                if (jBodyResponse.getString("messagetype").toString().equalsIgnoreCase("success")) {
                                    Gson gson = new Gson();
                                    rechargeOperators = gson.fromJson(jBodyResponse.getJSONArray("operators").toString(), new TypeToken<ArrayList<RechargeOperator>>() {
                                    }.getType());

                                    // One extra slot for the leading prompt. Three operators give
                                    // ["Select Operator", n0, n1, n2].
                                    rechargeOperatorArray = new String[rechargeOperators.size() + 1];
                                    rechargeOperatorArray[0] = "Select Operator";
                                    int index = 0;
                                    for (RechargeOperator c : rechargeOperators) {
                                        index = index + 1;
                                        rechargeOperatorArray[index] = c.operatorname;
                                    }

                                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(MobileRecharge1Activity.this, android.R.layout.simple_spinner_item, rechargeOperatorArray);
                                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                                    //Recycler Operator Adapter
                                    recAdaptOpr = new RecyclerAdapter_MobileOperator(rechargeOperators, new RecyclerAdapter_MobileOperator.MyClickListener() {
                                        @Override
                                        public void onItemClick(int position, View v) {
                                            RechargeOperator r = rechargeOperators.get(position);
                                            OperatorCode = r.operatorcode;
                                            OperatorName = r.operatorname;

                                            txtVerificationOpr.setText(getString(R.string.activity_header_mobilerechargeCir));
                                            linearOperator.setVisibility(View.GONE);
                                            linearCircle.setVisibility(View.VISIBLE);
                                        }
                                    });
                                    recylOperatorList.setAdapter(recAdaptOpr);
                                } else {
                                    Toast.makeText(getBaseContext(), jBodyResponse.getString("message"), Toast.LENGTH_LONG).show();
                                }
                            } catch (Exception ex) {
                                Toast.makeText(getApplicationContext(), ex.getMessage(), Toast.LENGTH_LONG).show();
                                ex.printStackTrace();
                            }
                            ShowProgress(false);
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
                            ShowProgress(false);
                            error.printStackTrace();
                        }
                    }
            ) {
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("MemberId", "");
                    params.put("Token", "");
                    params.put("OperatorType", "MOBILE");

                    return params;
                }
            };
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                    20000,
                    0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            MySingleton.getInstance(getApplicationContext()).addToRequestqueue(stringRequest);
        } catch (Exception ex) {
            ex.printStackTrace();
            Toast.makeText(getBaseContext(), ex.getMessage(), Toast.LENGTH_LONG).show();
            ShowProgress(false);
        }
    }

    /**
     * Loads every circle with the same empty-list-then-replace pattern. GetCircleCodeByName can
     * only resolve a circle once this response has arrived.
     */
    protected void FillOperatorCircleCode() {
        rechargeOperatorCircles = new ArrayList<>();
        recAdaptOprcircle = new RecyclerAdapter_MobileOperatorCircle(rechargeOperatorCircles);
        recylOperatorCircleList.setAdapter(recAdaptOprcircle);

        ShowProgress(true);
        try {
            StringRequest stringRequest = new StringRequest(Request.Method.POST, MainAppClass.UtilityOperatorCircleAPI,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {
                                JSONObject jBodyResponse = new JSONObject(response);
                                if (jBodyResponse.getString("messagetype").toString().equalsIgnoreCase("success")) {
                                    Gson gson = new Gson();
                                    rechargeOperatorCircles = gson.fromJson(jBodyResponse.getJSONArray("operatorcircle").toString(), new TypeToken<ArrayList<RechargeOperatorCircle>>() {
                                    }.getType());

                                    //Recycler Circle Adapter
                                    recAdaptOprcircle = new RecyclerAdapter_MobileOperatorCircle(rechargeOperatorCircles, new RecyclerAdapter_MobileOperatorCircle.MyClickListener() {
                                        @Override
                                        public void onItemClick(int position, View v) {
                                            RechargeOperatorCircle r = rechargeOperatorCircles.get(position);
                                            CircleCode = r.circleid.toString();
                                            CircleState = r.circlename;

                                            tvRechargeOperator.setText(PlanType + " " + OperatorName + " " + CircleState);
                                            ShowOperatorLogo();
                                            popOperatorDialog.dismiss();
                                        }
                                    });
                                    recylOperatorCircleList.setAdapter(recAdaptOprcircle);
                                } else {
                                    Toast.makeText(getBaseContext(), jBodyResponse.getString("message"), Toast.LENGTH_LONG).show();
                                }
                            } catch (Exception ex) {
                                Toast.makeText(getApplicationContext(), ex.getMessage(), Toast.LENGTH_LONG).show();
                                ex.printStackTrace();
                            }
                            ShowProgress(false);
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
                            ShowProgress(false);
                            error.printStackTrace();
                        }
                    }
            ) {
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("MemberId", "");
                    params.put("Token", "");

                    return params;
                }
            };
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                    20000,
                    0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            MySingleton.getInstance(getApplicationContext()).addToRequestqueue(stringRequest);
        } catch (Exception ex) {
            ex.printStackTrace();
            Toast.makeText(getBaseContext(), ex.getMessage(), Toast.LENGTH_LONG).show();
            ShowProgress(false);
        }
    }

    /**
     * Posts the operator code and the number as AccountNo to the bill-fetch endpoint. A positive
     * billamount goes into the amount field as Double.toString, so 499 becomes "499.0", and 0 or
     * less shows "No outstanding is available". Its response always hides the progress dialog,
     * including the one opened by a postpaid lookup.
     */
    protected void FetchBill() {
        ShowProgress(true);
        try {
            StringRequest stringRequest = new StringRequest(Request.Method.POST, MainAppClass.UtilityFetchBillAPI,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {
                                JSONObject jBodyResponse = new JSONObject(response);
                                if (jBodyResponse.getString("messagetype").toString().equalsIgnoreCase("success")) {
                                    // Non-numeric text throws NumberFormatException, which the
                                    // catch below shows as a toast.
                                    Double billamount = Double.parseDouble(jBodyResponse.getString("billamount").toString());
                                    if (billamount > 0) {
                                        txtRechargeAmount.setText(billamount.toString());
                                    } else {
                                        Toast.makeText(getBaseContext(), "No outstanding is available", Toast.LENGTH_LONG).show();
                                    }
                                } else {
                                    Toast.makeText(getBaseContext(), jBodyResponse.getString("message"), Toast.LENGTH_LONG).show();
                                }
                            } catch (Exception ex) {
                                Toast.makeText(getApplicationContext(), ex.getMessage(), Toast.LENGTH_LONG).show();
                                ex.printStackTrace();
                            }
                            ShowProgress(false);
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
                            ShowProgress(false);
                            error.printStackTrace();
                        }
                    }
            ) {
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("MemberId", "");
                    params.put("Token", "");
                    params.put("OperatorCode", OperatorCode);
                    params.put("AccountNo", RechargeNo);

                    return params;
                }
            };
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                    20000,
                    0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            MySingleton.getInstance(getApplicationContext()).addToRequestqueue(stringRequest);
        } catch (Exception ex) {
            ex.printStackTrace();
            Toast.makeText(getBaseContext(), ex.getMessage(), Toast.LENGTH_LONG).show();
            ShowProgress(false);
        }
    }

    /**
     * Sends the operator and circle codes to the plan screen. The chosen plan returns under
     * RECHARGEACTIVITY_REQUEST_CODE.
     */
    protected void popupedPlan() {
        Intent intent = new Intent(this, MobileRechargePlanActivity.class);

        intent.putExtra("OperatorCode", OperatorCode);
        intent.putExtra("CircleCode", CircleCode);

        startActivityForResult(intent, RECHARGEACTIVITY_REQUEST_CODE);
    }

    /**
     * Without connectivity it only shows a toast. Otherwise it posts the full recharge request
     * using the session's UserId and Token. On success it opens TransactionPinActivity with the
     * returned request number, request type, number, amount text and logo id.
     */
    protected void initiateUtilityRechargeApi() {

        if (!MainAppClass.isOnline(this)) {
            Toast.makeText(this.getApplicationContext(), this.getString(R.string.app_interconnection), Toast.LENGTH_SHORT).show();
        } else {
            try {
                ShowProgress(true);
                StringRequest stringRequest = new StringRequest(Request.Method.POST, MainAppClass.RechargeAPI,
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                try {
                                    JSONObject jBodyResponse = new JSONObject(response);
                                    if (jBodyResponse.getString("messagetype").toString().equalsIgnoreCase("success")) {
                                        returnedRequestNo = jBodyResponse.getString("requestno");
                                        Intent intent = new Intent(MobileRecharge1Activity.this, TransactionPinActivity.class);
                                        intent.putExtra("ActivityHeaderText", getString(R.string.activity_header_mobilerecharge));
                                        intent.putExtra("RequestType", RequestType);
                                        intent.putExtra("RequestNo", returnedRequestNo);
                                        intent.putExtra("RechargeNo", RechargeNo);
                                        intent.putExtra("RechargeAmount", txtRechargeAmount.getText().toString());
                                        intent.putExtra("OperatorLogoRId", OperatorLogoRId);
                                        startActivity(intent);
                                    } else {
                                        Toast.makeText(getBaseContext(), jBodyResponse.getString("message"), Toast.LENGTH_LONG).show();
                                    }
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                    Toast.makeText(getApplicationContext(), ex.getMessage(), Toast.LENGTH_LONG).show();
                                }
                                ShowProgress(false);
                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
                                ShowProgress(false);
                                error.printStackTrace();
                            }
                        }
                ) {
                    @Override
                    protected Map<String, String> getParams() throws AuthFailureError {
                        // Reads the credentials from the session's user details map when the body
                        // is built.
                        String UserId = sessionManager.getUserDetails().get("UserId");
                        String Token = sessionManager.getUserDetails().get("Token");

                        Map<String, String> params = new HashMap<String, String>();
                        params.put("MemberId", UserId);
                        params.put("Token", Token);
                        // The primary wallet id and the API type id from MainAppClass are sent as
                        // text.
                        params.put("WalletId", MainAppClass.PrimaryWalletId.toString());
                        params.put("RequestType", RequestType);
                        params.put("OperatorCode", OperatorCode);
                        params.put("OperatorName", OperatorName);
                        params.put("RechargeNo", RechargeNo);
                        params.put("STDCode", "");
                        params.put("CustomerAccountNo", "");
                        // The raw field text is sent, so a fetched bill goes out as "499.0".
                        params.put("Amount", txtRechargeAmount.getText().toString());
                        params.put("STVValue", "0");
                        params.put("RefMobileNo", "");
                        params.put("APITypeId", MainAppClass.RechargeApiTypeId2.toString());
                        params.put("Optional1", "");
                        params.put("Optional2", "");
                        params.put("Optional3", "");

                        return params;
                    }
                };
                stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                        20000,
                        0,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                MySingleton.getInstance(getApplicationContext()).addToRequestqueue(stringRequest);
            } catch (Exception ex) {
                ex.printStackTrace();
                Toast.makeText(getBaseContext(), ex.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Handles both child results, and only on RESULT_OK. Any other result leaves the fields
     * untouched.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RECHARGEACTIVITY_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                // A missing extra gives 0. Math.round gives the nearest whole number, so 149.5
                // shows "150" and 199.0 shows "199".
                Double RechargeAmount = data.getDoubleExtra("recharge_amount", 0);
                txtRechargeAmount.setText(String.valueOf(Math.round(RechargeAmount)));
                tvPlanDetail.setText(data.getStringExtra("plan_description"));
            }
        }
        else if (requestCode == PICK_CONTACT) {
            if (resultCode == RESULT_OK) {
                try {
                    // Reads the picked contact's row and continues only when HAS_PHONE_NUMBER is
                    // "1". It then queries the phone table for that contact id and takes the first
                    // number.
                    Cursor cursor = managedQuery(data.getData(), null, null, null, null);
                    if (cursor.moveToFirst()) {
                        String contactId = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts._ID));
                        String hasNumber = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
                        if (hasNumber.equalsIgnoreCase("1")) {
                            Cursor phones = this.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contactId, null, null);
                            // With no phone rows the getString below throws, and the exception
                            // reaches the catch as a toast.
                            phones.moveToFirst();
                            // Strips everything that is not a digit, so spaces, dashes, brackets
                            // and "+" are dropped.
                            String mobNumber = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)).replaceAll("[^0-9]", "");
                            phones.close();

                            // keep only the last 10 digits (drops country code prefixes)
                            if (mobNumber.length() > 10) {
                                // For a 12-digit string startIndex is 2, so "001234567890" becomes
                                // "1234567890".
                                Integer startIndex = (mobNumber.length() - 10);
                                mobNumber = mobNumber.substring(startIndex);
                            }

                            // Setting the text fires the watcher, which starts the lookup when
                            // exactly 10 digits remain.
                            txtRechargeNumber.setText(mobNumber);
                        }
                    }
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                    Toast.makeText(getBaseContext(), ex.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        }
    }
}
