/*
 * Holds one match decoded from the feed's JSON by Gson. Each SerializedName gives the exact JSON
 * key, including its case, so renaming a field leaves the mapping intact but changing a key breaks
 * it. Expose marks every field for Gson instances built to require that annotation. The five
 * private fields have no accessors in this class, so they are written only by Gson or by the full
 * constructor.
 */
package com.pelrorex.guru.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class Match {
    @SerializedName("venue")
    @Expose
    public String venue;
    @SerializedName("TeamAImage")
    @Expose
    public String teamAImage;
    @SerializedName("Title")
    @Expose
    public String title;
    /**
     * An Integer, not an int, so it stays null when the key is missing from the JSON.
     */
    @SerializedName("isfinished")
    @Expose
    private Integer finished;
    @SerializedName("TeamB")
    @Expose
    public String teamB;
    @SerializedName("Matchtime")
    @Expose
    public String matchTime;
    @SerializedName("ispriority")
    @Expose
    private Integer priority;
    @SerializedName("TeamA")
    @Expose
    public String teamA;
    /**
     * The key must match the feed's spelling exactly, or the field stays null.
     */
    @SerializedName("ImgeURL")
    @Expose
    public String imageUrl;
    @SerializedName("seriesid")
    @Expose
    private Integer seriesId;
    @SerializedName("Result")
    @Expose
    public String result;
    @SerializedName("MatchDate")
    @Expose
    private String matchDate;
    @SerializedName("MatchType")
    @Expose
    private String matchType;
    @SerializedName("MatchId")
    @Expose
    public Integer matchId;
    @SerializedName("TeamBImage")
    @Expose
    public String teamBImage;

    /**
     * Gson can build instances through this constructor, and any field absent from the JSON stays
     * null.
     */
    public Match() {

    }

    /**
     * Parameters follow the field declaration order, which matters because several adjacent ones
     * share a type.
     */
    public Match(String venue, String teamAImage, String title, Integer finished, String teamB, String matchTime, Integer priority, String teamA, String imageUrl, Integer seriesId, String result, String matchDate, String matchType, Integer matchId, String teamBImage) {
        this.venue = venue;
        this.teamAImage = teamAImage;
        this.title = title;
        this.finished = finished;
        this.teamB = teamB;
        this.matchTime = matchTime;
        this.priority = priority;
        this.teamA = teamA;
        this.imageUrl = imageUrl;
        this.seriesId = seriesId;
        this.result = result;
        this.matchDate = matchDate;
        this.matchType = matchType;
        this.matchId = matchId;
        this.teamBImage = teamBImage;
    }
}
