/*
 * Gson-mapped record for one live-line entry, carrying the jsondata and jsonruns JSON values as
 * raw strings.
 */
package com.pelrorex.cricfever.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class LiveLineResponse {
    @Expose
    @SerializedName("jsondata")
    public String jsonData;
    @Expose
    @SerializedName("jsonruns")
    public String jsonRuns;
}
