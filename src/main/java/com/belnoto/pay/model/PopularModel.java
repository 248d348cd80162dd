/*
 * Holds one price string for display. Because it is text, any numeric use needs parsing first.
 */
package com.belnoto.pay.model;

public class PopularModel {

    String tvPrice;

    public String getTvPrice() {
        return tvPrice;
    }

    public void setTvPrice(String tvPrice) {
        this.tvPrice = tvPrice;
    }

    public PopularModel(String tvPrice) {
        this.tvPrice = tvPrice;
    }
}
