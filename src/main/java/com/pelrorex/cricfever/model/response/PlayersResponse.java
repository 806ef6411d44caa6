/*
 * Gson-mapped body of the GetAllPlayers call: a success flag plus a list of Player batting lines.
 * Each line holds team side and name, player name and image, runs, balls, fours, sixes and a
 * not-out marker.
 */
package com.pelrorex.cricfever.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class PlayersResponse {


    @Expose
    @SerializedName("success")
    public Boolean success;
    @Expose
    @SerializedName("Playerslist")

    public List<Player> players = null;


    public static final class Player   {

        @Expose
        @SerializedName("TeamSide")
        public String teamSide;
        @Expose
        @SerializedName("isnotout")
        public Integer notOut;
        @Expose
        @SerializedName("TeamName")
        public String teamName;
        @Expose
        @SerializedName("six")
        public Integer sixes;
        @Expose
        @SerializedName("Balls")
        public Integer balls;
        @Expose
        @SerializedName("four")
        public Integer fours;
        @Expose
        @SerializedName("Runs")
        public Integer runs;
        @Expose
        @SerializedName("PlayerName")
        public String playerName;
        @Expose
        @SerializedName("PlayerImage")
        public String playerImage;


    }
}
