/*
 * Shows a vertical list of insurance providers, each with a logo and a name. The list comes from
 * two parallel arrays that are paired by index into RechargeModel objects. Those objects go to
 * DthRecyclerAdapter along with the application context and a fixed argument of 6. Tapping the
 * liSearch container opens Insurance2Activity, and the back icon returns to the previous screen.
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

public class Insurance1Activity extends AppCompatActivity {

    private TextView txtVerification;
    private ImageView imgBack;
    LinearLayout liSearch;


    private ArrayList<RechargeModel> rechargeModels;
    private RecyclerView operatorRv;
    private  DthRecyclerAdapter dthRecyclerAdapter;

    /**
     * This array is parallel to txtDth. The logo at index i belongs with the name at index i, so
     * reordering one array without the other mismatches the rows.
     */
    private Integer[] imgDth = {R.drawable.sun_insurance, R.drawable.aviva_insurance, R.drawable.icici_insurance,
            R.drawable.idbi_insurance};

    /**
     * This array must be at least as long as imgDth, because the loop uses imgDth's length to
     * index both arrays and would throw ArrayIndexOutOfBoundsException otherwise.
     */
    private String[] txtDth = {"Aditya Birla Sun Life Insurance", "Aviva Life Insurance", "ICICI Life Insurance",
            "IDBI Life Insurance"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insurance1);

        imgBack = findViewById(R.id.imgBack);
        txtVerification = findViewById(R.id.txtVerification);

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        txtVerification.setText("Insurance");

        liSearch=findViewById(R.id.liSearch);
        liSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click listener is on the whole liSearch container, so a tap anywhere inside
                // it opens the next screen, and this one stays underneath.
                Intent intent = new Intent(Insurance1Activity.this, Insurance2Activity.class);
                startActivity(intent);
            }
        });

        operatorRv = findViewById(R.id.rvOperator);

        rechargeModels = new ArrayList<>();

        // The loop bound comes from imgDth alone; with four entries in each array it builds four
        // models.
        for (int i = 0; i < imgDth.length; i++) {
            RechargeModel model = new RechargeModel(imgDth[i], txtDth[i]);
            rechargeModels.add(model);
        }

        dthRecyclerAdapter = new DthRecyclerAdapter(getApplicationContext(), rechargeModels, 6);
        // No orientation is given, so this manager lays the provider rows out vertically.
        RecyclerView.LayoutManager manager = new LinearLayoutManager(getApplicationContext());
        operatorRv.setLayoutManager(manager);
        operatorRv.setItemAnimator(new DefaultItemAnimator());
        operatorRv.setAdapter(dthRecyclerAdapter);
    }
}
