/*
 * Hosts the home screen. The account statement link shows only when SessionManager reports a
 * login, and HomeFragment is placed in frameHome on first creation.
 */
package com.belnoto.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.belnoto.pay.fragment.AccountStatementVr1Fragment;
import com.belnoto.pay.fragment.HomeFragment;
import com.belnoto.pay.logic.SessionManager;

public class HomePageActivity extends AppCompatActivity {

    SessionManager sessionManager;
    private TextView txtAccountStatement;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_page);
        sessionManager = new SessionManager(getApplicationContext());
        txtAccountStatement = findViewById(R.id.txtAccountStatement);
        // Visibility is decided only here in onCreate, so a login or logout while this activity
        // stays alive shows only once it is recreated.
        txtAccountStatement.setVisibility(sessionManager.isLoggedIn() ? View.VISIBLE : View.GONE);
        txtAccountStatement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HomePageActivity.this, AccountStatementVr1Fragment.class));
            }
        });
        // On recreation, such as a rotation, the fragment manager restores the existing
        // HomeFragment. Replacing it again would throw away the restored one and its state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.frameHome, new HomeFragment()).commit();
        }
    }
}
