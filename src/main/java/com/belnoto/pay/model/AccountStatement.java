/*
 * Holds one line of an account statement read from JSON. Each public field carries a
 * @SerializedName with its exact JSON key, so renaming a Java field leaves the mapping unchanged,
 * while editing an annotation string changes it.
 */
package com.belnoto.pay.model;

import com.google.gson.annotations.SerializedName;

public class AccountStatement {
    @SerializedName("RecordId")
    public Integer RecordId;
    @SerializedName("RowNo")
    public Integer RowNo;
    @SerializedName("TxnId")
    public Integer TxnId;
    @SerializedName("TxnDate")
    public String TxnDate;
    @SerializedName("TxnTypeDesc")
    public String TxnTypeDesc;

    /**
     * Debit, credit and balance are boxed Double, so each can hold null and must be checked before
     * unboxing.
     */
    @SerializedName("DrAmt")
    public Double DrAmt;
    @SerializedName("CrAmt")
    public Double CrAmt;
    @SerializedName("Balance")
    public Double Balance;

    public AccountStatement(Integer RecordId, Integer RowNo, Integer TxnId, String TxnDate, String TxnTypeDesc, Double DrAmt, Double CrAmt, Double Balance) {
        this.RecordId = RecordId;
        this.RowNo = RowNo;
        this.TxnId = TxnId;
        this.TxnDate = TxnDate;
        this.TxnTypeDesc = TxnTypeDesc;
        this.DrAmt = DrAmt;
        this.CrAmt = CrAmt;
        this.Balance = Balance;
    }
}
