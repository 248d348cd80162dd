/*
 * Describes one partner app as JSON-mapped public fields, each key fixed by @SerializedName: a
 * serial number, package name, app name, an Integer availableonplaystore value and a download URL
 * string.
 */
package com.belnoto.pay.model;

import com.google.gson.annotations.SerializedName;

public class PartnersAppModel {
    @SerializedName("srno")
    public Integer srno;

    @SerializedName("apppackagename")
    public String apppackagename;

    @SerializedName("appname")
    public String appname;
    /**
     * availableonplaystore is a boxed Integer, not a boolean, so callers compare its number and
     * must allow for null.
     */
    @SerializedName("availableonplaystore")
    public Integer availableonplaystore;
    @SerializedName("downloadurloutsideplaystore")
    public String downloadurloutsideplaystore;

    public PartnersAppModel(Integer srno, String apppackagename, String appname, Integer availableonplaystore, String downloadurloutsideplaystore) {
        this.srno = srno;
        this.apppackagename = apppackagename;
        this.appname = appname;
        this.availableonplaystore = availableonplaystore;
        this.downloadurloutsideplaystore = downloadurloutsideplaystore;
    }
}
