/*
 * Holds one mutable text value, set by the constructor or setter and read by the getter.
 */
package com.belnoto.pay.model;

public class WardModel {

    String time_Txt;

    public String getTime_Txt() {
        return time_Txt;
    }

    public void setTime_Txt(String time_Txt) {
        this.time_Txt = time_Txt;
    }

    public WardModel(String time_Txt) {
        this.time_Txt = time_Txt;
    }

}
