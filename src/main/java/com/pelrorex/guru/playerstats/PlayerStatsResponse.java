package com.pelrorex.guru.playerstats;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

// Top most Type which contains list of Player Stats
public final class PlayerStatsResponse {
    @SerializedName("player")
    public ArrayList<PlayerStats> players;
    /**
     * The JSON value is parsed into an empty object, so its content is discarded.
     */
    @SerializedName("tournamentstats")
    private TournamentStats tournamentStats = null;
}
