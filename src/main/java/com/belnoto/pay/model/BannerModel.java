/*
 * Wraps one boxed Integer banner image value, which may be null, with a constructor, getter and
 * setter.
 */
package com.belnoto.pay.model;

public class BannerModel {
    Integer imgBanner;

    public Integer getImgBanner() {
        return imgBanner;
    }

    public void setImgBanner(Integer imgBanner) {
        this.imgBanner = imgBanner;
    }

    public BannerModel(Integer imgBanner) {
        this.imgBanner = imgBanner;
    }
}
