package com.pelrorex.guru.playerstats;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

// Bean class for Players Bowling statistics in a season
public final class BowlingStats implements Serializable {
    @SerializedName("overs")
    public int overs;
    /**
     * The JSON key is spelled "econamy" and must stay so to match the server.
     */
    @SerializedName("econamy")
    public double economy;
    @SerializedName("wickets")
    public int wickets;
}
