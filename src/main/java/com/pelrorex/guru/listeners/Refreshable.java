/*
 * Contract for screens that reload their data on demand.
 */
package com.pelrorex.guru.listeners;

public interface Refreshable {
    void refresh();
}
