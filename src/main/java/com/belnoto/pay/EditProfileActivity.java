/*
 * Sets up only the header of the edit profile screen: the back icon calls onBackPressed and the
 * title reads Edit Profile. No input handling is done in this class.
 */
package com.belnoto.pay;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class EditProfileActivity extends AppCompatActivity {
    ImageView imgBack;
    TextView txtVerification;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);

        imgBack=findViewById(R.id.imgBack);
        txtVerification=findViewById(R.id.txtVerification);

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        txtVerification.setText("Edit Profile");

    }
}
