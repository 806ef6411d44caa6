package com.pelrorex.guru.tournaments;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Container of List of all tournaments
 */

final public class TournamentList {

    /**
     * The lower-case key "tournamentlist"; the field is null when it is absent.
     */
    @SerializedName("tournamentlist")
    public List<Tournament> tournaments;
}
