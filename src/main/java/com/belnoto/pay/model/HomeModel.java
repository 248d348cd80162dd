/*
 * Pairs a city name with a list of ImageModel. The list is stored and returned as the same
 * reference, not copied.
 */
package com.belnoto.pay.model;

import java.util.List;

public class HomeModel {
    String txtcity;
    List<ImageModel> imageList;

    public HomeModel(String txtcity, List<ImageModel> imageList) {
        this.txtcity = txtcity;
        this.imageList = imageList;
    }

    public String getTxtcity() {
        return txtcity;
    }

    public List<ImageModel> getImageList() {
        return imageList;
    }
}
