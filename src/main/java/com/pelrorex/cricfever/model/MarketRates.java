/*
 * Holds one set of market figures that Gson fills from a JSON object, each @SerializedName giving
 * the exact, case-sensitive key for its field.
 */
package com.pelrorex.cricfever.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class MarketRates {

    /**
     * The key "runxa" fills runsA and "runxb" fills runsB; every field is a String, so any numeric
     * use needs parsing.
     */
    @Expose
    @SerializedName("runxa")
    public String runsA;

    @Expose
    @SerializedName("runxb")
    public String runsB;

    @Expose
    @SerializedName("rateA")
    public String rateA;

    @Expose
    @SerializedName("rateB")
    public String rateB;

    @Expose
    @SerializedName("sessionA")
    public String sessionA;

    @Expose
    @SerializedName("sessionB")
    public String sessionB;

    @Expose
    @SerializedName("sessionOver")
    public String sessionOver;

    @Expose
    @SerializedName("summary")
    public String summary;

    @Expose
    @SerializedName("fav")
    public String fav;
}
