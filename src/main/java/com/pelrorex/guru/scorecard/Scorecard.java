package com.pelrorex.guru.scorecard;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A wrapper containing basic match and tournament info and The scorecard data.
 */
public class Scorecard implements Serializable {
    /**
     * Every nested type must stay Serializable, or writing a Scorecard throws
     * NotSerializableException.
     */
    @SerializedName("scorecard")
    public ScorecardBody scorecard;
}
