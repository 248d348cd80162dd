/*
 * Plain mutable holder for one beneficiary record. Every field starts as null and is filled one at
 * a time through its setter after the no-argument constructor runs, so any field never set reads
 * back as null.
 */
package com.belnoto.pay.model;

public class Beneficiary {
    /**
     * RowNo is the only private field. The other eight are public, so they can be read or written
     * directly as well as through the getters and setters, which pass the value through unchanged.
     */
    private String RowNo = null;
    public String BeneficiaryCode = null;
    public String BeneficiaryName = null;
    public String BeneficiaryType = null;
    public String AccountNumber = null;
    public String AccountType = null;
    public String IFSC = null;
    /**
     * Active is kept as a String, not a boolean, so callers compare its text rather than test a
     * flag.
     */
    public String Active = null;
    public String BankName = null;


    public Beneficiary() {

    }

    public String getRowNo() {
        return RowNo;
    }

    public void setRowNo(String RowNo) {
        this.RowNo = RowNo;
    }

    public String getBeneficiaryCode() {
        return BeneficiaryCode;
    }

    public void setBeneficiaryCode(String BeneficiaryCode) {
        this.BeneficiaryCode = BeneficiaryCode;
    }

    public String getBeneficiaryName() {
        return BeneficiaryName;
    }

    public void setBeneficiaryName(String BeneficiaryName) {
        this.BeneficiaryName = BeneficiaryName;
    }

    public String getBeneficiaryType() {
        return BeneficiaryType;
    }

    public void setBeneficiaryType(String BeneficiaryType) {
        this.BeneficiaryType = BeneficiaryType;
    }

    public String getAccountNumber() {
        return AccountNumber;
    }

    public void setAccountNumber(String AccountNumber) {
        this.AccountNumber = AccountNumber;
    }

    public String getAccountType() {
        return AccountType;
    }

    public void setAccountType(String AccountType) {
        this.AccountType = AccountType;
    }
    public String getIFSC() {
        return IFSC;
    }

    public void setIFSC(String IFSC) {
        this.IFSC = IFSC;
    }
    public String getActive() {
        return Active;
    }

    public void setActive(String Active) {
        this.Active = Active;
    }
    public String getBankName() {
        return BankName;
    }

    public void setBankName(String BankName) {
        this.BankName = BankName;
    }
}
