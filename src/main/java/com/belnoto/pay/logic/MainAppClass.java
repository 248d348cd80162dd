/*
 * Holds app-wide constants and small helpers. Each endpoint URL is built by appending an API name
 * to one base URL, alongside fixed wallet and API type ids. The helpers cover text and amount
 * checks, a connectivity check, and launching another app with a fallback page when that app is
 * not installed.
 */
package com.belnoto.pay.logic;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

public class MainAppClass {

    // One setting for the backend: the system property "belnoto.baseUrl", else this machine
    public static final String BaseUrl = System.getProperty("belnoto.baseUrl", "http://127.0.0.1:8085/api/");

    public static final String LoginAPI = BaseUrl + "LoginAPI";
    public static final String WalletSummaryAPI = BaseUrl + "WalletSummaryAPI";
    public static final String DashboardAPI = BaseUrl + "DashboardAPI";
    public static final String TransactionListAPI = BaseUrl + "TransactionListAPI";
    public static final String UtilityOperatorLookupAPI = BaseUrl + "UtilityOperatorLookupAPI";
    public static final String UtilityOperatorCodeAPI = BaseUrl + "UtilityOperatorCodeAPI";
    public static final String UtilityOperatorCircleAPI = BaseUrl + "UtilityOperatorCircleAPI";
    public static final String UtilityOperatorPlansAPI = BaseUrl + "UtilityOperatorPlansAPI";
    public static final String UtilityFetchBillAPI = BaseUrl + "UtilityFetchBillAPI";
    public static final String RechargeAPI = BaseUrl + "RechargeAPI";
    public static final String VerifyTransactionAPI = BaseUrl + "VerifyTransactionAPI";
    public static final String FundTransferToMemberAPI2 = BaseUrl + "FundTransferToMemberAPI2";
    public static final String MoneyTransferDirectAPI = BaseUrl + "MoneyTransferDirectAPI";
    public static final String NewBeneficiaryListAPI = BaseUrl + "NewBeneficiaryListAPI";
    public static final String CheckLoginIdAvailabilityAPI = BaseUrl + "CheckLoginIdAvailabilityAPI";

    public static final Integer PrimaryWalletId = 1;
    public static final Integer RechargeApiTypeId2 = 2;

    public static boolean isNotNull(String value) {
        // Trimming first makes text that is only whitespace count as empty, the same as null.
        return value != null && !value.trim().isEmpty();
    }

    // The amount typed, or 0 where it is no number (such as a lone ".")
    public static double parseAmount(String amount) {
        try {
            // A null amount throws NullPointerException rather than NumberFormatException, so null
            // is not mapped to 0.
            return Double.parseDouble(amount);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service and having no active network both count as offline.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    // Opens an installed app, else its Play Store page
    public static void startNewActivity(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        }
        // NEW_TASK lets a context that is not an activity, such as the application, start the
        // intent.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    // Opens an installed app, else the download of its APK
    public static void startNewActivityAPK(Context context, String packageName, String apkUrl) {
        // The fallback view intent goes to whichever app handles apkUrl. If no app does,
        // startActivity throws ActivityNotFoundException, which is not caught here.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(apkUrl));
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
