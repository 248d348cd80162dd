package com.belnoto.pay.logic;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

// Asks for the dangerous permissions the app needs (contacts for the recharge number picker)
public class RuntimePermissionHelper {

    /**
     * This code comes back with the answer in the activity's onRequestPermissionsResult and tells
     * this request apart from others.
     */
    private static final int PERMISSION_REQUEST_CODE = 101;
    private static final String[] PERMISSIONS = {Manifest.permission.READ_CONTACTS};
    private Activity activity;

    private RuntimePermissionHelper(Activity activity) {
        this.activity = activity;
    }

    // A helper of its own for each caller, so that no finished activity is kept
    public static RuntimePermissionHelper getInstance(Activity activity) {
        return new RuntimePermissionHelper(activity);
    }

    /**
     * Points the helper at another activity, such as one re-created after rotation.
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * Returns true only when every listed permission is granted. One denial is enough for false.
     */
    public boolean isAllPermissionAvailable() {
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Asks for all listed permissions every time, granted or not.
     */
    public void requestPermissionsIfDenied() {
        ActivityCompat.requestPermissions(activity, PERMISSIONS, PERMISSION_REQUEST_CODE);
    }
}
