/*
 * Lists three fixed landline operators in a vertical RecyclerView and offers a search row that
 * opens LandlineRecharge2Activity. Each row is built from matching positions of a logo array and a
 * name array.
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

public class LandlineRecharge1Activity extends AppCompatActivity {
    private ImageView imgBack;
    private TextView txtVerification;
    private RecyclerView operatorRv;

    /**
     * imgDth and txtDth are parallel: index i of each describes the same operator. The loop below
     * sizes itself by imgDth, so txtDth needs at least as many entries.
     */
    private Integer[] imgDth = {R.drawable.bsnl,R.drawable.mtnl,R.drawable.docomo};
    private String[] txtDth = {"BSNL","MTNL","Tata Docomo"};
    private DthRecyclerAdapter dthRecyclerAdapter;
    private ArrayList<RechargeModel> rechargeModels;
    LinearLayout liSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_landline_recharge1);

        liSearch = findViewById(R.id.liSearch);
        liSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The search row starts the next screen without finishing this one, so going back
                // returns here.
                Intent i = new Intent(LandlineRecharge1Activity.this, LandlineRecharge2Activity.class);
                startActivity(i);
            }
        });

        imgBack=findViewById(R.id.imgBack);
        txtVerification=findViewById(R.id.txtVerification);

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        txtVerification.setText("Landline Bill");

        operatorRv=findViewById(R.id.rvOperator);
        rechargeModels=new ArrayList<>();
        for(int i=0;i<imgDth.length;i++){
            RechargeModel obj=new RechargeModel(imgDth[i],txtDth[i]);
            rechargeModels.add(obj);
        }
        // Each RechargeModel pairs a logo resource with its operator name, in array order.
        dthRecyclerAdapter=new DthRecyclerAdapter(getApplicationContext(),rechargeModels,1);
        LinearLayoutManager verticalLayoutManagaer = new LinearLayoutManager(getApplicationContext ());
        operatorRv.setLayoutManager(verticalLayoutManagaer);
        operatorRv.setItemAnimator(new DefaultItemAnimator());
        operatorRv.setAdapter(dthRecyclerAdapter);
    }

}
