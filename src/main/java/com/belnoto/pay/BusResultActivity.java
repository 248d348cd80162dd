/*
 * Lists bus search results in a vertical RecyclerView. BusResultAdapter is fed one CityModel per
 * travels name. A separate liTravels block opens BusSelectSeatActivity when tapped, independent of
 * the list rows.
 */
package com.belnoto.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belnoto.pay.adapter.BusResultAdapter;
import com.belnoto.pay.model.CityModel;

import java.util.ArrayList;

public class BusResultActivity extends AppCompatActivity {
    ImageView imgBack;
    private RecyclerView recyclerView;
    private BusResultAdapter busResultAdapter;
    private ArrayList<CityModel> cityModels;
    /**
     * Two entries give two rows. Their equal text means both rows show the same name.
     */
    private String[] txtTravels = {"Neeta Travels", "Neeta Travels"};
    LinearLayout liTravels;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bus_result);
        liTravels = findViewById(R.id.liTravels);
        // This click is on the liTravels view, not on adapter rows, so row taps depend on
        // BusResultAdapter.
        liTravels.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(BusResultActivity.this, BusSelectSeatActivity.class);
                startActivity(intent);
            }
        });
        imgBack = findViewById(R.id.imgBack);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        recyclerView = findViewById(R.id.rvBusResult);
        cityModels = new ArrayList<>();
        // One CityModel per name, in array order, so row order follows txtTravels.
        for (int i = 0; i < txtTravels.length; i++) {
            CityModel cityModel = new CityModel(txtTravels[i]);
            cityModels.add(cityModel);
        }
        busResultAdapter = new BusResultAdapter(this, cityModels);
        // A default LinearLayoutManager lays rows out vertically, one per line.
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(busResultAdapter);

    }
}
