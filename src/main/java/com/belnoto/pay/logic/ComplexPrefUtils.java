/*
 * Saves a UserModel and a WalletModelList as Gson JSON strings in the private "ComplexPref"
 * preferences file, and reads the wallets back.
 */
package com.belnoto.pay.logic;

import android.content.Context;
import android.content.SharedPreferences;

import com.belnoto.pay.model.UserModel;
import com.belnoto.pay.model.WalletModelList;
import com.google.gson.Gson;

// Keeps the member's dashboard data and wallets as JSON in SharedPreferences
public class ComplexPrefUtils {

    private static final String PREF_NAME = "ComplexPref";
    private static final String KEY_USER = "User";
    private static final String KEY_WALLETS = "Wallets";

    private SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public void setUser(Context context, UserModel user) {
        // commit writes synchronously, so the calling thread waits for the disk write. Each call
        // builds a new Gson.
        prefs(context).edit().putString(KEY_USER, new Gson().toJson(user)).commit();
    }

    public void setWallets(Context context, WalletModelList wallets) {
        prefs(context).edit().putString(KEY_WALLETS, new Gson().toJson(wallets)).commit();
    }

    public WalletModelList getWallets(Context context) {
        // With nothing saved, the default is null, and Gson's fromJson returns null for a null
        // string. Callers therefore get null until setWallets has run.
        return new Gson().fromJson(prefs(context).getString(KEY_WALLETS, null), WalletModelList.class);
    }
}
