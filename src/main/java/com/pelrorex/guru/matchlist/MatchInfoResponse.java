/*
 * Top-level Gson model: the JSON "schedule" object holding the match list.
 */
package com.pelrorex.guru.matchlist;

import com.google.gson.annotations.SerializedName;

/**
 * POJO for schedule
 */

public final class MatchInfoResponse {
    @SerializedName("schedule")
    public MatchInfoList schedule;
}
