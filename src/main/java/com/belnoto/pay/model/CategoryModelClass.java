package com.belnoto.pay.model;

public class CategoryModelClass {
    Integer image;
    String title;

    public CategoryModelClass(Integer image, String title) {
        this.image = image;
        this.title = title;
    }

    public Integer getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }
}
