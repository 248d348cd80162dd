/*
 * Holds one meal row: an Integer type, a food name and a rate kept as text, set once and exposed
 * only through getters.
 */
package com.belnoto.pay.model;

public class AddAncillaryMealsModel {
    Integer type;
    String food;
    String rate;

    public AddAncillaryMealsModel(Integer type, String food, String rate) {
        this.type = type;
        this.food = food;
        this.rate = rate;
    }

    public Integer getType() {
        return type;
    }

    public String getFood() {
        return food;
    }

    public String getRate() {
        return rate;
    }
}
