/*
 * Shows a vertical list of water billers, each a name with a logo, and opens Water2Activity when
 * the search area is tapped. Names and logos are paired by index into RechargeModel items, which
 * are given to DthRecyclerAdapter. The back icon simply closes the screen.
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

public class Water1Activity extends AppCompatActivity {

    private ImageView imgBack;
    private TextView txtVerification;
    private DthRecyclerAdapter dthRecyclerAdapter;
    private RecyclerView operatorRv;
    LinearLayout liSearch;
    private ArrayList<RechargeModel> rechargeModels;
    /**
     * Parallel to imgDth, and entries must stay in the same order. The loop is bounded by imgDth,
     * so extra names are ignored and a missing name throws ArrayIndexOutOfBoundsException.
     */
    private String[] txtDth
            ={
              "Delhi Jal Board",
                    "Bangalore Water Supply Board",
                    "Gwalor Municipal Corporation",
                    "Jalandhar Water Board"

            };
    private Integer[] imgDth
            ={
            R.drawable.delhi_water,
                    R.drawable.bangalore_water,
                    R.drawable.gwalor_water,
                    R.drawable.jalandhar_water
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_water1);
        liSearch=findViewById(R.id.liSearch);
        // The search area starts Water2Activity on top, so pressing back there returns to this
        // list.
        liSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentNext = new Intent(Water1Activity.this, Water2Activity.class);
                startActivity(intentNext);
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
        txtVerification.setText("Water");
        operatorRv=findViewById(R.id.rvOperator);
        rechargeModels = new ArrayList<>();
        // Builds one model per logo, four here, in array order, which is also the on-screen order.
        for(int i=0;i<imgDth.length;i++)
        {
            RechargeModel rechargeModel=new RechargeModel(imgDth[i],txtDth[i]);
            rechargeModels.add(rechargeModel);
        }
        dthRecyclerAdapter=new DthRecyclerAdapter(getApplicationContext(),rechargeModels,4);
        // With no orientation given, the list scrolls vertically.
        LinearLayoutManager linearLayoutManager= new LinearLayoutManager(getApplicationContext());
        operatorRv.setLayoutManager(linearLayoutManager);
        operatorRv.setItemAnimator(new DefaultItemAnimator());
        operatorRv.setAdapter(dthRecyclerAdapter);
    }
}
