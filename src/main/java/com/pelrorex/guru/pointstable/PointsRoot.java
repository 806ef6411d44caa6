/*
 * Simple XML root for the points document; inline table elements sit directly under it, and strict
 * = false skips unknown elements instead of failing.
 */
package com.pelrorex.guru.pointstable;

import java.io.Serializable;
import java.util.ArrayList;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

// Object model for pointstable
@Root(name = "points", strict = false)
public final class PointsRoot implements Serializable {
    @ElementList(inline = true, required = false, name = "table")
    public ArrayList<PointsTable> tables;
}
