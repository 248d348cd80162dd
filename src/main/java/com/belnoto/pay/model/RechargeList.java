/*
 * Mutable record for one recharge history row, created empty and filled through setters. It holds
 * a row number, a date, product and recharge types, the recharged number, two amounts, and a
 * status with a message.
 */
package com.belnoto.pay.model;

import java.util.Date;

public class RechargeList {
    /**
     * Strings and the date default to null, so any field never set reads back as null.
     */
    private String RowNo = null;
    private Date RechargeDate = null;
    private String ProductType = null;
    private String RechargeType = null;
    /**
     * RechargeNumber is kept as a String, which keeps leading zeros and any non-digit characters
     * intact.
     */
    private String RechargeNumber = null;
    /**
     * AmountUSD and AmountINR start at 0.0 and are stored independently. Nothing here converts one
     * into the other, so setting one leaves the other at its prior value.
     */
    private Double AmountUSD = 0.000d;
    private Double AmountINR = 0.000d;
    private String RechargeStatus = null;
    private String RechargeMessage = null;

    public RechargeList() {

    }

    public String getRowNo() {
        return RowNo;
    }

    public void setRowNo(String RowNo) {
        this.RowNo = RowNo;
    }

    public Date getRechargeDate() {
        return RechargeDate;
    }

    public void setRechargeDate(Date RechargeDate) {
        this.RechargeDate = RechargeDate;
    }

    public String getProductType() {
        return ProductType;
    }

    public void setProductType(String ProductType) {
        this.ProductType = ProductType;
    }

    public String getRechargeType() {
        return RechargeType;
    }

    public void setRechargeType(String RechargeType) {
        this.RechargeType = RechargeType;
    }

    public String getRechargeNumber() {
        return RechargeNumber;
    }

    public void setRechargeNumber(String RechargeNumber) {
        this.RechargeNumber = RechargeNumber;
    }

    public Double getAmountUSD() {
        return AmountUSD;
    }

    public void setAmountUSD(Double AmountUSD) {
        this.AmountUSD = AmountUSD;
    }

    public Double getAmountINR() {
        return AmountINR;
    }

    public void setAmountINR(Double AmountINR) {
        this.AmountINR = AmountINR;
    }

    public String getRechargeStatus() {
        return RechargeStatus;
    }

    public void setRechargeStatus(String RechargeStatus) {
        this.RechargeStatus = RechargeStatus;
    }

    public String getRechargeMessage() {
        return RechargeMessage;
    }

    public void setRechargeMessage(String RechargeMessage) {
        this.RechargeMessage = RechargeMessage;
    }
}
