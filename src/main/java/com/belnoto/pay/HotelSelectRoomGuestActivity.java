/*
 * Shows a guest and room picker with one list row per room label. The header reset control is
 * hidden and the header title is set. The continue button is relabelled "apply" and opens
 * HotelEnterCityHotelNameActivity. Each label in txtSelectRoom is wrapped in a CityModel, and the
 * resulting list feeds SelectRoomAdapter on a vertical RecyclerView.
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

import com.belnoto.pay.adapter.SelectRoomAdapter;
import com.belnoto.pay.model.CityModel;

import java.util.ArrayList;

public class HotelSelectRoomGuestActivity extends AppCompatActivity {

    private ImageView imgBack;
    private TextView txtVerification, txtContinue, tvReset;
    private RecyclerView recyclerView;
    /**
     * Two labels produce two rows; adding a label adds a row with no other change needed.
     */
    private String[] txtSelectRoom={"Room 1" , "Room 2"};
    private SelectRoomAdapter selectRoomAdapter;
    private ArrayList<CityModel> cityModels;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_select_room_guest);

        imgBack=findViewById(R.id.imgBack);
        txtVerification=findViewById(R.id.txtVerification);
        tvReset=findViewById(R.id.tvReset);
        txtContinue=findViewById(R.id.txtContinue);

        // INVISIBLE hides tvReset but keeps its space in the layout, so the header items around it
        // do not shift, as they would with GONE.
        tvReset.setVisibility(View.INVISIBLE);

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        txtVerification.setText("Select Guest & Room");
        // This runtime text replaces the label defined in the layout for this screen only.
        txtContinue.setText("apply");
        txtContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intent carries no extras, so nothing chosen in the room list is passed on,
                // and this screen stays on the back stack.
                Intent intent=new Intent(HotelSelectRoomGuestActivity.this,HotelEnterCityHotelNameActivity.class);
                startActivity(intent);
            }
        });


        recyclerView=findViewById(R.id.rvSelectRoom);
        cityModels=new ArrayList<>();

        for (int i = 0; i < txtSelectRoom.length; i++) {
            // CityModel is used here only to hold the room label string for each row.
            CityModel cityModel = new CityModel(txtSelectRoom[i]);
            cityModels.add(cityModel);
        }
        selectRoomAdapter = new SelectRoomAdapter(HotelSelectRoomGuestActivity.this, cityModels);
        LinearLayoutManager layoutManager = new LinearLayoutManager(HotelSelectRoomGuestActivity.this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(selectRoomAdapter);


    }
}
