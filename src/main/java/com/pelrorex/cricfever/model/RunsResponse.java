/*
 * Wraps the MarketRates object Gson reads from a reply's "jsonruns" key.
 */
package com.pelrorex.cricfever.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RunsResponse {

    @Expose
    @SerializedName("jsonruns")
    public MarketRates runs;
}
