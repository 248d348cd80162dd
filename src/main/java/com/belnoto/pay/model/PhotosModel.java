/*
 * Wraps a single Integer image value, fixed at construction.
 */
package com.belnoto.pay.model;

public class PhotosModel {
    Integer image;

    public PhotosModel(Integer image) {
        this.image = image;
    }

    public Integer getImage() {
        return image;
    }
}
