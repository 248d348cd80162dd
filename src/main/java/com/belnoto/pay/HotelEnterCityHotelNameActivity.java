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

import com.belnoto.pay.adapter.CityAdapter;
import com.belnoto.pay.model.CityModel;

import java.util.ArrayList;

public class HotelEnterCityHotelNameActivity extends AppCompatActivity {

    ImageView imgBack;
    LinearLayout liLocation;

    private RecyclerView recyclerView;

    private CityAdapter cityAdapter;

    private ArrayList<CityModel> cityModels;


    private String[] txtcity = {"Chennai", "Delhi", "Goa", "Indore","Chennai", "Delhi", "Goa", "Indore"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_enter_city_hotel_name);
        liLocation=findViewById(R.id.liLocation);
        liLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(HotelEnterCityHotelNameActivity.this, HotelSearchResultActivity.class);
                startActivity(intent);
            }
        });
        //Image Back Button
        imgBack= findViewById(R.id.imgBack);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                onBackPressed();
            }
        });

        //recyclerview add in city layout
        recyclerView = findViewById(R.id.rvCity);
        //this is the default array
        cityModels = new ArrayList<>();
        for (int i = 0; i < txtcity.length; i++) {
            CityModel cityModel = new CityModel(txtcity[i]);
            cityModels.add(cityModel);
        }

        //initial adapter object
        cityAdapter = new CityAdapter(this,cityModels);
        LinearLayoutManager layoutManager = new LinearLayoutManager(HotelEnterCityHotelNameActivity.this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(cityAdapter);
    }
}
