/*
 * Shows a fixed list of gas providers under the header "Gas" and opens Gas2Activity when the
 * search row is tapped. The list is built once in onCreate from two parallel arrays, each holding
 * a logo and a name, and shown in a vertical RecyclerView. The back icon only delegates to
 * onBackPressed.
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

public class Gas1Activity extends AppCompatActivity {
    private RecyclerView operatorRv;
    private DthRecyclerAdapter dthRecyclerAdapter;
    private ArrayList<RechargeModel> rechargeModels;
    private ImageView imgBack;
    private TextView txtVerification;
    LinearLayout liSearch;
    /**
     * imgDth and txtDth are parallel arrays: entry i of each forms one list row, so their order
     * and length must stay in step.
     */
    private Integer[] imgDth = {
            R.drawable.gujrat_gas,
            R.drawable.irm_energy,
            R.drawable.aventika_gas,
            R.drawable.adani_gas
    };

    private String[] txtDth = {
                    "Gujarat Gas",
                    "IRM Energy",
                    "Aavantika Gas ",
                    "Adani Gas",
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gas1);
        imgBack=findViewById(R.id.imgBack);
        txtVerification=findViewById(R.id.txtVerification);
        liSearch=findViewById(R.id.liSearch);
        // Tapping the search row starts Gas2Activity with no extras attached, so every value that
        // screen reads from its intent is absent.
        liSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent=new Intent(Gas1Activity.this,Gas2Activity.class);
                startActivity(intent);
            }
        });

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        txtVerification.setText("Gas");
        operatorRv=findViewById(R.id.rvOperator);
        rechargeModels=new ArrayList<>();
        // The loop runs to imgDth.length and indexes txtDth with the same i, so txtDth needs at
        // least as many entries. With four of each, this yields four RechargeModel rows in array
        // order.
        for(int i=0;i<imgDth.length;i++)
        {
            RechargeModel rechargeModel=new RechargeModel(imgDth[i],txtDth[i]);
            rechargeModels.add(rechargeModel);
        }
        // The adapter gets the application context and the filled list. This class does not change
        // the list after this point.
        dthRecyclerAdapter=new DthRecyclerAdapter(getApplicationContext(),rechargeModels,3);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getApplicationContext());
        operatorRv.setLayoutManager(linearLayoutManager);
        operatorRv.setItemAnimator(new DefaultItemAnimator());
        operatorRv.setAdapter(dthRecyclerAdapter);

    }
}
