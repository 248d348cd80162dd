/*
 * Describes one recharge operator read from JSON. Each public field maps to the lowercase key
 * named in its @SerializedName, and the constructor takes all eleven values in declaration order.
 */
package com.belnoto.pay.model;

import com.google.gson.annotations.SerializedName;

public class RechargeOperator {
    @SerializedName("operatorcode")
    public String operatorcode;

    @SerializedName("operatorname")
    public String operatorname;

    /**
     * mainparam and the three optional fields are plain strings, and any of them may be null.
     */
    @SerializedName("mainparam")
    public String mainparam;

    @SerializedName("optional1")
    public String optional1;

    @SerializedName("optional2")
    public String optional2;

    @SerializedName("optional3")
    public String optional3;

    /**
     * min and max are boxed Integers, so code that compares against them must handle null before
     * unboxing.
     */
    @SerializedName("min")
    public Integer min;

    @SerializedName("max")
    public Integer max;

    @SerializedName("operatortype")
    public String operatortype;

    @SerializedName("fetchbill")
    public String fetchbill;

    @SerializedName("bbps")
    public String bbps;

    public RechargeOperator(String operatorcode, String operatorname, String mainparam, String optional1, String optional2, String optional3, Integer min, Integer max, String operatortype, String fetchbill, String bbps) {
        this.operatorcode = operatorcode;
        this.operatorname = operatorname;
        this.mainparam = mainparam;
        this.optional1 = optional1;
        this.optional2 = optional2;
        this.optional3 = optional3;
        this.min = min;
        this.max = max;
        this.operatortype = operatortype;
        this.fetchbill = fetchbill;
        this.bbps = bbps;
    }
}
