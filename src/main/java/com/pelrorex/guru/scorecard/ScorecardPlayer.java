/*
 * Gson model of a scorecard player; the JSON key pname fills playerName.
 */
package com.pelrorex.guru.scorecard;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Player object of scorecard match
 */

public final class ScorecardPlayer implements Serializable {
    @SerializedName("pname")
    public String playerName;
}
