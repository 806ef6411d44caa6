package com.pelrorex.guru.playerstats;

// Ignore tournament wide statistics
public final class TournamentStats {
}
