package com.pelrorex.guru.model;

import com.google.gson.a.a_2;
import com.google.gson.a.c_2;

/**
 * The Integer fields can hold null, unlike int.
 */
public final class Match {
    @c_2(a = "venue")
    @a_2
    public String venue;
    @c_2(a = "TeamAImage")
    @a_2
    public String teamAImage;
    @c_2(a = "Title")
    @a_2
    public String title;
    /**
     * finished, priority, seriesId, matchDate and matchType are private with no accessors, so only
     * the full constructor sets them.
     */
    @c_2(a = "isfinished")
    @a_2
    private Integer finished;
    @c_2(a = "TeamB")
    @a_2
    public String teamB;
    @c_2(a = "Matchtime")
    @a_2
    public String matchTime;
    @c_2(a = "ispriority")
    @a_2
    private Integer priority;
    @c_2(a = "TeamA")
    @a_2
    public String teamA;
    @c_2(a = "ImgeURL")
    @a_2
    public String imageUrl;
    @c_2(a = "seriesid")
    @a_2
    private Integer seriesId;
    @c_2(a = "Result")
    @a_2
    public String result;
    @c_2(a = "MatchDate")
    @a_2
    private String matchDate;
    @c_2(a = "MatchType")
    @a_2
    private String matchType;
    @c_2(a = "MatchId")
    @a_2
    public Integer matchId;
    @c_2(a = "TeamBImage")
    @a_2
    public String teamBImage;

    /**
     * Leaves every field null.
     */
    public Match() {

    }

    /**
     * Arguments follow the field declaration order. Many neighbouring parameters share a type, so
     * a swapped pair still compiles.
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
