package com.pelrorex.guru.results;

import com.google.gson.annotations.SerializedName;

// Class representation of Schedule json
public final class ResultResponse {
    /**
     * The same "schedule" key holds result matches here.
     */
    @SerializedName("schedule")
    public ResultMatches schedule;
}
