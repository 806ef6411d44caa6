package com.pelrorex.guru.schedule;

import com.google.gson.annotations.SerializedName;

/**
 * A Pojo wrapper for Schedule call
 */

public final class ScheduleResponse {
    /**
     * The top-level "schedule" key; null when the response lacks it.
     */
    @SerializedName("schedule")
    public ScheduleMatches schedule;
}
