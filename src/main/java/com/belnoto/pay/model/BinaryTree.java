/*
 * Plain mutable record for one member row holding introducer and upline names, two dates, a
 * package name, and left and right counts. It is built empty through the no-argument constructor
 * and filled by setters, and each getter returns exactly the last value stored.
 */
package com.belnoto.pay.model;

import java.util.Date;

/**
 * Every field is private, so the getter and setter pairs are the only way in or out.
 */
public class BinaryTree {
    /**
     * All String fields default to null, so a value whose setter is never called reads back as
     * null, not as an empty string.
     */
    private String RowNo = null;
    private String UName = null;
    private String CustName = null;
    private String ImageUrl = null;
    /**
     * Introducer and upline each have their own UName and CustName pair, set independently;
     * setting one name does not touch its partner.
     */
    private String IntroducerUName = null;
    private String IntroducerCustName = null;
    private String UplineUName = null;
    private String UplineCustName = null;
    /**
     * EDate and VDate are mutable java.util.Date objects, and the setters and getters store and
     * hand back the same object. Changing a returned Date therefore alters this record too.
     */
    private Date EDate = null;
    private Date VDate = null;
    private String Package = null;
    /**
     * The left and right active, inactive and BV values are Strings, not numbers, so any
     * arithmetic or comparison needs parsing first and must handle null.
     */
    private String LeftActive = null;
    private String RightActive = null;
    private String LeftInActive = null;
    private String RightInActive = null;
    private String LeftBV = null;
    private String RightBV = null;
    private String TotalPairs = null;

    public BinaryTree() {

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

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String ImageUrl) {
        this.ImageUrl = ImageUrl;
    }

    public String getIntroducerUName() {
        return IntroducerUName;
    }

    public void setIntroducerUName(String IntroducerUName) {
        this.IntroducerUName = IntroducerUName;
    }

    public String getIntroducerCustName() {
        return IntroducerCustName;
    }

    public void setIntroducerCustName(String IntroducerCustName) {
        this.IntroducerCustName = IntroducerCustName;
    }

    public String getUplineUName() {
        return UplineUName;
    }

    public void setUplineUName(String UplineUName) {
        this.UplineUName = UplineUName;
    }

    public String getUplineCustName() {
        return UplineCustName;
    }

    public void setUplineCustName(String UplineCustName) {
        this.UplineCustName = UplineCustName;
    }

    public String getPackage() {
        return Package;
    }

    public void setPackage(String Package) {
        this.Package = Package;
    }

    public String getLeftActive() {
        return LeftActive;
    }

    public void setLeftActive(String LeftActive) {
        this.LeftActive = LeftActive;
    }

    public String getRightActive() {
        return RightActive;
    }

    public void setRightActive(String RightActive) {
        this.RightActive = RightActive;
    }


    public String getLeftInActive() {
        return LeftInActive;
    }

    public void setLeftInActive(String LeftInActive) {
        this.LeftInActive = LeftInActive;
    }

    public String getRightInActive() {
        return RightInActive;
    }

    public void setRightInActive(String RightInActive) {
        this.RightInActive = RightInActive;
    }

    public String getLeftBV() {
        return LeftBV;
    }

    public void setLeftBV(String LeftBV) {
        this.LeftBV = LeftBV;
    }

    public String getRightBV() {
        return RightBV;
    }

    public void setRightBV(String RightBV) {
        this.RightBV = RightBV;
    }

    public String getTotalPairs() {
        return TotalPairs;
    }

    public void setTotalPairs(String TotalPairs) {
        this.TotalPairs = TotalPairs;
    }

    /**
     * The date accessors follow the same pass-through pattern as the String ones, returning the
     * stored reference unchanged, which may be null.
     */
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
}
