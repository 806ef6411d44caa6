package com.pelrorex.guru.schedule;

import com.google.gson.annotations.SerializedName;

import java.util.List;

// Container of list of matches
public final class ScheduleMatches {
    /**
     * Null, not empty, when "matches" is absent; callers must check.
     */
    @SerializedName("matches")
    public List<Match> matches;
}
