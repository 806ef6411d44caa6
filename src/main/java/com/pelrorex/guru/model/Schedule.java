/*
 * Plain mutable holder for one fixture's teams, date, venue, title and result.
 */
package com.pelrorex.guru.model;

public final class Schedule {
    public String awayTeam;

    public String date;

    public String homeTeam;

    public String result;

    public String title;

    public String venue;
}
