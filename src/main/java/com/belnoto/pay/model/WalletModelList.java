/*
 * Wraps the JSON key WalletSummary, an array that Gson turns into a list of wallet entries.
 */
package com.belnoto.pay.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WalletModelList {

    @SerializedName("WalletSummary")
    public List<WalletModel> WalletSummary;

    public WalletModelList(List<WalletModel> walletSummary) {
        WalletSummary = walletSummary;
    }
}
