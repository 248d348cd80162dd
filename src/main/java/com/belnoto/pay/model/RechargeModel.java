/*
 * Pairs a boxed Integer image value with a display string for one mobile list entry. Both come
 * from the constructor and can be swapped by setters.
 */
package com.belnoto.pay.model;

public class RechargeModel {

    Integer imgMobile;
    String txtMobile;

    public RechargeModel(Integer imgMobile, String txtMobile) {
        this.imgMobile = imgMobile;
        this.txtMobile = txtMobile;
    }

    public Integer getImgMobile() {
        return imgMobile;
    }

    public void setImgMobile(Integer imgMobile) {
        this.imgMobile = imgMobile;
    }

    public String getTxtMobile() {
        return txtMobile;
    }

    public void setTxtMobile(String txtMobile) {
        this.txtMobile = txtMobile;
    }
}
