/*
 * Pairs a boxed Integer image value with a display string for one list entry. Both come in through
 * the constructor and can be replaced by setters.
 */
package com.belnoto.pay.model;

public class DthrechargeModel {

    Integer imgvideocon;
    String txtdth;

    public DthrechargeModel(Integer imgvideocon, String txtdth) {
        this.imgvideocon = imgvideocon;
        this.txtdth = txtdth;
    }

    public Integer getImgvideocon() {
        return imgvideocon;
    }

    public void setImgvideocon(Integer imgvideocon) {
        this.imgvideocon = imgvideocon;
    }

    public String getTxtdth() {
        return txtdth;
    }

    public void setTxtdth(String txtdth) {
        this.txtdth = txtdth;
    }
}
