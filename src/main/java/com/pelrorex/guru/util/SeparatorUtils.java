/*
 * Copies a list of fixtures or schedule matches into a new list, adding blank marker items along
 * the way: Fixture entries with state 1, or Match entries with flag 1. A marker goes in before an
 * item whenever the running count of added entries is in MultipleLists.multiplesOfThree. If that
 * set holds 0 and 3, the input A, B, C becomes [marker, A, B, marker, C]. A result holding a
 * single entry gets one trailing marker. The input list is never modified, and the two methods
 * share the same logic.
 */
package com.pelrorex.guru.util;

import com.pelrorex.guru.fixtures.Fixture;
import com.pelrorex.guru.utility.MultipleLists;

import java.util.ArrayList;
import java.util.List;

public final class SeparatorUtils {
    /**
     * @param itemsList is the list of items to insert separators in
     * @return new list of items with separators
     */

    public static List<Fixture> insertSeparatorsForMatches(List<Fixture> itemsList) {
        List<Fixture> items = new ArrayList<Fixture>();
        // Counts markers as well as real items, so it always equals items.size().
        int totalItemsAdded = 0;
        final int size = itemsList.size();
        for (int pos = 0; pos < size; ) {
            if (MultipleLists.multiplesOfThree.contains(totalItemsAdded)) {
                Fixture fixture = new Fixture();
                fixture.state = 1;
                items.add(fixture);
                totalItemsAdded++;
            }
            items.add(itemsList.get(pos));
            pos++;
            totalItemsAdded++;
        }
        // Reached when one input item produced no leading marker, so [A] becomes [A, marker]. An
        // empty input stays empty.
        if (items.size() == 1) {
            Fixture fixture = new Fixture();
            fixture.state = 1;
            items.add(fixture);
        }
        return items;
    }

    /**
     * Same steps as insertSeparatorsForMatches, with the schedule Match type and its flag field
     * marking a separator.
     */
    public static List<com.pelrorex.guru.schedule.Match> insertSeparatorsForSeries(List<com.pelrorex.guru.schedule.Match> itemsList) {
        List<com.pelrorex.guru.schedule.Match> items = new ArrayList<com.pelrorex.guru.schedule.Match>();
        int totalItemsAdded = 0;
        final int size = itemsList.size();
        for (int pos = 0; pos < size; ) {
            if (MultipleLists.multiplesOfThree.contains(totalItemsAdded)) {
                com.pelrorex.guru.schedule.Match match = new com.pelrorex.guru.schedule.Match();
                match.flag = 1;
                items.add(match);
                totalItemsAdded++;
            }
            items.add(itemsList.get(pos));
            pos++;
            totalItemsAdded++;
        }
        if (items.size() == 1) {
            com.pelrorex.guru.schedule.Match match = new com.pelrorex.guru.schedule.Match();
            match.flag = 1;
            items.add(match);
        }
        return items;
    }
}
