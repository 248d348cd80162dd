/*
 * Groups plans under one category read from JSON. The Plan key maps to a list of RechargePlan
 * objects, and the constructor keeps the list it is given rather than copying it.
 */
package com.belnoto.pay.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RechargePlanCategory {
    @SerializedName("CategoryId")
    public Integer CategoryId;

    @SerializedName("HideDataPlan")
    public Integer HideDataPlan;

    @SerializedName("CategoryName")
    public String CategoryName;

    @SerializedName("Plan")
    public ArrayList<RechargePlan> Plan;

    public RechargePlanCategory(Integer categoryId, Integer hideDataPlan, String categoryName, ArrayList<RechargePlan> plan) {
        CategoryId = categoryId;
        HideDataPlan = hideDataPlan;
        CategoryName = categoryName;
        Plan = plan;
    }
}
