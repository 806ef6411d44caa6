/*
 * Gson model holding only the tournament name that comes with a scorecard.
 */
package com.pelrorex.guru.scorecard;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Tournament details for scorecard
 */

final public class ScorecardTournament implements Serializable {
    @SerializedName("name")
    public String name;
}
