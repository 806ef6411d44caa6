/*
 * Gson-mapped body of the upcoming-matches call: a success flag plus a list of Match entries. Each
 * entry holds team names, team image URLs, venue, time, title and result, all as strings read from
 * the capitalised JSON keys.
 */
package com.pelrorex.cricfever.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class MatchesResponse {


    @Expose
    @SerializedName("success")
    public Boolean success;
    @Expose
    @SerializedName("AllMatch")
    public List<Match> allMatches = null;


    public static final class Match {

        @Expose
        @SerializedName("Matchtime")
        public String matchTime;
        @Expose
        @SerializedName("TeamBImage")
        public String teamBImage;
        @Expose
        @SerializedName("ImageUrl")
        public String imageUrl;
        @Expose
        @SerializedName("Venue")
        public String venue;
        @Expose
        @SerializedName("TeamAImage")
        public String teamAImage;
        @Expose
        @SerializedName("TeamB")
        public String teamB;
        @Expose
        @SerializedName("Result")
        public String result;
        @Expose
        @SerializedName("TeamA")
        public String teamA;
        @Expose
        @SerializedName("Title")
        public String title;
    }
}
