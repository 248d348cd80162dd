/*
 * Shows a fixed set of hotel search results in a vertical list. The rows are built from the two
 * field arrays. Each name in txtHotelName becomes one HomeModel, and each of those carries its own
 * list holding one ImageModel for every drawable in imgHotel. The finished list goes to
 * HomeAdapter, which is attached to the RecyclerView. The header icon becomes a cross, and tapping
 * it triggers the normal back behaviour.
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

import com.belnoto.pay.adapter.HomeAdapter;
import com.belnoto.pay.model.HomeModel;
import com.belnoto.pay.model.ImageModel;

import java.util.ArrayList;
import java.util.List;

public class HotelSearchResultActivity extends AppCompatActivity{

    ImageView imgBack;
    TextView txtVerification;
    /**
     * One row is created for each entry, so the length of this array sets the row count.
     */
    String[] txtHotelName = {"Hotel Surya" , "Hotel Surya"};
    /**
     * Every row receives all of these drawables, so two names times two drawables gives four
     * ImageModel objects in total.
     */
    Integer[] imgHotel = {R.drawable.imghotel, R.drawable.imghotel};
    private ArrayList<HomeModel> homeModels;
    private HomeAdapter homeAdapter;
    private RecyclerView home_recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_search_result);

        imgBack=findViewById(R.id.imgBack);
        txtVerification=findViewById(R.id.txtVerification);


        // Setting the image here replaces whatever drawable the layout gives imgBack.
        imgBack.setImageResource(R.drawable.ic_cross_white);

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        txtVerification.setText("Goa");

        home_recyclerView = findViewById(R.id.rvHotelSearchResult);

        // The default LinearLayoutManager orientation is vertical, so the rows stack top to
        // bottom.
        RecyclerView.LayoutManager manager = new LinearLayoutManager(HotelSearchResultActivity.this);
        home_recyclerView.setLayoutManager(manager);
        home_recyclerView.setItemAnimator(new DefaultItemAnimator());

        homeModels = new ArrayList<>();

        for (int i = 0; i < txtHotelName.length; i++) {
            // A new list is made for each hotel, so no two HomeModel objects share one image list.
            List<ImageModel> list = new ArrayList<>();

            for (int j = 0; j < imgHotel.length; j++) {
                list.add(new ImageModel(imgHotel[j]));
            }

            HomeModel model = new HomeModel(txtHotelName[i], list);
            homeModels.add(model);
        }

        // The adapter is created only after homeModels is fully filled, so it sees every row when
        // first attached.
        homeAdapter = new HomeAdapter(HotelSearchResultActivity.this, homeModels);
        home_recyclerView.setAdapter(homeAdapter);
    }


}
