/*
 * Shows a room selection screen with a horizontally scrolling row of room images. Each entry of
 * the image array is wrapped in one BannerModel, keeping array order. The list is given to
 * HotelSelectAdapter and shown through a horizontal LinearLayoutManager. Tapping tvSelected opens
 * HotelBookingReviewActivity, and the back icon returns to the previous screen.
 */
package com.belnoto.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belnoto.pay.adapter.HotelSelectAdapter;
import com.belnoto.pay.model.BannerModel;

import java.util.ArrayList;

public class HotelSelectRoomActivity extends AppCompatActivity {

    private RecyclerView recyclerView;
    private HotelSelectAdapter recycleAdapter;
    private ArrayList<BannerModel> bannerModels;
    ImageView imgBack;
    /**
     * Three entries give three cards, all using the same drawable.
     */
    private Integer[] image = {R.drawable.imghotel, R.drawable.imghotel, R.drawable.imghotel};
    TextView tvSelected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_select_room);

        tvSelected=findViewById(R.id.tvSelected);
        tvSelected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No extras are put on the intent, so the review screen gets no record of which
                // room was picked from here.
                Intent intent=new Intent(HotelSelectRoomActivity.this,HotelBookingReviewActivity.class);
                // This activity is not finished, so pressing back on the review screen returns to
                // this list.
                startActivity(intent);
            }
        });

        imgBack=findViewById(R.id.imgBack);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        recyclerView = findViewById(R.id.rvSelectRoom);
        bannerModels = new ArrayList<>();
        for (int i = 0; i < image.length; i++) {
            BannerModel obj = new BannerModel(image[i]);
            bannerModels.add(obj);
        }
        recycleAdapter = new HotelSelectAdapter(this, bannerModels);

        // With reverseLayout set to false, the items run left to right in the same order as the
        // image array.
        RecyclerView.LayoutManager manager = new LinearLayoutManager(HotelSelectRoomActivity.this, RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());


        recyclerView.setAdapter(recycleAdapter);


    }
}
