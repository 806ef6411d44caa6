/*
 * Gson model of one match in a tournament's match list, filled from the JSON keys the annotations
 * name. Every field is a String, so dates, times and overs stay as unparsed text. Any key missing
 * from the JSON leaves its field null, so readers must check each value before using it.
 */
package com.pelrorex.guru.matchlist;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A single match of a tournament
 */

public final class MatchInfo implements Serializable {
    @SerializedName("date")
    public String date;
    @SerializedName("team1")
    public String team1;
    @SerializedName("id")
    public String id;
    @SerializedName("type")
    public String type;
    @SerializedName("description")
    public String description;
    @SerializedName("result")
    public String result;
    @SerializedName("teamId1")
    public String teamId1;
    @SerializedName("teamId2")
    public String teamId2;
    @SerializedName("location")
    public String location;
    @SerializedName("tournamentName")
    public String tournamentName;
    @SerializedName("team2")
    public String team2;
    /**
     * The score line's overs and the match's own name, as SeriesMatchesAdapter shows them.
     */
    @SerializedName("overs")
    public String overs;
    @SerializedName("matchName")
    public String matchName;
    @SerializedName("GMTTime")
    public String gmtTime;
}
