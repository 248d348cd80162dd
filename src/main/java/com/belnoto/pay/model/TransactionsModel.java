/*
 * Describes one transaction record as Gson reads it from JSON, with each public field filled from
 * the key named in its SerializedName annotation. The constructor only copies its twelve arguments
 * in order, to build a record in code.
 */
package com.belnoto.pay.model;

import com.google.gson.annotations.SerializedName;

public class TransactionsModel {

    @SerializedName("RecordId")
    public Integer RecordId ;
    @SerializedName("RowNo")
    public Integer RowNo ;
    @SerializedName("RType")
    public Integer RType ;
    @SerializedName("TransactionNo")
    public String TransactionNo ;
    @SerializedName("TransactionDate")
    public String TransactionDate ;
    /**
     * The amounts are boxed Doubles, so a key missing from the JSON leaves its field null rather
     * than zero, and unboxing it unchecked throws NullPointerException.
     */
    @SerializedName("TransactionAmount")
    public Double TransactionAmount ;
    @SerializedName("TransactionCharge")
    public Double TransactionCharge ;
    @SerializedName("TotalAmount")
    public Double TotalAmount ;
    @SerializedName("RechargeStatus")
    public String RechargeStatus ;
    @SerializedName("RechargeMessage")
    public String RechargeMessage ;
    @SerializedName("Remark")
    public String Remark ;
    @SerializedName("ServiceType")
    public String ServiceType ;

    /**
     * The class has no no-argument constructor, so Gson builds parsed objects without running this
     * one, and they hold only the keys present in the JSON.
     */
    public TransactionsModel(Integer recordId, Integer rowNo, Integer RType, String TransactionNo, String TransactionDate, Double TransactionAmount, Double TransactionCharge, Double TotalAmount, String RechargeStatus, String RechargeMessage, String remark, String ServiceType) {
        this.RecordId =  recordId;
        this.RowNo =  rowNo;
        this.RType =  RType;
        this.TransactionNo =  TransactionNo;
        this.TransactionDate =  TransactionDate;
        this.TransactionAmount =  TransactionAmount;
        this.TransactionCharge =  TransactionCharge;
        this.TotalAmount =  TotalAmount;
        this.RechargeStatus =  RechargeStatus;
        this.RechargeMessage =  RechargeMessage;
        this.Remark =  remark;
        this.ServiceType =  ServiceType;
    }

}
