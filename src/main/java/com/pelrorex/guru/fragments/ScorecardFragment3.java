/*
 * Sets teamIndex to 2 at construction and otherwise reuses ScorecardFragment4 unchanged.
 */
package com.pelrorex.guru.fragments;

/**
 * The third innings: ScorecardFragment4's card for teams[2].
 */
public final class ScorecardFragment3 extends ScorecardFragment4 {
    public ScorecardFragment3() {
        teamIndex = 2;
    }
}
