/*
 * Lists three electricity boards in a vertical RecyclerView through DthRecyclerAdapter, the same
 * adapter and RechargeModel pairing the DTH operator screen uses. The header title reads
 * Electricity, and the back icon calls onBackPressed. Tapping the search row starts
 * Electricity2Activity without extras.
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

public class Electricity1Activity extends AppCompatActivity {
    private ImageView imgBack;
    private TextView txtVerification;
    private RecyclerView operatorRv;
    private DthRecyclerAdapter dthRecyclerAdapter;
    private ArrayList<RechargeModel> rechargeModels;
    /**
     * Despite the imgDth name, these hold board logos. They are paired by index with txtDth, so
     * both arrays need equal lengths (three here) or the loop throws
     * ArrayIndexOutOfBoundsException.
     */
    private Integer[] imgDth = {
            R.drawable.assam_electric,
            R.drawable.tpadl_electric,
            R.drawable.geb_electric,
    };
    private String[] txtDth= {
            "APDCL - Assam",
            "TPADL - Ajmer",
            "GEB - Gujarat",
    };
    LinearLayout liSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_electricity1);

        imgBack=findViewById(R.id.imgBack);
        txtVerification=findViewById(R.id.txtVerification);

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        txtVerification.setText("Electricity");

        liSearch=findViewById(R.id.liSearch);

        liSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the search row navigates. The intent carries no extras, so no board choice
                // is passed on.
                Intent intent = new Intent(Electricity1Activity.this,Electricity2Activity.class);
                startActivity(intent);
            }
        });

        operatorRv=findViewById(R.id.rvOperator);

        rechargeModels=new ArrayList<>();

        for (int i=0;i<imgDth.length;i++){

            RechargeModel rechargeModel=new RechargeModel(imgDth[i],txtDth[i]);
            rechargeModels.add(rechargeModel);

        }

        // Passes 5 where DthRecharge1Activity passes 0. This is the only difference in how the two
        // screens build the adapter.
        dthRecyclerAdapter =new DthRecyclerAdapter(getApplicationContext(),rechargeModels,5);

        // Vertical by default, so the three boards show as three rows.
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getApplicationContext());
        operatorRv.setLayoutManager(linearLayoutManager);
        operatorRv.setItemAnimator(new DefaultItemAnimator());
        operatorRv.setAdapter(dthRecyclerAdapter);
    }
}
