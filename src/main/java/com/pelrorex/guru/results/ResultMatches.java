package com.pelrorex.guru.results;

import com.google.gson.annotations.SerializedName;

import java.util.List;

// Java bean pojo to contain list of MatchResult classes
public final class ResultMatches {
    /**
     * Null, not empty, when "matches" is absent; callers must check.
     */
    @SerializedName("matches")
    public List<MatchResult> matches;
}
