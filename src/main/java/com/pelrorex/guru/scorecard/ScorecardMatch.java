/*
 * Gson model of a scorecard's officials, toss, result and venue as strings. manOfMatch is
 * package-private, so code outside this package reaches it only through getFirstManOfMatch.
 */
package com.pelrorex.guru.scorecard;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Match details in scorecard
 */

public final class ScorecardMatch implements Serializable {
    @SerializedName("umpires")
    public String umpires;
    @SerializedName("result")
    public String result;
    @SerializedName("tvUmpire")
    public String tvUmpire;
    @SerializedName("name")
    public String name;
    @SerializedName("location")
    public String location;
    @SerializedName("referee")
    public String referee;
    @SerializedName("resUmpire")
    public String resUmpire;
    @SerializedName("toss")
    public String toss;
    @SerializedName("manOfMatch")
    List<ScorecardPlayer> manOfMatch;

    /**
     * Returns the first listed player, or null when the list is absent or empty, so callers must
     * check for null before reading playerName.
     */
    public final ScorecardPlayer getFirstManOfMatch() {
        if (manOfMatch != null && manOfMatch.size() > 0) {
            return manOfMatch.get(0);
        } else {
            return null;
        }
    }
}
