/*
 * Carries the fields of a server response: a message, its type, a token and member profile data.
 * It starts empty from the no-argument constructor, and its getters return each field as stored.
 */
package com.belnoto.pay.model;

public class ResponseParameter {
    /**
     * String fields start as null, so the getter for any field never filled returns null rather
     * than an empty string.
     */
    private String message                  = null;
    private String messagetype              = null;
    private String token                    = null;
    private String memberid                 = null;
    private String portalusertype           = null;
    private String loginid                  = null;
    private String membername               = null;
    private String memberemail              = null;
    private String membermobile             = null;
    private String memberpan                = null;
    private String memberpackage            = null;
    private String address                  = null;
    /**
     * stateid and cityid are primitive longs starting at 0, so an unset id reads as 0 and can
     * never be null.
     */
    private long   stateid                  = 0;
    private long   cityid                  = 0;
    private String pincode                  = null;
    private String gender                   = null;


    public ResponseParameter() {

    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
    public String getMessagetype() {
        return messagetype;
    }

    public void setMessagetype(String messagetype) {
        this.messagetype = messagetype;
    }
    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getMemberid() {
        return memberid;
    }

    public void setMemberid(String memberid) {
        this.memberid = memberid;
    }

    /**
     * Only message, messagetype, token and memberid have setters. From portalusertype on, this
     * class offers getters alone, so within it those fields keep their initial null or 0 unless
     * written by other means.
     */
    public String getPortalusertype() {
        return portalusertype;
    }

    public String getLoginid() {
        return loginid;
    }

    public String getMembername() {
        return membername;
    }

    public String getMemberemail() {
        return memberemail;
    }

    public String getMembermobile() {
        return membermobile;
    }

    public String getMemberpan() {
        return memberpan;
    }

    public String getMemberpackage() {
        return memberpackage;
    }

    public String getAddress() {
        return address;
    }

    public String getPincode() {
        return pincode;
    }
    public String getGender() {
        return gender;
    }

    public long getStateid() {
        return stateid;
    }
    public long getCityid() {
        return cityid;
    }

}
