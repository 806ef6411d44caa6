/*
 * A plain holder for one news list cell, read and written through public fields.
 */
package com.pelrorex.guru.model;

/**
 * One news cell: viewType 1 is an article, 2 an ad row.
 */
public final class NewsArticle {
    public int viewType;
    public String headline;
    public String imageUrl;
    public String details;
}
