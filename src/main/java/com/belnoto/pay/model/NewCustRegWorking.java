/*
 * Mutable record for one registered customer row: user and customer names, contact details, three
 * dates, a package and a status. It is created empty by the no-argument constructor and filled
 * field by field through setters.
 */
package com.belnoto.pay.model;

import java.util.Date;

public class NewCustRegWorking {
    /**
     * Every field defaults to null, including the dates, so each getter can return null until its
     * setter has run.
     */
    private String RowNo = null;
    private String UName = null;
    private String CustName = null;
    private String Email = null;
    private String Mob = null;
    /**
     * The three Date fields store and return the caller's own object. Changing a Date after
     * setting it, or one obtained from a getter, therefore changes this record too.
     */
    private Date EDate = null;
    private Date VDate = null;
    private Date LastDate = null;
    private String Package = null;
    private String MemStatus = null;

    public NewCustRegWorking() {

    }

    public String getRowNo() {
        return RowNo;
    }

    public void setRowNo(String RowNo) {
        this.RowNo = RowNo;
    }

    public String getUName() {
        return UName;
    }

    public void setUName(String UName) {
        this.UName = UName;
    }

    public String getCustName() {
        return CustName;
    }

    public void setCustName(String CustName) {
        this.CustName = CustName;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String Email) {
        this.Email = Email;
    }

    public String getMob() {
        return Mob;
    }

    public void setMob(String Mob) {
        this.Mob = Mob;
    }

    public Date getEDate() {
        return EDate;
    }

    public void setEDate(Date EDate) {
        this.EDate = EDate;
    }

    public Date getVDate() {
        return VDate;
    }

    public void setVDate(Date VDate) {
        this.VDate = VDate;
    }

    public Date getLastDate() {
        return LastDate;
    }

    public void setLastDate(Date LastDate) {
        this.LastDate = LastDate;
    }

    public String getPackage() {
        return Package;
    }

    public void setPackage(String Package) {
        this.Package = Package;
    }

    public String getMemStatus() {
        return MemStatus;
    }

    public void setMemStatus(String MemStatus) {
        this.MemStatus = MemStatus;
    }
}
