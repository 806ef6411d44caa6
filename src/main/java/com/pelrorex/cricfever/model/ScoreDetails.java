/*
 * Holds one match's score state plus advertising and promotion settings, as Gson maps them from a
 * JSON object by the key in each @SerializedName. Every field is a String, counts and flags
 * included, so readers parse or compare the text themselves.
 */
package com.pelrorex.cricfever.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class ScoreDetails {
    @Expose
    @SerializedName("title")
    public String title;

    /**
     * The keys "teamA" and "teamB" fill teamAName and teamBName; Gson matches keys
     * case-sensitively, so "TeamABanner" below needs its capital T.
     */
    @Expose
    @SerializedName("teamA")
    public String teamAName;

    @Expose
    @SerializedName("teamB")
    public String teamBName;

    @Expose
    @SerializedName("oversA")
    public String oversA;

    @Expose
    @SerializedName("oversB")
    public String oversB;

    @Expose
    @SerializedName("batsman")
    public String batsman;

    @Expose
    @SerializedName("bowler")
    public String bowler;

    @Expose
    @SerializedName("TeamABanner")
    public String teamABanner;

    @Expose
    @SerializedName("TeamBBanner")
    public String teamBBanner;

    /**
     * The singular keys "wicketA" and "wicketB" feed the plural-named fields.
     */
    @Expose
    @SerializedName("wicketA")
    public String wicketsA;

    @Expose
    @SerializedName("wicketB")
    public String wicketsB;

    /**
     * The key starts with a capital L, so "last6balls" would not match.
     */
    @Expose
    @SerializedName("Last6Balls")
    public String last6Balls;

    @Expose
    @SerializedName("score")
    public String score;

    @Expose
    @SerializedName("totalballs")
    public String totalBalls;

    //ad's
    @Expose
    @SerializedName("ad1")
    public String ad1;

    /**
     * Each of the three ad slots has a value, a redirect URL, a timer and a URL; any missing key
     * leaves its field null.
     */
    @Expose
    @SerializedName("ad1redirecturl")
    public String ad1RedirectUrl;

    @Expose
    @SerializedName("ad1timer ")
    public String ad1Timer;

    @Expose
    @SerializedName("ad1url ")
    public String ad1Url;

    @Expose
    @SerializedName("ad2 ")
    public String ad2;

    @Expose
    @SerializedName("ad2redirecturl")
    public String ad2RedirectUrl;

    @Expose
    @SerializedName("ad2timer ")
    public String ad2Timer;

    @Expose
    @SerializedName("ad2url ")
    public String ad2Url;

    @Expose
    @SerializedName("ad3 ")
    public String ad3;

    @Expose
    @SerializedName("ad3redirecturl")
    public String ad3RedirectUrl;

    @Expose
    @SerializedName("ad3timer ")
    public String ad3Timer;

    @Expose
    @SerializedName("ad3url ")
    public String ad3Url;

    /**
     * Flag-like values here are kept as text, so a check must compare strings rather than test a
     * boolean.
     */
    @Expose
    @SerializedName("starspladShow")
    public String starsPladShow;

    @Expose
    @SerializedName("starsplad1")
    public String starsPlad1;

    @Expose
    @SerializedName("starsplad1url")
    public String starsPlad1Url;

    @Expose
    @SerializedName("starsplispopup")
    public String starsPlPopupShown;

    @Expose
    @SerializedName("starsplpopuptext")
    public String starsPlPopupText;

    @Expose
    @SerializedName("starsplredirecturl")
    public String starsPlRedirectUrl;
}
