/*
 * Shows a screen with no content, only a header whose text comes from the launching intent's
 * ActivityHeaderText extra and a back button that calls onBackPressed. onCreate reads the extra
 * before calling initializeComponents. initializeComponents creates the session manager, progress
 * dialog and preference helper, binds the views and writes the header. ShowProgress switches the
 * dialog together with a touch block on the window.
 */
package com.belnoto.pay;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.belnoto.pay.logic.ComplexPrefUtils;
import com.belnoto.pay.logic.DialogsUtils;
import com.belnoto.pay.logic.SessionManager;

public class BlankActivity extends AppCompatActivity {
    SessionManager sessionManager;
    ProgressDialog myDialog;
    String ActivityHeaderText="";
    ComplexPrefUtils complexPrefUtils;
    private ImageView imgBack;
    private TextView txtVerification;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blank);
        //get values from Intent
        try{
            // Must be read before initializeComponents, which copies this value into the header
            // view.
            ActivityHeaderText=getIntent().getStringExtra("ActivityHeaderText");
        }
        catch (Exception e)
        {
            e.printStackTrace();
            Toast.makeText(getBaseContext(), e.getMessage(), Toast.LENGTH_LONG).show();
        }
        initializeComponents();
    }

    /**
     * Initializing Required
     *
     */
    protected void initializeComponents()
    {
        sessionManager = new SessionManager(getApplicationContext());
        myDialog = DialogsUtils.showProgressDialog(BlankActivity.this, getBaseContext().getString(R.string.progress_message));
        complexPrefUtils=new ComplexPrefUtils();
        imgBack =findViewById(R.id.imgBack);
        txtVerification = findViewById(R.id.txtVerification);
        txtVerification.setText(ActivityHeaderText);
        // Listeners are attached only after imgBack has been bound above; calling this earlier
        // would find a null view.
        OnClickListeners();
    }

    protected void OnClickListeners()
    {
        //OnClick imgBack
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Show Progress Dialog Box
     */
    protected void ShowProgress(boolean bFlag) {
        // true shows the dialog and sets FLAG_NOT_TOUCHABLE so the window ignores touches; false
        // dismisses it and clears the flag, so calls must come in pairs.
        if (bFlag) {
            myDialog.show();
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
        else
        {
            myDialog.dismiss();
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

}
