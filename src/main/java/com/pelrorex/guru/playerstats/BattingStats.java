/*
 * Gson model of a player's batting totals; int fields stay 0 when the JSON omits them, so a
 * missing value reads like a real zero.
 */
package com.pelrorex.guru.playerstats;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

// Bean representation of Players batting statistics in a season
public final class BattingStats implements Serializable {
    @SerializedName("sixes")
    public int sixes;
    @SerializedName("fifties")
    public int fifties;
    @SerializedName("fours")
    public int fours;
    @SerializedName("score")
    public int score;
    @SerializedName("centuries")
    public int centuries;
}
