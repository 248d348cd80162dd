/*
 * Holds one AllAdapter row: a logo drawable resource id, brand text and an amount kept as a
 * String, all set once in the constructor.
 */
package com.belnoto.pay.model;

public class AllModel {
    Integer imglogo;
    String txtbrand;
    String txtamount;

    public AllModel(Integer imglogo, String txtbrand, String txtamount) {
        this.imglogo = imglogo;
        this.txtbrand = txtbrand;
        this.txtamount = txtamount;
    }

    public Integer getImglogo() {
        return imglogo;
    }

    public String getTxtbrand() {
        return txtbrand;
    }

    public String getTxtamount() {
        return txtamount;
    }
}
