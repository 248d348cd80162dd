/*
 * Shows a vertical list of four DTH operators, each a RechargeModel built from paired logo and
 * name arrays. It also wires the header: the back icon calls onBackPressed and the title text is
 * set at runtime. Tapping the search row starts DthRecharge2Activity. The operator list is handed
 * to DthRecyclerAdapter, and no click handling for it is set here.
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

public class DthRecharge1Activity extends AppCompatActivity {
    private ImageView imgBack;
    private TextView txtVerification;
    private RecyclerView operatorRv;
    private DthRecyclerAdapter dthRecyclerAdapter;
    private ArrayList<RechargeModel> rechargeModels;
    /**
     * Indexes line up with txtDth. The loop reads txtDth[i] for each i below imgDth.length, so
     * adding a logo without a matching name throws ArrayIndexOutOfBoundsException.
     */
    private Integer[] imgDth = {
            R.drawable.videocon,
            R.drawable.tatasky,
            R.drawable.airtel,
            R.drawable.dishtv,
    };
    private String[] txtDth= {
            "Videocon D2H",
            "TataSky D2H",
            "Airtel DTH",
            "Dish TV",
    };
    LinearLayout liSearch;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dth_recharge1);

        imgBack=findViewById(R.id.imgBack);
        txtVerification=findViewById(R.id.txtVerification);

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Each screen writes its own text into this same title view id at runtime.
        txtVerification.setText("Dth Recharge");

        liSearch=findViewById(R.id.liSearch);

        liSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the search row navigates. No extras go on the intent, so the next screen
                // receives no operator choice from here.
                Intent intent = new Intent(DthRecharge1Activity.this,DthRecharge2Activity.class);
                startActivity(intent);
            }
        });

        operatorRv=findViewById(R.id.rvOperator);

        rechargeModels=new ArrayList<>();

        for (int i=0;i<imgDth.length;i++){

            RechargeModel rechargeModel=new RechargeModel(imgDth[i],txtDth[i]);
            rechargeModels.add(rechargeModel);

        }

        // The third argument is 0 here and 5 in Electricity1Activity, which builds this same
        // adapter for electricity boards. This screen passes the value straight through without
        // using it elsewhere.
        dthRecyclerAdapter =new DthRecyclerAdapter(getApplicationContext(),rechargeModels,0);

        // Default vertical orientation, so each operator takes one row.
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getApplicationContext());
        operatorRv.setLayoutManager(linearLayoutManager);
        operatorRv.setItemAnimator(new DefaultItemAnimator());
        operatorRv.setAdapter(dthRecyclerAdapter);
    }
}
