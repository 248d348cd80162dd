package com.belnoto.pay.logic;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

// Asks for the dangerous permissions the app needs (contacts for the recharge number picker)
public class RuntimePermissionHelper {

    private static final int PERMISSION_REQUEST_CODE = 101;
    private static final String[] PERMISSIONS = {Manifest.permission.READ_CONTACTS};
    private static RuntimePermissionHelper mInstance;
    private Activity activity;

    private RuntimePermissionHelper(Activity activity) {
        this.activity = activity;
    }

    public static synchronized RuntimePermissionHelper getInstance(Activity activity) {
        if (mInstance == null) {
            mInstance = new RuntimePermissionHelper(activity);
        }
        return mInstance;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public boolean isAllPermissionAvailable() {
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public void requestPermissionsIfDenied() {
        ActivityCompat.requestPermissions(activity, PERMISSIONS, PERMISSION_REQUEST_CODE);
    }
}
