/*
 * Holds one recharge plan parsed from JSON, with every public field tied to the camel-case key in
 * its @SerializedName. The seventeen-argument constructor sets the fields in declaration order, so
 * argument order must match when it is called directly.
 */
package com.belnoto.pay.model;

import com.google.gson.annotations.SerializedName;

public class RechargePlan {
    @SerializedName("id")
    public String id;

    @SerializedName("operatorId")
    public Integer operatorId;

    @SerializedName("circleId")
    public Integer circleId;

    @SerializedName("planType")
    public Integer planType;

    @SerializedName("planCode")
    public String planCode;

    /**
     * amount and talktime are boxed Double, so they may be null and must be checked before
     * unboxing.
     */
    @SerializedName("amount")
    public Double amount;

    @SerializedName("talktime")
    public Double talktime;

    /**
     * validity is free text, while validityInDays is a separate Integer; neither is derived from
     * the other here.
     */
    @SerializedName("validity")
    public String validity;

    @SerializedName("planName")
    public String planName;

    @SerializedName("planDescription")
    public String planDescription;

    @SerializedName("dataBenefit")
    public String dataBenefit;

    /**
     * isPopular, isPromoted and isHidden are Integers rather than booleans, whereas special is a
     * Boolean, so each is tested in its own way.
     */
    @SerializedName("isPopular")
    public Integer isPopular;

    @SerializedName("isPromoted")
    public Integer isPromoted;

    @SerializedName("isHidden")
    public Integer isHidden;

    @SerializedName("stringTalktime")
    public String stringTalktime;

    @SerializedName("special")
    public Boolean special;

    @SerializedName("validityInDays")
    public Integer validityInDays;

    public RechargePlan(String id, Integer operatorId, Integer circleId, Integer planType, String planCode, Double amount, Double talktime, String validity, String planName, String planDescription, String dataBenefit, Integer isPopular, Integer isPromoted, Integer isHidden, String stringTalktime, Boolean special, Integer validityInDays) {
        this.id = id;
        this.operatorId = operatorId;
        this.circleId = circleId;
        this.planType = planType;
        this.planCode = planCode;
        this.amount = amount;
        this.talktime = talktime;
        this.validity = validity;
        this.planName = planName;
        this.planDescription = planDescription;
        this.dataBenefit = dataBenefit;
        this.isPopular = isPopular;
        this.isPromoted = isPromoted;
        this.isHidden = isHidden;
        this.stringTalktime = stringTalktime;
        this.special = special;
        this.validityInDays = validityInDays;
    }
}
