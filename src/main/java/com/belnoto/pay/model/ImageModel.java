/*
 * Wraps one boxed Integer image value, which may be null, with a constructor, getter and setter.
 */
package com.belnoto.pay.model;

public class ImageModel {
    Integer imghotel;

    public ImageModel(Integer imghotel) {
        this.imghotel = imghotel;
    }

    public Integer getImghotel() {
        return imghotel;
    }

    public void setImghotel(Integer imghotel) {
        this.imghotel = imghotel;
    }
}
