/*
 * Lists a fixed set of broadband providers and opens Broadband2Activity when the search bar is
 * tapped. The list is built locally from two parallel arrays of logos and names. Each logo and
 * name pair is wrapped in a RechargeModel and shown through a DthRecyclerAdapter in a vertical
 * RecyclerView. No network call is made.
 */
package com.belnoto.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belnoto.pay.adapter.DthRecyclerAdapter;
import com.belnoto.pay.model.RechargeModel;

import java.util.ArrayList;

public class Broadband1Activity extends AppCompatActivity {
    private ImageView imgBack;
    private TextView txtVerification;
    private RecyclerView operatorRv;
    private DthRecyclerAdapter dthRecyclerAdapter;
    private ArrayList<RechargeModel> rechargeModels;
    LinearLayout liSearch;
    /**
     * imgDth and txtDth are parallel arrays: entry i of each describes the same provider, so both
     * must keep the same length and order.
     */
    private Integer[] imgDth = {R.drawable.act_fibernet,
            R.drawable.airtel_broadband,
            R.drawable.hathway,
            R.drawable.tikona
    };
    private String[] txtDth = {"ACT Fibernet",
            "Airtel Broadband",
            "Hathway",
            "Tikona Broadband",
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_broadband1);

        imgBack = findViewById(R.id.imgBack);
        txtVerification = findViewById(R.id.txtVerification);
        liSearch = findViewById(R.id.liSearch);
        liSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts Broadband2Activity without any extras.
                Intent intent = new Intent(Broadband1Activity.this,Broadband2Activity.class);
                startActivity(intent);
            }
        });

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        txtVerification.setText("Broadband");

        operatorRv = findViewById(R.id.rvOperator);
        rechargeModels = new ArrayList<>();

        // The loop runs to imgDth.length, so a txtDth shorter than imgDth would throw
        // ArrayIndexOutOfBoundsException. With four entries in each array, items 0 to 3 pair each
        // logo with its name by index.
        for (int i = 0; i < imgDth.length; i++) {
            RechargeModel rechargeModel = new RechargeModel(imgDth[i], txtDth[i]);
            rechargeModels.add(rechargeModel);
        }

        dthRecyclerAdapter = new DthRecyclerAdapter(getApplicationContext(), rechargeModels, 2);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        // A LinearLayoutManager lays out the providers as a single vertical list.
        operatorRv.setLayoutManager(layoutManager);
        operatorRv.setItemAnimator(new DefaultItemAnimator());
        operatorRv.setAdapter(dthRecyclerAdapter);

    }
}
