/*
 * Mutable record of one income row, built empty and filled by setters: a row number, a date and
 * two Double amounts.
 */
package com.belnoto.pay.model;

import java.util.Date;

public class MyIncome {
    private String RowNo = null;
    private Date PODate = null;
    /**
     * Both amounts start at 0.0 rather than null, so an unset amount reads as zero. The setters
     * still accept null, and unboxing a null result throws NullPointerException.
     */
    private Double PayableBV = 0.000d;
    private Double POAmount = 0.000d;

    public MyIncome() {

    }

    public String getRowNo() {
        return RowNo;
    }

    public void setRowNo(String RowNo) {
        this.RowNo = RowNo;
    }

    public Date getPODate() {
        return PODate;
    }

    public void setPODate(Date PODate) {
        this.PODate = PODate;
    }

    public Double getPayableBV() {
        return PayableBV;
    }

    public void setPayableBV(Double PayableBV) {
        this.PayableBV = PayableBV;
    }

    public Double getPOAmount() {
        return POAmount;
    }

    public void setPOAmount(Double POAmount) {
        this.POAmount = POAmount;
    }
}
