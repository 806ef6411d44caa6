/*
 * Gson model naming a player and the short name of the player's team.
 */
package com.pelrorex.guru.playerstats;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

//  Details of a Player
public final class PlayerDetails implements Serializable {
    @SerializedName("teamShortName")
    public String teamShortName;
    @SerializedName("playerName")
    public String playerName;
}
