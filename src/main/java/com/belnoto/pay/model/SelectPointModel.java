/*
 * Holds three text values together in one mutable object: the constructor sets all three at once,
 * and each value has its own getter and setter.
 */
package com.belnoto.pay.model;

public class SelectPointModel {

    /**
     * These fields are package-private, so classes in this package can read or change them
     * directly without going through the setters.
     */
    String txtboardingpoint;
    String txttime;
    String txtnearstop;

    public SelectPointModel(String txtboardingpoint, String txttime,
                            String txtnearstop) {
        this.txtboardingpoint = txtboardingpoint;
        this.txttime = txttime;
        this.txtnearstop = txtnearstop;

    }

    public String getTxtboardingpoint() {
        return txtboardingpoint;
    }

    public void setTxtboardingpoint(String txtboardingpoint) {
        this.txtboardingpoint = txtboardingpoint;
    }
    public String getTxttime() {
        return txttime;
    }

    public void setTxttime(String txttime) {
        this.txttime = txttime;
    }
    public String getTxtnearstop() {
        return txtnearstop;
    }

    public void setTxtnearstop(String txtnearstop) {
        this.txtnearstop = txtnearstop;
    }

}
