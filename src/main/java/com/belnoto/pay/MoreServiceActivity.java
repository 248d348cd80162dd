/*
 * Builds three static lists from hardcoded resource and label arrays: a horizontal banner strip, a
 * four-column grid of provider tiles and a four-column grid of service categories. For each list,
 * parallel arrays are walked index by index into model objects that go to BannerAdapter or
 * RechargeAdapter. No network or click handling happens here.
 */
package com.belnoto.pay;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belnoto.pay.adapter.BannerAdapter;
import com.belnoto.pay.adapter.RechargeAdapter;
import com.belnoto.pay.model.BannerModel;
import com.belnoto.pay.model.RechargeModel;

import java.util.ArrayList;

public class MoreServiceActivity extends AppCompatActivity {

    RecyclerView bannerRv, rechargeRv, rechargeRv1;
    BannerAdapter bannerAdapter;
    private RechargeAdapter rechargeAdapter, rechargeAdapter1;
    ArrayList<BannerModel> bannerModels;
    private ArrayList<RechargeModel> rechargeModels, rechargeModels1;

    Integer imgBanner[] = {R.drawable.banner_recharge, R.drawable.banner_recharge, R.drawable.banner_recharge};
    /**
     * Paired index by index with txtMobile1. The fourth entry is a transparent drawable with an
     * empty label, giving four cells, one full row at span count 4.
     */
    Integer imgMobile1[] = {R.drawable.lic, R.drawable.lic, R.drawable.metro, R.drawable.rect_transparent};
    String txtMobile1[] = {"LIC of India","Google Play","Mumbai\nMetro", ""};
    /**
     * Eight icons matched by index to the eight labels in txtMobile, which makes two rows of four
     * in the grid below.
     */
    Integer imgMobile[] = {R.drawable.ic_mobile_recharge, R.drawable.ic_dth, R.drawable.ic_landline, R.drawable.ic_broadband
            , R.drawable.ic_electricity, R.drawable.ic_gas, R.drawable.ic_water, R.drawable.ic_insurance};
    String txtMobile[] = {"Mobile", "DTH", "Landline","Broadband","Electricity","Gas","Water","Insurance"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_service);
        bannerRv = findViewById(R.id.rvBanner);
        // Horizontal and not reversed, so the three banners scroll left to right.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        bannerRv.setLayoutManager(layoutManager);
        bannerRv.setItemAnimator(new DefaultItemAnimator());
        bannerModels = new ArrayList<>();
        for(int i=0; i<imgBanner.length; i++){
            BannerModel bannerModel = new BannerModel(imgBanner[i]);
            bannerModels.add(bannerModel);
        }
        bannerAdapter = new BannerAdapter(getApplicationContext(), bannerModels);
        bannerRv.setAdapter(bannerAdapter);


        rechargeRv1 = findViewById(R.id.rvProvider);
        GridLayoutManager layoutManager1 = new GridLayoutManager(getApplicationContext(),4);
        rechargeRv1.setLayoutManager(layoutManager1);
        rechargeRv1.setItemAnimator(new DefaultItemAnimator());
        rechargeModels1 = new ArrayList<>();
        // Bounded by the image array, so txtMobile1 must be at least as long. Both currently hold
        // four items.
        for(int i=0; i<imgMobile1.length; i++){
            RechargeModel rechargeModel = new RechargeModel(imgMobile1[i], txtMobile1[i]);
            rechargeModels1.add(rechargeModel);
        }
        rechargeAdapter1 = new RechargeAdapter(getApplicationContext(), rechargeModels1);
        rechargeRv1.setAdapter(rechargeAdapter1);


        rechargeRv = findViewById(R.id.rvRecharge);
        GridLayoutManager layoutManager2 = new GridLayoutManager(getApplicationContext(),4);
        rechargeRv.setLayoutManager(layoutManager2);
        rechargeRv.setItemAnimator(new DefaultItemAnimator());
        rechargeModels = new ArrayList<>();
        // Same pairing rule: txtMobile needs at least as many entries as imgMobile.
        for(int i=0; i<imgMobile.length; i++){
            RechargeModel rechargeModel = new RechargeModel(imgMobile[i], txtMobile[i]);
            rechargeModels.add(rechargeModel);
        }
        rechargeAdapter = new RechargeAdapter(getApplicationContext(), rechargeModels);
        rechargeRv.setAdapter(rechargeAdapter);

    }
}
