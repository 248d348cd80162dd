package com.belnoto.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belnoto.pay.adapter.HotelDetailAdapter;
import com.belnoto.pay.adapter.HotelDetailPagerAdapter;
import com.belnoto.pay.model.CityModel;

import java.util.ArrayList;
import java.util.List;

public class HotelDetailActivity extends AppCompatActivity {

    ImageView imgBack,imgLike;
    TextView tvSelected;
    boolean isSelected=false;

    private HotelDetailAdapter hotelDetailAdapter;
    private ArrayList<CityModel> cityModels;
    private RecyclerView recyclerView;
    private Spinner sp_operator;
    private ViewPager viewPager;
    private HotelDetailPagerAdapter hotelDetailPagerAdapter;
    private String[] tvHotel = {"Hotel Surya", "Hotel Lime Tree", "Hotel Surya", "Hotel Lime Tree",};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_detail);

        tvSelected=findViewById(R.id.tvSelected);
        tvSelected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(HotelDetailActivity.this, HotelReviewListActivity.class);
                startActivity(intent);

            }
        });

        imgBack= findViewById(R.id.imgBack);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                onBackPressed();
            }
        });

        imgLike= findViewById(R.id.imgLike);
        imgLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!isSelected) {
                    imgLike.setImageResource(R.drawable.ic_valentines_red);
                    isSelected=true;
                } else {
                    imgLike.setImageResource(R.drawable.ic_valentines_heart);
                    isSelected=false;
                }
            }
        });
        sp_operator = findViewById(R.id.sp_operator);

        List<String> list = new ArrayList<String>();
        list.add("3 Offers");
        list.add("4 Offers");
        list.add("5 Offers");
        list.add("6 Offers");
        list.add("7 Offers");

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item1, R.id.spinner_text, list);
        sp_operator.setAdapter(dataAdapter);

        viewPager = findViewById(R.id.vpHotelDetail);
        hotelDetailPagerAdapter = new HotelDetailPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(hotelDetailPagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });


        //recyclerview with the hotel list
        recyclerView = findViewById(R.id.rvHotelDetail);
        //this is the default array
        cityModels = new ArrayList<>();
        for (int i = 0; i < tvHotel.length; i++) {
            CityModel cityModel = new CityModel(tvHotel[i]);
            cityModels.add(cityModel);
        }
        //initial adapter object
        hotelDetailAdapter = new HotelDetailAdapter(this,cityModels);
        LinearLayoutManager layoutManager = new LinearLayoutManager(HotelDetailActivity.this,LinearLayoutManager.HORIZONTAL,false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(hotelDetailAdapter);
    }

}
