/*
 * Builds the home dashboard screen: fixed banner and service grids from local resources, plus a
 * greeting, profile photo and wallet balance fetched from the server for a logged-in user.
 * onCreateView inflates the layout and calls initializeComponents to bind views and fill every
 * list; only then does it choose between two Volley POST requests for a member or fixed guest
 * text. Both request handlers share one progress dialog and the window's untouchable flag through
 * ShowProgress. App updates go two ways: on API 21 and up the Play in-app update flow is driven by
 * checkForAppUpdate, onResume and onDestroy; below 21 a dialog from manualAppUpdate opens the
 * store after the dashboard answer brings the server's version code.
 */
package com.belnoto.pay.fragment;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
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
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.google.android.play.core.tasks.Task;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.belnoto.pay.BankTransferActivity;
import com.belnoto.pay.R;
import com.belnoto.pay.TenPinActivity;
import com.belnoto.pay.WalletToWalletActivity;
import com.belnoto.pay.adapter.BannerAdapter;
import com.belnoto.pay.adapter.ComingSoonAdapter;
import com.belnoto.pay.adapter.RechargeAdapter;
import com.belnoto.pay.adapter.ShoppingAdapter;
import com.belnoto.pay.logic.ComplexPrefUtils;
import com.belnoto.pay.logic.DialogsUtils;
import com.belnoto.pay.logic.MainAppClass;
import com.belnoto.pay.logic.MySingleton;
import com.belnoto.pay.logic.RuntimePermissionHelper;
import com.belnoto.pay.logic.SessionManager;
import com.belnoto.pay.model.BannerModel;
import com.belnoto.pay.model.RechargeModel;
import com.belnoto.pay.model.UserModel;
import com.belnoto.pay.model.WalletModelList;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONObject;

/**
 * Fragment for the home tab; its state lives in fields that initializeComponents fills before any
 * request or click handler reads them.
 */
public class HomeFragment extends Fragment {

    /**
     * Root view from onCreateView; initializeComponents and the update snackbar look things up
     * through it, so it must be set first.
     */
    View view;
    /**
     * Progress dialog created once in initializeComponents and shown or dismissed only through
     * ShowProgress.
     */
    ProgressDialog myDialog;
    ComplexPrefUtils complexPrefUtils;
    /**
     * Created in initializeComponents; onCreateView reads its login state, and both requests read
     * the member id and token from it.
     */
    SessionManager sessionManager;
    RuntimePermissionHelper runtimePermissionHelper;

    FrameLayout frame;
    RecyclerView bannerRv;
    private RecyclerView rechargeRv, rvOurapps, travelRv, shoppingRv, comingSoonRv;
    BannerAdapter bannerAdapter;
    ArrayList<BannerModel> bannerModels;

    /**
     * Each drawable here becomes one BannerModel, in this order, for the horizontal banner strip.
     */
    Integer[] imgBanner = {R.drawable.banner1, R.drawable.banner2, R.drawable.banner3,
            R.drawable.banner4, R.drawable.banner5, R.drawable.banner6};

    private ArrayList<RechargeModel> rechargeModels, ourAppsModel, travelModel, shoppingModel, comingSoonModel;
    private RechargeAdapter rechargeAdapter, ourAppsAdapters, travelAdapters;
    private ShoppingAdapter shoppingAdapters;
    private ComingSoonAdapter comingSoonAdapter;

    /**
     * Paired by index with txtMobile, which is filled from string resources in
     * initializeComponents; both hold eight entries, giving two rows in the four-column grid.
     */
    Integer[] imgMobile = {R.drawable.ic_mobile_recharge, R.drawable.ic_dth,
            R.drawable.ic_landline, R.drawable.ic_broadband,
            R.drawable.ic_electricity, R.drawable.ic_gas,
            R.drawable.ic_water, R.drawable.ic_insurance};
    String[] txtMobile = null;

    /**
     * Paired by index with txtTravel; the fourth slot is a transparent drawable with an empty
     * label, so the four items fill exactly one row of the four-column grid.
     */
    Integer[] imgTravel = {
            R.drawable.ic_bus, R.drawable.ic_hotel,
            R.drawable.ic_flight, R.drawable.rect_transparent};
    String[] txtTravel = {"Bus", "Hotel",
            "Flight", ""};

