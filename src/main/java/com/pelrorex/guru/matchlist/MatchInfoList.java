package com.pelrorex.guru.matchlist;

import com.google.gson.annotations.SerializedName;

import java.util.List;

// A wrapper for list of matches of a tournament
public final class MatchInfoList {
    /**
     * Null, not empty, when "matches" is absent; callers must check.
     */
    @SerializedName("matches")
    public List<MatchInfo> matches;
}
