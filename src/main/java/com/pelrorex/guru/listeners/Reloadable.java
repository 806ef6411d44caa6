/*
 * Single-method contract for components that can reload their content.
 */
package com.pelrorex.guru.listeners;

public interface Reloadable {
    void reload();
}
