package com.belnoto.pay.logic;

import android.app.ProgressDialog;
import android.content.Context;

public class DialogsUtils {

    // Builds the progress dialog; callers show and dismiss it
    public static ProgressDialog showProgressDialog(Context context, String message) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        dialog.setCancelable(false);
        return dialog;
    }
}
