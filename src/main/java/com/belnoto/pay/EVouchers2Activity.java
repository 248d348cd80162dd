/*
 * Sets a title, a Proceed to payment button and a horizontal strip of three banner images from
 * RechargePlanAdapter. The back icon calls onBackPressed. The button starts BusBookingActivity
 * with no extras, so nothing picked here is passed on. Apart from layout, title, button label and
 * target activity, the setup matches DthRecharge2Activity step for step.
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

import com.belnoto.pay.adapter.RechargePlanAdapter;
import com.belnoto.pay.model.BannerModel;

import java.util.ArrayList;

public class EVouchers2Activity extends AppCompatActivity {
    RecyclerView bannerRv;
    RechargePlanAdapter rechargePlanAdapter;
    ArrayList<BannerModel> bannerModels;
    /**
     * The first and third entries repeat one drawable, giving two distinct images across three
     * cards.
     */
    Integer[] imgBanner = {
            R.drawable.recharge_banner1,
            R.drawable.recharge_banner2,
            R.drawable.recharge_banner1,
    };

    private ImageView imgBack;
    private TextView txtVerification,txtContinue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_e_vouchers2);

        imgBack=findViewById(R.id.imgBack);
        txtVerification=findViewById(R.id.txtVerification);
        txtContinue=findViewById(R.id.txtContinue);

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        txtVerification.setText("E Vouchers");
        txtContinue.setText("Proceed to payment");

        // The label set above becomes the button. A tap opens the next screen and leaves this one
        // on the back stack.
        txtContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(EVouchers2Activity.this, BusBookingActivity.class);
                startActivity(intent);
            }
        });

        bannerRv =findViewById(R.id.rvRechargePlan);
        LinearLayoutManager layoutManager =new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        bannerRv.setLayoutManager(layoutManager);
        bannerRv.setItemAnimator(new DefaultItemAnimator());

        bannerModels = new ArrayList<>();
        // One BannerModel per drawable id, kept in array order for the horizontal strip.
        for(int i=0; i<imgBanner.length; i++){

            BannerModel bannerModel =new BannerModel(imgBanner[i]);

            bannerModels.add(bannerModel);

        }

        // The adapter gets the application context and this list; the cards render in list order.
        rechargePlanAdapter =new RechargePlanAdapter(getApplicationContext(), bannerModels);
        bannerRv.setAdapter(rechargePlanAdapter);
    }
}
