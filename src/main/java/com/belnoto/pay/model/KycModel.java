/*
 * Holds the title and subtitle of one KYC row as KycAdapter binds them; both are set once at
 * construction.
 */
package com.belnoto.pay.model;

public class KycModel {
    String tvTitle;
    String tvSubTitle;

    public KycModel(String tvTitle, String tvSubTitle) {
        this.tvTitle = tvTitle;
        this.tvSubTitle = tvSubTitle;
    }

    public String getTvTitle() {
        return tvTitle;
    }

    public String getTvSubTitle() {
        return tvSubTitle;
    }
}
