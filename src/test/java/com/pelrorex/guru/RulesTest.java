/*
 * Checks the pure helpers the match lists rely on by feeding plain inputs to static utilities and
 * comparing their output: ad-row insertion, feed date reformatting, team-logo lookup and JSON
 * parsing into a Scorecard. No screen is started and no state is shared, so the tests need no
 * order.
 */
package com.pelrorex.guru;

import static org.junit.Assert.*;

import com.pelrorex.guru.fixtures.Fixture;
import com.pelrorex.guru.schedule.Match;
import com.pelrorex.guru.scorecard.Scorecard;
import com.pelrorex.guru.util.JsonUtils;
import com.pelrorex.guru.util.SeparatorUtils;
import com.pelrorex.guru.utility.DateUtils;
import com.pelrorex.guru.utility.TeamLogoMapper;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The pure rules the match lists rest on (plain JUnit). */
public class RulesTest {

    @Test
    public void adRowsGoAtThirdPlaceThenEveryThirdAndPadASingleItem() {
        // Recent's path (Fixture.state); Upcoming's (Match.flag) is seen on screen in MatchListsTest
        List<Fixture> fixtures = new ArrayList<>();
        for (int i = 0; i < 7; i++) fixtures.add(new Fixture());
        StringBuilder states = new StringBuilder();
        // Each state is appended in list order, so the string is the row pattern: seven fixtures
        // give nine rows, with 1 at indices 3 and 6 and 0 everywhere else.
        for (Fixture f : SeparatorUtils.insertSeparatorsForMatches(fixtures)) states.append(f.state);
        assertEquals("000100100", states.toString());

        Match only = new Match();
        // Even a one-element list gains a trailing row with flag 1, and the same Match object, not
        // a copy, stays first.
        List<Match> matches = SeparatorUtils.insertSeparatorsForSeries(Collections.singletonList(only));
        assertEquals(2, matches.size());
        assertSame(only, matches.get(0));
        assertEquals(1, matches.get(1).flag);
    }

    @Test
    public void feedDatesBecomeDayFirstAndBadDatesBecomeEmpty() {
        assertEquals("07-03-2025", DateUtils.formatDate("2025-03-07", "yyyy-MM-dd", "dd-MM-yyyy"));
        assertEquals("", DateUtils.formatDate("", "yyyy-MM-dd", "dd-MM-yyyy"));
        // A date not matching the input pattern gives an empty string rather than an exception,
        // just as empty input does.
        assertEquals("", DateUtils.formatDate("07/03/2025", "yyyy-MM-dd", "dd-MM-yyyy"));
    }

    @Test
    public void unknownOrUnreadableTeamIdsGetTheDefaultLogo() {
        // Leading zeros are read as a number, so "007" maps to logo_7, while an int argument and a
        // decimal string both fall back to default_icon.
        assertEquals(R.drawable.logo_7, TeamLogoMapper.getLogoResource("007"));
        assertEquals(R.drawable.default_icon, TeamLogoMapper.getLogoResource(2));
        assertEquals(R.drawable.default_icon, TeamLogoMapper.getLogoResource("5.0"));
    }

    @Test
    public void jsonReadsScorecardAndGivesNullForBrokenText() {
        Scorecard card = (Scorecard) JsonUtils.fromJson("{\"scorecard\":{\"tournament\":{\"name\":\"India tour\"}}}", Scorecard.class);
        assertEquals("India tour", card.scorecard.tournament.name);
        // Truncated JSON and null input both return null rather than throwing.
        assertNull(JsonUtils.fromJson("{\"scorecard\":", Scorecard.class));
        assertNull(JsonUtils.fromJson(null, Scorecard.class));
    }
}
