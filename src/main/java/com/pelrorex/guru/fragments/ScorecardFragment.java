/*
 * Sets teamIndex to 3 at construction and otherwise reuses ScorecardFragment4 unchanged.
 */
package com.pelrorex.guru.fragments;

/**
 * The fourth innings: ScorecardFragment4's card for teams[3].
 */
public final class ScorecardFragment extends ScorecardFragment4 {
    public ScorecardFragment() {
        teamIndex = 3;
    }
}
