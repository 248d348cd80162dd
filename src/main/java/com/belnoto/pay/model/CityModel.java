/*
 * Holds one city name string, set through the constructor or setter and returned unchanged by the
 * getter.
 */
package com.belnoto.pay.model;

public class CityModel {
    String txtCity;

    public CityModel(String txtCity) {
        this.txtCity = txtCity;
    }

    public String getTxtCity() {
        return txtCity;
    }

    public void setTxtCity(String txtCity) {
        this.txtCity = txtCity;
    }
}
