/*
 * Plain mutable holder for a series' name, dates, status, subtitle, image URL and rating.
 */
package com.pelrorex.guru.model;

public final class Series {
    public String endDate;

    public String imageUrl;

    public String name;

    public double rating;

    public String startDate;

    public String status;

    public String subtitle;
}
