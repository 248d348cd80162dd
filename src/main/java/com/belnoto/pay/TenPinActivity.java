package com.belnoto.pay;

import android.os.Bundle;

// Opened from the home screen while the member has no transaction PIN yet
public class TenPinActivity extends BlankActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getIntent().putExtra("ActivityHeaderText", "Set Transaction PIN");
        super.onCreate(savedInstanceState);
    }
}
