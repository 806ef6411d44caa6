package com.pelrorex.guru.scorecard;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * ScoreCard of the match with its match and tournament details
 */

public final class ScorecardBody implements Serializable {
    /**
     * Either part is null when its key is missing from the JSON.
     */
    @SerializedName("match")
    public ScorecardMatch match;
    @SerializedName("tournament")
    public ScorecardTournament tournament;
}
