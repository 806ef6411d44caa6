/*
 * Names three match states, each with the value it sends to the API and label texts for the start
 * and end dates. OnGoing sends an empty value. Enum constants are already serializable.
 */
package com.pelrorex.guru.status;

import java.io.Serializable;

public enum MatchStatus implements Serializable {
    OnGoing("", "Started On : ", "Ends On : "),
    Future("upcoming", "Starts From :", "Ends On :"),
    Past("completed", "Started On :", "Ended On :");
    public final String apiValue;
    public final String startLabel;
    public final String endLabel;

    MatchStatus(String apiValue, String startlabel, String endlabel) {
        this.apiValue = apiValue;
        this.startLabel = startlabel;
        this.endLabel = endlabel;
    }
}
