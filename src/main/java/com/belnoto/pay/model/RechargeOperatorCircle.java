/*
 * Holds one circle as a boxed Integer id and a name, mapped from the JSON keys circleid and
 * circlename.
 */
package com.belnoto.pay.model;

import com.google.gson.annotations.SerializedName;

public class RechargeOperatorCircle {
    @SerializedName("circleid")
    public Integer circleid;

    @SerializedName("circlename")
    public String circlename;

    public RechargeOperatorCircle(Integer circleid, String circlename) {
        this.circleid = circleid;
        this.circlename = circlename;
    }
}
