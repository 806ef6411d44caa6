/*
 * Simple XML model of one row: the text of each col child becomes one string in columns, in
 * document order.
 */
package com.pelrorex.guru.pointstable;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

// Bean class for individual row of PointsTable
@Root(name = "row", strict = false)
public final class PointsRow implements Serializable {
    @ElementList(inline = true, required = false, entry = "col")
    public List<String> columns;
}
