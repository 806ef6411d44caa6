/*
 * Gson model of one tournament; start and end dates stay as raw strings, with the lowercase JSON
 * keys mapped to camel-case fields.
 */
package com.pelrorex.guru.tournaments;

import com.google.gson.annotations.SerializedName;

/**
 * POJO for individual tournament
 */

final public class Tournament {
    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;
    @SerializedName("startdate")
    public String startDate;
    @SerializedName("enddate")
    public String endDate;
    @SerializedName("logo")
    public String logo;
}
