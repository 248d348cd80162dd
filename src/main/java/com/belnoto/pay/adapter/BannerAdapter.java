package com.belnoto.pay.adapter;

import android.content.Context;

import com.belnoto.pay.model.BannerModel;

import java.util.ArrayList;

// The banner rows of the home and service screens: the same image rows as the recharge banners
public class BannerAdapter extends RechargePlanAdapter {

    public BannerAdapter(Context context, ArrayList<BannerModel> models) {
        super(context, models);
    }
}
