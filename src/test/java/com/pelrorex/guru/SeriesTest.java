package com.pelrorex.guru;

import static com.pelrorex.guru.MatchListsTest.loaded;
import static com.pelrorex.guru.MatchListsTest.text;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrorex.guru.activities.LiveFullScoreBoardActivity;
import com.pelrorex.guru.activities.SeriesFixtureDetailsActivity;
import com.pelrorex.guru.activities.SeriesFixturesActivity;
import com.pelrorex.guru.activities.SeriesPointsActivity;
import com.pelrorex.guru.activities.SeriesStatsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Series stats, points table and fixtures. */
@RunWith(RobolectricTestRunner.class)
public class SeriesTest {

    @Before
    public void feed() {
        Waits.feed();
    }

    /**
     * extraKey is a string resource id, and its text, not the id, becomes the extra's key.
     */
    static <T extends Activity> T start(Class<T> type, int extraKey, String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type)
                .putExtra(RuntimeEnvironment.getApplication().getString(extraKey), id);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static String tabs(ViewGroup tabLayout) {
        StringBuilder titles = new StringBuilder();
        // Titles are joined with single spaces and trimmed, e.g. "ODI T20".
        for (int i = 0; i < tabLayout.getChildCount(); i++) titles.append(((TextView) tabLayout.getChildAt(i)).getText()).append(' ');
        return titles.toString().trim();
    }

    @Test
    public void statsHasTabPerMatchTypeWithBattingAndBowlingTop20() {
        SeriesStatsActivity stats = start(SeriesStatsActivity.class, R.string.bundle_tournament_id, "1101");
        ViewGroup types = stats.findViewById(R.id.matchTypeTabs);
        // Tabs appear only after the stats request returns, so the test waits for the first one.
        Waits.until(() -> types.getChildCount() > 0);
        assertEquals("ODI T20", tabs(types));
        assertEquals("India tour of Australia 2025", ((TextView) stats.findViewById(R.id.titleTV)).getText().toString());

        // Only the first match-type page (ODI) is checked, and its inner pager fills later, so it
        // needs its own wait for both pages.
        View odi = ((ViewGroup) stats.findViewById(R.id.matchTypeViewpager)).getChildAt(0);
        ViewGroup pages = odi.findViewById(R.id.statsViewpager);
        Waits.until(() -> pages.getChildCount() == 2);
        assertEquals("Batting Bowling", tabs(odi.findViewById(R.id.statsTabs)));
        for (int p = 0; p < 2; p++) {
            RecyclerView players = pages.getChildAt(p).findViewById(R.id.playersRV);
            // 22 players in the feed, 20 shown, numbered from 1
            assertEquals(20, players.getChildCount());
            assertEquals("1", text(players.getChildAt(0), R.id.snoTV));
            assertEquals("J Bumrah", text(players.getChildAt(0), R.id.nameTV));
            assertEquals("20", text(players.getChildAt(19), R.id.snoTV));
        }
    }

    @Test
    public void pointsTableReadFromXml() {
        SeriesPointsActivity points = start(SeriesPointsActivity.class, R.string.bundle_tournament_id, "1101");
        RecyclerView rows = loaded(points, R.id.pointsRV);
        assertEquals("India tour of Australia 2025", ((TextView) points.findViewById(R.id.titleTV)).getText().toString());
        // There is one row per team.
        assertEquals(2, rows.getChildCount());
        int[] cells = {R.id.snoTV, R.id.countryTV, R.id.matchesTV, R.id.wonTV, R.id.lossTV, R.id.drawTV, R.id.pointsTV};
        // The columns are serial number, country, matches, won, lost, drawn and points, in that
        // order.
        String[][] expected = {{"1", "India", "1", "1", "0", "0", "2"}, {"2", "Australia", "1", "0", "1", "0", "0"}};
        for (int r = 0; r < 2; r++) {
            for (int c = 0; c < cells.length; c++) assertEquals(expected[r][c], text(rows.getChildAt(r), cells[c]));
        }
    }

    @Test
    public void fixturesByStatusOpenMatchesAndCompletedScoreboard() {
        SeriesFixturesActivity fixtures = Robolectric.buildActivity(SeriesFixturesActivity.class).setup().get();
        RecyclerView list = loaded(fixtures, R.id.fixturesRV);
        assertEquals("India tour of Australia 2025", text(list.getChildAt(0), R.id.seriesNameTV));
        assertEquals("New Zealand tour of Pakistan 2025", text(list.getChildAt(1), R.id.seriesNameTV));
        ViewGroup tabs = fixtures.findViewById(R.id.tabs);
        String[] names = {null, "Bangladesh tour of Sri Lanka 2025", "South Africa tour of England 2025"};
        // Tab 0 is the default list already checked. Each tap on tab 1 or 2 reloads the list to a
        // single series, and the wait also checks the name so the old list is not mistaken for the
        // new one.
        for (int t = 1; t < 3; t++) {
            tabs.getChildAt(t).performClick();
            // The value is copied to a local because t changes in the loop and so cannot be
            // captured by the lambda.
            String name = names[t];
            Waits.until(() -> list.getChildCount() == 1 && name.equals(text(list.getChildAt(0), R.id.seriesNameTV)));
        }
        // The list left by the last tab shows a start date beginning "Started On :".
        assertTrue(text(list.getChildAt(0), R.id.startDateTV).startsWith("Started On :"));

        list.getChildAt(0).performClick();
        Intent intent = shadowOf(fixtures).getNextStartedActivity();
        assertEquals(SeriesFixtureDetailsActivity.class.getName(), intent.getComponent().getClassName());
        Activity details = Robolectric.buildActivity(SeriesFixtureDetailsActivity.class, intent).setup().get();
        RecyclerView matches = loaded(details, R.id.matchesRV);
        assertEquals(2, matches.getChildCount());
        // The second match is the finished follow-on one, and its result matches the scoreboard
        // summary for 3101.
        assertEquals("England won by an innings and 30 runs", text(matches.getChildAt(1), R.id.recent_result));

        matches.getChildAt(1).performClick();
        Intent board = shadowOf(details).getNextStartedActivity();
        assertEquals(LiveFullScoreBoardActivity.class.getName(), board.getComponent().getClassName());
        // The match id reaches the scoreboard under bundle_match_id.
        assertEquals("3101", board.getStringExtra(details.getString(R.string.bundle_match_id)));
    }
}
