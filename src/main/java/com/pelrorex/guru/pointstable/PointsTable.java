/*
 * Simple XML model of one table: an optional title attribute plus inline row children. With
 * required = false, a missing title stays null and a table with no rows leaves rows null.
 */
package com.pelrorex.guru.pointstable;

import java.io.Serializable;
import java.util.ArrayList;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * Bean pojo of Points table
 */
@Root(name = "table", strict = false)
public final class PointsTable implements Serializable {
    @Attribute(required = false, name = "title")
    public String title;
    @ElementList(inline = true, required = false, name = "row")
    public ArrayList<PointsRow> rows;
}
