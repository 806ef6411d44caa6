/*
 * Gson model of one finished match from the results JSON. matchOrder, flag and state carry no
 * annotation, so Gson fills them only from keys with those exact names; otherwise they stay 0.
 */
package com.pelrorex.guru.results;

import com.google.gson.annotations.SerializedName;

/**
 * A bean pojo for match results.
 */

public final class MatchResult {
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
    @SerializedName("tournamentId")
    public String tournamentId;
    public int matchOrder;
    public int flag;
    public int state = 0;
}
