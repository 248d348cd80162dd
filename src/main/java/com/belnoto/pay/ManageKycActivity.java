/*
 * Shows a fixed list of three KYC document rows in a vertical RecyclerView, built from two
 * parallel string arrays. It also sets the shared header's title and turns its search icon into a
 * refresh icon.
 */
package com.belnoto.pay;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belnoto.pay.adapter.KycAdapter;
import com.belnoto.pay.model.KycModel;

import java.util.ArrayList;

public class ManageKycActivity extends AppCompatActivity {

    ImageView imgBack, imgSearch;
    TextView txtVerification;
    RecyclerView kycRv;
    KycAdapter kycAdapter;
    ArrayList<KycModel> kycModels;
    /**
     * Index i of tvTitle and index i of tvSubTitle make one row. The loop runs to tvTitle.length,
     * so tvSubTitle must be at least as long or the loop throws ArrayIndexOutOfBoundsException.
     */
    String[] tvTitle = {"Aadhaar Card*","Pan Card*", "GST Certificate(optional)"};
    String[] tvSubTitle = {"Identity & Address Proof. Please\nUpload Aadhaar card.", "Please upload pan card attested \nCopy.", "Please upload GSTIN certificate\nCopy."};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_kyc);
        imgBack = findViewById(R.id.imgBack);
        imgSearch = findViewById(R.id.imgSearch);
        txtVerification = findViewById(R.id.txtVerification);

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        txtVerification.setText("Manage KYC");
        // Only the icon is changed; no click listener is attached to imgSearch here.
        imgSearch.setVisibility(View.VISIBLE);
        imgSearch.setImageResource(R.drawable.ic_icon_refresh);

        kycRv = findViewById(R.id.rvKycUpdate);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        kycRv.setLayoutManager(layoutManager);
        kycRv.setItemAnimator(new DefaultItemAnimator());
        kycModels = new ArrayList<>();
        for(int i=0; i<tvTitle.length; i++){
            KycModel kycModel = new KycModel(tvTitle[i], tvSubTitle[i]);
            kycModels.add(kycModel);
        }
        kycAdapter = new KycAdapter(getApplicationContext(), kycModels);
        kycRv.setAdapter(kycAdapter);

    }
}