    /**
     * One real entry followed by three transparent blanks with empty labels in txtShopping, again
     * one full row of four cells.
     */
    Integer[] imgShopping = {R.drawable.ic_evoucher,
            R.drawable.rect_transparent, R.drawable.rect_transparent, R.drawable.rect_transparent};
    String[] txtShopping = {"E Vouchers", "", "", ""};


    /**
     * Drives the horizontal coming-soon list; the loop runs over this array's length, six here, so
     * labels are taken from txtAirtel index 0 to 5.
     */
    Integer[] imgAirtel = {R.drawable.airtel_logo, R.drawable.mobile_nine,
            R.drawable.glo, R.drawable.airtel_logo, R.drawable.mobile_nine,
            R.drawable.glo};
    String[] txtAirtel = {"Airtel Mobile\nTop-up", "9Mobile\nRecharge",
            "GLO\nQuick Charge", "GLO\nQuick Charge", "Airtel Mobile\nTop-up", "9Mobile\nRecharge",
            "GLO\nQuick Charge", "GLO\nQuick Charge"};

    /**
     * Eight icons paired by index with txtOurApps, whose labels come from string resources once
     * the fragment can read them.
     */
    Integer[] imgOurApps = {R.drawable.appyodrm, R.drawable.appchitthi, R.drawable.appshopsabkuch,
            R.drawable.appmytubemate, R.drawable.appvidscop, R.drawable.appgogame,
            R.drawable.appsanjeev,R.drawable.appprince, };
    String[] txtOurApps = null;

    /**
     * Request code handed to startUpdateFlowForResult so the update flow's result can be told
     * apart from other activity results.
     */
    private static final int REQ_CODE_VERSION_UPDATE = 530;
    private AppUpdateManager appUpdateManager;
    private InstallStateUpdatedListener installStateUpdatedListener;
    /**
     * AppCurrentVerCode is the installed versionCode (0 if lookup fails); PlayStoreVerCode and
     * ForceUpdate come from the dashboard answer, and manualAppUpdate compares and reads them.
     */
    int Current_Build_Sdk_Ver = 0, AppCurrentVerCode = 0, PlayStoreVerCode = 0, ForceUpdate = 0;
    String AppPackageName="", AppDownloadUrl = "";
    Integer AvailableOnPlayStore = 1;

