/*
 * Describes one wallet entry as Gson reads it from JSON, with an id, a name and three balance
 * values, each taken from its own key.
 */
package com.belnoto.pay.model;

import com.google.gson.annotations.SerializedName;

public class WalletModel {

    @SerializedName("walletid")
    public Integer walletid ;
    @SerializedName("walletname")
    public String walletname ;
    /**
     * The three balances are separate nullable Doubles, and the class doesn't derive or check any
     * one of them from the others.
     */
    @SerializedName("walletbalance")
    public Double walletbalance ;
    @SerializedName("walletbalanceUSD")
    public Double walletbalanceUSD ;
    @SerializedName("walletbalanceINR")
    public Double walletbalanceINR ;

    public WalletModel(Integer walletid, String walletname, Double walletbalance, Double walletbalanceUSD, Double walletbalanceINR) {
        this.walletid = walletid;
        this.walletname = walletname;
        this.walletbalance = walletbalance;
        this.walletbalanceUSD = walletbalanceUSD;
        this.walletbalanceINR = walletbalanceINR;
    }

}
