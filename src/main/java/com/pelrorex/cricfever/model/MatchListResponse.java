/*
 * Models a match-list reply for Gson: a success flag and a list of matches, each carrying a name
 * and three name/description stat pairs as Strings.
 */
package com.pelrorex.cricfever.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public final class MatchListResponse {

    /**
     * A boxed Boolean, so a reply without "success" leaves it null, and unboxing it in a condition
     * then throws.
     */
    @Expose
    @SerializedName("success")
    public Boolean success;

    /**
     * Filled only from the key "Matchst"; if that key is absent the list stays null.
     */
    @Expose
    @SerializedName("Matchst")
    public ArrayList<MatchItem> matches;

    public static final class MatchItem implements Serializable {

        @Expose
        @SerializedName("matchname")
        public String matchName;

        @Expose
        @SerializedName("stat1name")
        public String stat1Name;

        @Expose
        @SerializedName("stat1descr")
        public String stat1Descr;

        @Expose
        @SerializedName("stat2name")
        public String stat2Name;

        @Expose
        @SerializedName("stat2descr")
        public String stat2Descr;

        @Expose
        @SerializedName("stat3name")
        public String stat3Name;

        @Expose
        @SerializedName("stat3descr")
        public String stat3Descr;
    }
}