    /**
     * Filled by Gson from a successful dashboard answer; stays null for guests or if the request
     * fails.
     */
    UserModel userModel;
    CircleImageView profile_image;
    TextView tvWelcomeMessage, tvMemberName;
    LinearLayout linearBankTransfer, linearWalletToWallet;
    /**
     * Balance of the wallet whose id matches MainAppClass.PrimaryWalletId; stays null until such a
     * wallet appears in a wallet-summary answer.
     */
    Double WalletBal;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself;
        // view must be set before initializeComponents, which calls findViewById on it.
        view = inflater.inflate(R.layout.fragment_home, container, false);
        initializeComponents();
        // sessionManager only exists after initializeComponents, so this check must come after it;
        // a member gets both server requests, a guest gets fixed text and the default avatar.
        if (sessionManager.isLoggedIn())
        {
            fillDashboard();
            GetWalletBalance();
        }
        else {
            tvWelcomeMessage.setText("Welcome");
            tvMemberName.setText("Guest");
            Picasso.with(getContext()).load(R.drawable.user).fit().centerCrop().into(profile_image);
        }
        return view;
    }

    /**
     * Binds every view, builds all five lists, registers click handlers and then starts the
     * permission and update checks; onCreateView relies on it running before anything else touches
     * these fields.
     */
    protected void initializeComponents() {

        // Saved once so the permission, in-app update and manual update branches all test the same
        // API level.
        Current_Build_Sdk_Ver = Build.VERSION.SDK_INT;
        try {
            // On NameNotFoundException the code stays 0, so any positive server version code later
            // counts as newer.
            AppCurrentVerCode = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        sessionManager = new SessionManager(getContext());
        // Built once here and reused; every dashboard or wallet answer dismisses it through
        // ShowProgress(false).
        myDialog = DialogsUtils.showProgressDialog(getContext(), getContext().getString(R.string.progress_message));
        complexPrefUtils = new ComplexPrefUtils();

        frame = view.findViewById(R.id.frame);
        bannerRv = view.findViewById(R.id.rvBanner);
        rechargeRv = view.findViewById(R.id.rvRecharge);
        rvOurapps = view.findViewById(R.id.rvOurapps);
        travelRv = view.findViewById(R.id.rvTravel);
        shoppingRv = view.findViewById(R.id.rvShopping);
        comingSoonRv = view.findViewById(R.id.rvComingSoon);
        profile_image = view.findViewById(R.id.profile_image);
        tvWelcomeMessage = view.findViewById(R.id.tvWelcomeMessage);
        tvMemberName = view.findViewById(R.id.tvMemberName);
        linearWalletToWallet = view.findViewById(R.id.linearWalletToWallet);
        linearBankTransfer = view.findViewById(R.id.linearBankTransfer);

        // Must run after the two LinearLayouts above are found, since it sets listeners on them.
        OnClickListeners();

        // Horizontal and not reversed, so banners scroll left to right in imgBanner order.
        LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        bannerRv.setLayoutManager(horizontalLayoutManager);
        bannerRv.setItemAnimator(new DefaultItemAnimator());
        bannerModels = new ArrayList<>();
        for (int i = 0; i < imgBanner.length; i++) {
            BannerModel beanClassForRecyclerView_contacts = new BannerModel(imgBanner[i]);
            bannerModels.add(beanClassForRecyclerView_contacts);
        }
        bannerAdapter = new BannerAdapter(getContext(), bannerModels);
        bannerRv.setAdapter(bannerAdapter);

        // Four columns; the eight utility items therefore lay out as two rows of four.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        rechargeRv.setLayoutManager(gridLayoutManager);
        rechargeRv.setItemAnimator(new DefaultItemAnimator());
        rechargeModels = new ArrayList<>();
        // Built here rather than as a field initializer because getString needs the fragment
        // attached to a context, which is true by onCreateView but not at construction.
        txtMobile = new String[]{getString(R.string.utility_Text_Mobile), getString(R.string.utility_Text_DTH),
                getString(R.string.utility_Text_Landline), getString(R.string.utility_Text_Broadband),
                getString(R.string.utility_Text_Electricity), getString(R.string.utility_Text_Gas),
                getString(R.string.utility_Text_Water),getString(R.string.utility_Text_Insurance)};
        for (int i = 0; i < imgMobile.length; i++) {
            RechargeModel beanClassForRecyclerView_contacts = new RechargeModel(imgMobile[i], txtMobile[i]);
            rechargeModels.add(beanClassForRecyclerView_contacts);
        }
        rechargeAdapter = new RechargeAdapter(getContext(), rechargeModels);
        rechargeRv.setAdapter(rechargeAdapter);

        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(getContext(), 4);
        travelRv.setLayoutManager(gridLayoutManager2);
        travelRv.setItemAnimator(new DefaultItemAnimator());
        travelModel = new ArrayList<>();
        for (int i = 0; i < imgTravel.length; i++) {
            RechargeModel beanClassForRecyclerView_contacts = new RechargeModel(imgTravel[i], txtTravel[i]);
            travelModel.add(beanClassForRecyclerView_contacts);
        }
        travelAdapters = new RechargeAdapter(getContext(), travelModel);
        travelRv.setAdapter(travelAdapters);

        GridLayoutManager gridLayoutManager3 = new GridLayoutManager(getContext(), 4);
        shoppingRv.setLayoutManager(gridLayoutManager3);
        shoppingRv.setItemAnimator(new DefaultItemAnimator());
        shoppingModel = new ArrayList<>();
        for (int i = 0; i < imgShopping.length; i++) {
            RechargeModel beanClassForRecyclerView_contacts = new RechargeModel(imgShopping[i], txtShopping[i]);
            shoppingModel.add(beanClassForRecyclerView_contacts);
        }
        // Same RechargeModel items as the other grids, but bound through ShoppingAdapter instead
        // of RechargeAdapter.
        shoppingAdapters = new ShoppingAdapter(getContext(), shoppingModel);
        shoppingRv.setAdapter(shoppingAdapters);

        LinearLayoutManager horizontalLayoutManager2 = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        comingSoonRv.setLayoutManager(horizontalLayoutManager2);
        comingSoonRv.setItemAnimator(new DefaultItemAnimator());
        comingSoonModel = new ArrayList<>();
        // Item count follows imgAirtel, so txtAirtel must hold at least as many entries or the
        // index would run past its end.
        for (int i = 0; i < imgAirtel.length; i++) {
            RechargeModel beanClassForRecyclerView_contacts = new RechargeModel(imgAirtel[i], txtAirtel[i]);
            comingSoonModel.add(beanClassForRecyclerView_contacts);
        }
        comingSoonAdapter = new ComingSoonAdapter(getContext(), comingSoonModel);
        comingSoonRv.setAdapter(comingSoonAdapter);

        // Filled from resources for the same reason as txtMobile; its length must be at least
        // imgOurApps.length, eight here.
        txtOurApps = new String[] {
                getString(R.string.our_app_1),
                getString(R.string.our_app_2),
                getString(R.string.our_app_3),
                getString(R.string.our_app_4),
                getString(R.string.our_app_5),
                getString(R.string.our_app_6),
                getString(R.string.our_app_7),
                getString(R.string.our_app_8)};

        GridLayoutManager gridLayoutManagerOurApps = new GridLayoutManager(getContext(), 4);
        rvOurapps.setLayoutManager(gridLayoutManagerOurApps);
        rvOurapps.setItemAnimator(new DefaultItemAnimator());
        ourAppsModel = new ArrayList<>();
        for (int i = 0; i < imgOurApps.length; i++) {
            RechargeModel beanClassForRecyclerView_contacts = new RechargeModel(imgOurApps[i], txtOurApps[i]);
            ourAppsModel.add(beanClassForRecyclerView_contacts);
        }
        ourAppsAdapters = new RechargeAdapter(getContext(), ourAppsModel);
        rvOurapps.setAdapter(ourAppsAdapters);

        /*Runtime Permission Checking*/
        if (Current_Build_Sdk_Ver >= Build.VERSION_CODES.M)
        {
            // Runtime permissions exist from API 23 (M), so older devices skip this; the helper
            // asks only when some permission is still missing.
            runtimePermissionHelper = RuntimePermissionHelper.getInstance(getActivity());
            if (!runtimePermissionHelper.isAllPermissionAvailable()) {
                runtimePermissionHelper.setActivity(getActivity());
                runtimePermissionHelper.requestPermissionsIfDenied();
            }
        }

        /*Checking for app updates*/
        if (Current_Build_Sdk_Ver >= Build.VERSION_CODES.LOLLIPOP) //21 Play Store Updates
        {
            // Play in-app updates need API 21 or higher; older devices instead get manualAppUpdate
            // once the dashboard answer brings a version code.
            checkForAppUpdate();
        }
    }

    /**
     * Each tile simply opens its transfer screen; no data is passed in the intent.
     */
    protected void OnClickListeners() {
        linearWalletToWallet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), WalletToWalletActivity.class);
                startActivity(intent);
            }
        });

        linearBankTransfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), BankTransferActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Besides the dialog, FLAG_NOT_TOUCHABLE makes the activity window ignore touches while
     * loading, so every show must be matched by a hide or the screen stays frozen.
     */
    protected void ShowProgress(boolean show) {
        if (show == true) {
            myDialog.show();
            // Needs a live activity; the response handlers return early when getActivity() is
            // null, so this is only reached while attached.
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } else {
            myDialog.dismiss();
            // Clearing the flag restores touch input; both requests reach this on success, failure
            // and parse errors.
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    /**
     * Shows the progress dialog, then POSTs the member id and token; the answer fills the name,
     * photo, greeting, version fields and may open TenPinActivity.
     */
    protected void fillDashboard() {
        ShowProgress(true);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, MainAppClass.DashboardAPI, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (getActivity() == null) return; // the screen was left before the answer came
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // getString throws if the key is absent; that lands in the catch below, and
                    // the dialog is still dismissed after it.
                    if (jsonObject.getString("messagetype").toString().equalsIgnoreCase("success")) {

                        Gson gson = new Gson();
                        // The whole top-level object is mapped onto UserModel, so its field names
                        // must match the answer's keys.
                        userModel = gson.fromJson(jsonObject.toString(), UserModel.class);
                        // The parsed user is handed to ComplexPrefUtils with the application
                        // context, which outlives this fragment.
                        complexPrefUtils.setUser(getActivity().getApplicationContext(), userModel);

                        tvMemberName.setText(userModel.membername);
                        try {
                            // Only a non-empty photo URL is loaded; otherwise the layout's default
                            // image stays. Load failures show the user drawable.
                            if (MainAppClass.isNotNull(userModel.profilephoto)) {
                                Picasso.with(getContext()).load(userModel.profilephoto).fit().centerCrop()
                                        .placeholder(R.drawable.user).error(R.drawable.user)
                                        .into(profile_image);
                            }
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }

                        // Greeting uses the device's default time zone; for example hour 14 fails
                        // hrs < 12, passes the 12 to 17 test and shows Good Afternoon.
                        Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
                        Integer hrs = calendar.get(Calendar.HOUR_OF_DAY);
                        String msg = "";
                        // Between 12:00am - 11:59am
                        if (hrs < 12) {
                            msg = "Good Morning!";
                        }
                        // Between 12:00pm - 5:59pm
                        else if (hrs >= 12 && hrs < 18) {
                            msg = "Good Afternoon!";
                        }
                        // Between 6:00pm - 11:59pm
                        else {
                            msg = "Good Evening!";
                        }
                        tvWelcomeMessage.setText(msg);

                        // Must be stored before manualAppUpdate runs, since that method reads
                        // these fields rather than its argument.
                        PlayStoreVerCode = userModel.versioncode;
                        ForceUpdate = userModel.forceupdate;
                        // Prompts a manual update only on pre-Lollipop devices
                        manualAppUpdate(userModel.updatemessage);

                        // When the server reports this value as 0, the user is sent straight to
                        // TenPinActivity on top of the dashboard.
                        if (userModel.hasmypaypinpass == 0)
                        {
                            Intent intent = new Intent(getActivity(), TenPinActivity.class);
                            startActivity(intent);
                        }
                    } else {
                        // A non-success answer shows the server's own message text.
                        Toast.makeText(getContext(), jsonObject.getString("message"), Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs after the try and catch, so the dialog is dismissed even if parsing or UI
                // updates threw.
                ShowProgress(false);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (getActivity() == null) return;
                // Volley's error message is shown as is, then the dialog and touch block are
                // cleared.
                Toast.makeText(getContext(), error.getMessage(), Toast.LENGTH_LONG).show();
                ShowProgress(false);
                error.printStackTrace();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Volley calls this when building the POST body; the session's UserId and Token
                // are sent as form fields MemberId and Token.
                HashMap<String, String> obj = sessionManager.getUserDetails();
                String memberid = obj.get("UserId");
                String token = obj.get("Token");
                Map<String, String> params = new HashMap<>();
                params.put("MemberId", memberid);
                params.put("Token", token);
                return params;
            }
        };
        // 20-second timeout and zero retries, so a slow server gives one error after 20 s; the 1.0
        // backoff multiplier has no effect with no retries.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0f));
        // Queued on the shared Volley queue; the listeners run later on the main thread.
        MySingleton.getInstance(getContext()).addToRequestqueue(stringRequest);
    }

    /**
     * Does not show the dialog itself but dismisses it on every answer, so the shared dialog
     * closes when the first of the two requests responds.
     */
    protected void GetWalletBalance() {
        try {
            StringRequest stringRequest = new StringRequest(Request.Method.POST, MainAppClass.WalletSummaryAPI, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    if (getActivity() == null) return; // the screen was left before the answer came
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.getString("messagetype").toString().equalsIgnoreCase("success")) {
                            Gson gson = new Gson();

                            // Parses the raw response a second time, now into WalletModelList, and
                            // hands it to ComplexPrefUtils.
                            WalletModelList walletModelList = gson.fromJson(response, WalletModelList.class);
                            complexPrefUtils.setWallets(getContext(), walletModelList);

                            // Scans every wallet; if several share the primary id the last one
                            // wins, and if none matches WalletBal keeps its earlier value.
                            if (!walletModelList.WalletSummary.isEmpty()) {
                                for (int i = 0; i < walletModelList.WalletSummary.size(); i++) {
                                    // Compared with ==, which tests numeric equality only if
                                    // walletid is a primitive number type.
                                    if (walletModelList.WalletSummary.get(i).walletid == MainAppClass.PrimaryWalletId) {
                                        WalletBal = (walletModelList.WalletSummary.get(i).walletbalanceINR);
                                    }
                                }
                            }
                        } else {
                            Toast.makeText(getContext(), jsonObject.getString("message"), Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Same shared dismissal as the dashboard request, reached even after a parse
                    // error.
                    ShowProgress(false);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    if (getActivity() == null) return;
                    Toast.makeText(getContext(), error.getMessage(), Toast.LENGTH_LONG).show();
                    ShowProgress(false);
                    error.printStackTrace();
                }
            }) {
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    // Same credentials and form fields as the dashboard request.
                    HashMap<String, String> obj = sessionManager.getUserDetails();
                    String memberid = obj.get("UserId");
                    String token = obj.get("Token");
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("MemberId", memberid);
                    params.put("Token", token);
                    return params;
                }
            };
            // Same 20-second single-attempt policy as the dashboard call.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0f));
            MySingleton.getInstance(getContext()).addToRequestqueue(stringRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*Updating App Functions*/
    private void checkForAppUpdate() {
        // Creates instance of the manager.
        appUpdateManager = AppUpdateManagerFactory.create(getContext());
        // Requests the current update info.
        Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
        // Create a listener to track request state updates.
        installStateUpdatedListener = new InstallStateUpdatedListener() {
            // Fires for each install state change of a FLEXIBLE download; only DOWNLOADED reacts,
            // by offering a restart.
            @Override
            public void onStateUpdate(InstallState installState) {
                if (installState.installStatus() == InstallStatus.DOWNLOADED)
                // After the update is downloaded, show a notification
                // and request user confirmation to restart the app.
                {
                    popupSnackbarForCompleteUpdateAndUnregister();
                }
            }
        };
        // Checks that the platform will allow the specified type of update.
        appUpdateInfoTask.addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
            @Override
            public void onSuccess(AppUpdateInfo appUpdateInfo) {
                // Only a plain available update starts a flow; FLEXIBLE is tried first and
                // IMMEDIATE only when flexible is not allowed.
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                    if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE))
                    // Request the update.
                    {
                        // Registered before starting the flow so no DOWNLOADED state is missed; it
                        // is removed again in popupSnackbar, on a failed start or in onDestroy.
                        appUpdateManager.registerListener(installStateUpdatedListener);
                        startAppUpdateFlexible(appUpdateInfo);
                    } else if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                        startAppUpdateImmediate(appUpdateInfo);
                    }
                }
            }
        });
    }

    //InAppUpdate Handling of Cases
    private void startAppUpdateImmediate(AppUpdateInfo appUpdateInfo) {
        // Starts the full-screen update; also used from checkNewAppVersionState to resume an
        // update already in progress. A send failure is only printed.
        try {
            appUpdateManager.startUpdateFlowForResult(
                    // Pass the info returned by 'getAppUpdateInfo()'
                    appUpdateInfo,
                    AppUpdateType.IMMEDIATE,
                    getActivity(),
                    // Include a request code to later monitor this update request.
                    REQ_CODE_VERSION_UPDATE);

        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
    }

    private void startAppUpdateFlexible(AppUpdateInfo appUpdateInfo) {
        try {
            // Background download that lets the user keep using the app; progress arrives through
            // installStateUpdatedListener.
            appUpdateManager.startUpdateFlowForResult(
                    // Pass the info returned by 'getAppUpdateInfo()'
                    appUpdateInfo,
                    AppUpdateType.FLEXIBLE,
                    getActivity(),
                    // Include a request code to later monitor this update request.
                    REQ_CODE_VERSION_UPDATE);

        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
            // The flow never started, so the listener registered just before would get no updates
            // and is removed.
            unregisterInstallStateUpdListener();
        }
    }

    //InAppUpdateFlexible Downloading Prompt
    private void popupSnackbarForCompleteUpdateAndUnregister() {
        // Attached to the root view so it shows across the whole screen; LENGTH_INDEFINITE keeps
        // it until acted on or dismissed.
        Snackbar snackbar = Snackbar.make(view.getRootView(), getString(R.string.update_downloaded), Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction(R.string.restart, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Installs the downloaded update, which restarts the app.
                appUpdateManager.completeUpdate();
            }
        });
        snackbar.setActionTextColor(getResources().getColor(R.color.green));
        snackbar.show();
        // The listener is dropped once the prompt is up; if the user leaves without restarting,
        // onResume's check shows the prompt again.
        unregisterInstallStateUpdListener();
    }

    /**
     * Re-reads update state on each resume to cover flows that changed while the fragment was in
     * the background.
     */
    private void checkNewAppVersionState() {
        appUpdateManager
                .getAppUpdateInfo()
                .addOnSuccessListener(
                        new OnSuccessListener<AppUpdateInfo>() {
                            // A download that finished while away gets the restart prompt; an
                            // IMMEDIATE update the app already started is resumed so it cannot be
                            // skipped by leaving.
                            @Override
                            public void onSuccess(AppUpdateInfo appUpdateInfo) {
                                //FLEXIBLE:
                                // If the update is downloaded but not installed,
                                // notify the user to complete the update.
                                if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                                    popupSnackbarForCompleteUpdateAndUnregister();
                                }

                                //IMMEDIATE:
                                if (appUpdateInfo.updateAvailability()
                                        == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                                    // If an in-app update is already running, resume the update.
                                    startAppUpdateImmediate(appUpdateInfo);
                                }
                            }
                        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // appUpdateManager is only set by checkForAppUpdate, so devices below API 21 skip this
        // check.
        if (appUpdateManager != null) {
            checkNewAppVersionState();
        }
    }

    @Override
    public void onDestroy() {
        // Removes the install listener so the update manager stops calling back into a destroyed
        // fragment; safe to call when nothing was registered.
        unregisterInstallStateUpdListener();
        super.onDestroy();
    }

    /** Needed only for FLEXIBLE update */
    private void unregisterInstallStateUpdListener() {
        // Both must be set; otherwise no listener was ever registered and there is nothing to
        // remove.
        if (appUpdateManager != null && installStateUpdatedListener != null)
            appUpdateManager.unregisterListener(installStateUpdatedListener);
    }

    //Manual Update Code
    protected void manualAppUpdate(String message) {
        // Example: server code 12 against installed 10 shows the dialog, but only below API 21;
        // newer devices rely on the in-app flow instead.
        if (PlayStoreVerCode > AppCurrentVerCode) {
            if (Current_Build_Sdk_Ver < Build.VERSION_CODES.LOLLIPOP) //21
            {
                final AlertDialog.Builder ad = new AlertDialog.Builder(getActivity());
                // Not cancelable, so back or an outside tap cannot dismiss it; the user must pick
                // a button.
                ad.setCancelable(false);
                ad.setMessage(message);
                ad.setPositiveButton("Update Now", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        openPlayStore();
                    }
                });
                // ForceUpdate 0 offers Later, which just closes the dialog; any other value
                // replaces it with Exit.
                if (ForceUpdate == 0) {
                    ad.setNegativeButton("Later", null);
                } else {
                    ad.setNegativeButton("Exit", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            getActivity().finish();
                            // finish closes the activity and System.exit ends the process, so the
                            // app cannot be used without updating.
                            System.exit(0);
                        }
                    });
                }

                ad.create().show();
            }
        }
    }

    /**
     * Opens this app's own store page through a market URI; if no app handles that scheme the
     * exception is only printed and nothing is shown.
     */
    protected void openPlayStore() {
        try {
            String appPackageName = getContext().getPackageName();
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            anfe.printStackTrace();
        }
    }
}
