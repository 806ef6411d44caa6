/*
 * Wraps the ScoreDetails object Gson reads from a reply's "jsondata" key.
 */
package com.pelrorex.cricfever.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ScoreResponse {

    @Expose
    @SerializedName("jsondata")
    public ScoreDetails scoreDetails;
}
