/*
 * Gson model of one scheduled match: teams and their ids, venue, and start time as both GMT and
 * local strings. The unannotated fields from matchOrder to shortName are filled only by JSON keys
 * of those exact names; otherwise the ints stay 0 and the strings null.
 */
package com.pelrorex.guru.schedule;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * POJO bean of individual match
 */

public final class Match implements Serializable {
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
    @SerializedName("GMTTime")
    public String gmtTime;
    @SerializedName("localTime")
    public String localTime;
    public int matchOrder;
    public int flag = 0;
    public int status;
    public String title;
    public String shortName;
}
