/*
 * Holds two strings, a rating and a hotel text, for one entry. The rating stays text, so sorting
 * or comparing it numerically needs parsing first.
 */
package com.belnoto.pay.model;

public class HotelRatingModel {
    String txtrating;
    String txthotel;

    public HotelRatingModel(String txtrating, String txthotel) {
        this.txtrating = txtrating;
        this.txthotel = txthotel;
    }

    public String getTxtrating() {
        return txtrating;
    }

    public void setTxtrating(String txtrating) {
        this.txtrating = txtrating;
    }

    public String getTxthotel() {
        return txthotel;
    }

    public void setTxthotel(String txthotel) {
        this.txthotel = txthotel;
    }
}
