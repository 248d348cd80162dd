package com.belnoto.pay;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belnoto.pay.adapter.ReviewAdapter;
import com.belnoto.pay.model.ReviewModel;

import java.util.ArrayList;

public class HotelReviewListActivity extends AppCompatActivity implements View.OnClickListener {

    ImageView imgBack;
    TextView txtVerification;
    CheckBox check1,check2;
    private RecyclerView recyclerView;
    private ReviewAdapter reviewAdapter;
    private ArrayList<ReviewModel> reviewModelClasses;
    private Integer[] ivProfile = {R.drawable.giarls3,R.drawable.user,R.drawable.giarls3};
    private String[] tvTitle = {"John Doe","Erik","Erik"};
    private String[] tvSubTitle = {"Yesterday","23 Jun, 2019","23 Jun, 2019"};
    private String[] tvRating = {"1.5","4.5","3.5"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_review_list);
        imgBack= findViewById(R.id.imgBack);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                onBackPressed();
            }
        });

        txtVerification=findViewById(R.id.txtVerification);
        txtVerification.setText("Review & Ratings");
        check1=findViewById(R.id.check1);
        check2=findViewById(R.id.check2);
        check1.setOnClickListener(this);
        check2.setOnClickListener(this);




        recyclerView = findViewById(R.id.rvReviewList);
        //this is the default array
        reviewModelClasses = new ArrayList<>();
        for (int i = 0; i < ivProfile.length; i++) {
            ReviewModel reviewModel= new ReviewModel(ivProfile[i],tvTitle[i],tvSubTitle[i],tvRating[i]);
            reviewModelClasses.add(reviewModel);
        }
        //initial adapter object
        reviewAdapter= new ReviewAdapter(this,reviewModelClasses,0);
        LinearLayoutManager layoutManager = new LinearLayoutManager(HotelReviewListActivity.this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(reviewAdapter);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.check1:
                check1.setChecked(true);
                check2.setChecked(false);
                break;
            case R.id.check2:
                check1.setChecked(false);
                check2.setChecked(true);
                break;

        }

    }
}
