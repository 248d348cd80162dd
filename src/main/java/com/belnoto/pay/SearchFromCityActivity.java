/*
 * Runs the from-city picker: a back arrow, a "From city" header, and a vertical RecyclerView
 * listing six fixed city names, each wrapped in a CityModel and shown through CityAdapter.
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

import com.belnoto.pay.adapter.CityAdapter;
import com.belnoto.pay.model.CityModel;

import java.util.ArrayList;

public class SearchFromCityActivity extends AppCompatActivity {
    ImageView imgBack;
    TextView txtVerification;
    private RecyclerView recyclerView;
    private CityAdapter cityAdapter;
    private ArrayList<CityModel> cityModels;
    /**
     * Array order is display order. The loop in onCreate builds one CityModel per entry, so adding
     * a name here adds a row.
     */
    private String[] txtcity = {"Ahmedabad", "Mumbai", "Pune", "Surat", "Vadodara", "Rajkot"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_from_city);
        imgBack = findViewById(R.id.imgBack);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        txtVerification = findViewById(R.id.txtVerification);
        txtVerification.setText("From city");

        recyclerView = findViewById(R.id.rvCity);
        cityModels = new ArrayList<>();
        for (int i = 0; i < txtcity.length; i++) {
            CityModel cityModel = new CityModel(txtcity[i]);
            cityModels.add(cityModel);
        }
        cityAdapter = new CityAdapter(this, cityModels);
        // A RecyclerView with no layout manager lays out no rows. This LinearLayoutManager uses
        // its default vertical orientation.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(cityAdapter);
    }
}
