/*
 * Groups one player's details with batting and bowling figures; any section missing from the JSON
 * leaves its field null.
 */
package com.pelrorex.guru.playerstats;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

// Type present inside PlayerStatsResponse
public final class PlayerStats implements Serializable {
    @SerializedName("playerDetails")
    public PlayerDetails playerDetails;
    @SerializedName("batting")
    public BattingStats batting;
    @SerializedName("bowling")
    public BowlingStats bowling;
}
