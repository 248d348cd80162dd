package com.belnoto.pay.model;

// The amenity rows of AmenitiesRecycleAdapter: the same image and title as CategoryModel
public class CategoryModelClass extends CategoryModel {

    public CategoryModelClass(Integer image, String title) {
        super(image, title);
    }
}
