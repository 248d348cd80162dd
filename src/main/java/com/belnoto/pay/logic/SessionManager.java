package com.belnoto.pay.logic;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.belnoto.pay.LoginActivity;

import java.util.HashMap;

/**
 * Wraps one private SharedPreferences file holding the login flag and user details. Every instance
 * opens the same file by name, so a value committed through one instance is read by all the
 * others.
 */
public class SessionManager
{
    // Shared Preferences
    SharedPreferences pref;
    // Editor for Shared preferences
    SharedPreferences.Editor editor;
    // Context
    Context _context;
    // Shared pref mode
    int PRIVATE_MODE = Context.MODE_PRIVATE;

    // Sharedpref file name
    private static final String PREF_NAME = "AndroidHivePref";

    // All Shared Preferences Keys
    private static final String IS_LOGIN = "IsLoggedIn";

    // User detail keys (public to access from outside)
    public static final String KEY_USERID = "UserId";
    public static final String KEY_LOGINID = "LoginId";
    public static final String KEY_USERNAME = "UserName";
    public static final String KEY_USERMOBILE = "UserMobile";
    public static final String KEY_USEREMAIL = "UserEmail";
    public static final String KEY_TOKEN = "Token";

    // Constructor
    public SessionManager(Context context){
        this._context = context;
        // The editor is created once and reused by every method. Puts stay pending in it until
        // commit() is called.
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }

    //Create login session
    public void createLoginSession(String userid, String token, String loginid, String username,String usermobile,String useremail){
        // Storing login value as TRUE
        editor.putBoolean(IS_LOGIN, true);
        // Storing user details in pref
        editor.putString(KEY_USERID, userid);
        // All values go into the one editor and are committed together. Passing null to putString
        // removes that key, so getUserDetails will then return null for it.
        editor.putString(KEY_LOGINID, loginid);
        editor.putString(KEY_USERNAME, username);
        editor.putString(KEY_USERMOBILE, usermobile);
        editor.putString(KEY_USEREMAIL, useremail);
        editor.putString(KEY_TOKEN, token);

        // commit changes
        editor.commit();
    }

    // Check login status
    public boolean checkLogin             (){
        // Check login status
        if(!this.isLoggedIn()){
            // user is not logged in redirect him to Login Activity
            Intent intent = new Intent(_context, LoginActivity.class);
            // Closing all the Activities
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Start in a new task, clearing the existing one
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

            // Starting Login Activity
            _context.startActivity(intent);
            // Returns false after starting the login screen, so the caller should stop its own
            // work. FLAG_ACTIVITY_NEW_TASK lets this start from a Context that is not an Activity.
            return false;
        }
        return true;
    }
    // Get stored session data
    public HashMap<String, String> getUserDetails(){
        // The map always holds all six keys. A value is null when it was never stored or has been
        // cleared by logout.
        HashMap<String, String> user = new HashMap<String, String>();
        // user id
        user.put(KEY_USERID, pref.getString(KEY_USERID, null));
        // user login id
        user.put(KEY_LOGINID, pref.getString(KEY_LOGINID, null));
        // user name
        user.put(KEY_USERNAME, pref.getString(KEY_USERNAME, null));
        // user mobile
        user.put(KEY_USERMOBILE, pref.getString(KEY_USERMOBILE, null));
        // user email
        user.put(KEY_USEREMAIL, pref.getString(KEY_USEREMAIL, null));
        // user token
        user.put(KEY_TOKEN, pref.getString(KEY_TOKEN, null));
        // return user
        return user;
    }

    // Clear session details
    public void logoutUser(){
        // Clearing all data from Shared Preferences
        editor.clear();
        // clear() also removes IS_LOGIN, so isLoggedIn returns false from here on. It is committed
        // before the login screen starts, so that screen sees no session.
        editor.commit();
        // After logout redirect user to Login Activity
        Intent i = new Intent(_context, LoginActivity.class);

        // Closing all the Activities

        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Start in a new task, clearing the existing one
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        // Starting Login Activity
        _context.startActivity(i);
    }

    // Get Login State
    public boolean isLoggedIn(){
        // A missing key reads as false, which covers a first run and the state after logout.
        return pref.getBoolean(IS_LOGIN, false);
    }
}
