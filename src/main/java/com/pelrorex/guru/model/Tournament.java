/*
 * Holds only a tournament's name.
 */
package com.pelrorex.guru.model;

public final class Tournament {
    public String name;
}
