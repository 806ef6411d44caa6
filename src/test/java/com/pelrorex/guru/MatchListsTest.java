/*
 * Checks MainActivity's Upcoming, Recent and More tabs and the screens their rows and cards open,
 * using Robolectric's recorded intents. `tab` builds the activity, waits for the Recent list Home
 * fills, then clicks a bottom-navigation item (1 Upcoming, 3 Recent, 4 More). `loaded` waits until
 * a list has rows, and `day` gives the GMT date a given number of days from now, which the date
 * checks compare against. The countdown tests build ComingMatchesFullActivity directly from an
 * intent, including one for a start time already past.
 */
package com.pelrorex.guru;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrorex.guru.activities.ComingMatchesFullActivity;
import com.pelrorex.guru.activities.LiveFullScoreBoardActivity;
import com.pelrorex.guru.activities.SeriesFixturesActivity;
import com.pelrorex.guru.activities.SeriesPointsActivity;
import com.pelrorex.guru.schedule.Match;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.TimeZone;

/** The Upcoming, Recent and More tabs of MainActivity and the screens they open. */
@RunWith(RobolectricTestRunner.class)
public class MatchListsTest {

    static MainActivity tab(int index) {
        Waits.feed();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Home's reply lands first: one arriving after its tab is left would meet a detached fragment
        loaded(main, R.id.rec_recent);
        ((android.view.ViewGroup) main.findViewById(R.id.navigation)).getChildAt(index).performClick();
        return main;
    }

    static RecyclerView loaded(Activity activity, int listId) {
        RecyclerView list = activity.findViewById(listId);
        // A list with no child views has not been bound yet, so tests read rows only after at
        // least one appears.
        Waits.until(() -> list.getChildCount() > 0);
        return list;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static String day(int offset) {
        // The format uses GMT, so the expected date does not depend on the machine's time zone.
        SimpleDateFormat day = new SimpleDateFormat("dd-MM-yyyy");
        day.setTimeZone(TimeZone.getTimeZone("GMT"));
        // The long literal keeps offset times milliseconds-per-day from overflowing int; offset 2
        // adds 172800000 ms.
        return day.format(new Date(System.currentTimeMillis() + offset * 86400000L));
    }

    @Test
    public void upcomingListsFutureMatchesOnceInIstWithAdsAndOpensTickingCountdown() throws Exception {
        MainActivity main = tab(1);
        RecyclerView list = loaded(main, R.id.rec_upcoming);
        // 2305 (past) dropped, 2302 (listed twice) once; an ad row after the first three
        assertEquals(5, list.getChildCount());
        // The null marks the ad row at index 3, which has no description to compare.
        String[] descriptions = {"3rd ODI", "2nd T20I", "1st T20I", null, "2nd T20I"};
        for (int i = 0; i < 5; i++) {
            View row = list.getChildAt(i);
            // Only index 3 must hold an ad view; every other row must not.
            assertEquals(i == 3, row.findViewById(R.id.adView) != null);
            if (i != 3) assertEquals(descriptions[i], text(row, R.id.description));
        }
        // 2301 starts 03:30 GMT in two days: 9:00 AM IST, date shown dd-MM-yyyy
        assertEquals(day(2) + " (9:00 AM - IST)", text(list.getChildAt(0), R.id.istTime));
        assertEquals("03:30:00- GMT", text(list.getChildAt(0), R.id.gmtTime));
        // 2304 starts 19:00 GMT in nine days: past midnight IST, so the next day at 12:30 AM
        assertEquals(day(10) + " (12:30 AM - IST)", text(list.getChildAt(4), R.id.istTime));

        list.getChildAt(0).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ComingMatchesFullActivity.class.getName(), intent.getComponent().getClassName());
        ComingMatchesFullActivity full = Robolectric.buildActivity(ComingMatchesFullActivity.class, intent).setup().get();
        assertEquals("India tour of Australia 2025", text(full.getWindow().getDecorView(), R.id.match_title));
        assertEquals("9:00 AM", text(full.getWindow().getDecorView(), R.id.cmminmatch_isttime));
        TextView days = full.findViewById(R.id.timer_days), seconds = full.findViewById(R.id.timer_sec);
        // The start is at 03:30 GMT two days ahead, so the whole days left are 1 or 2. At 12:00
        // GMT now, 1 day 15 h 30 min remain; at 02:00 GMT, 2 days 1 h 30 min remain.
        assertTrue(days.getText().toString(), days.getText().toString().matches("[12]"));
        String before = seconds.getText().toString();
        // Both the real clock and the main looper move on by a second before the seconds view is
        // read again, so it must have ticked.
        Thread.sleep(1100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNotEquals(before, seconds.getText().toString());
    }

    @Test
    public void countdownOfPastStartShowsZeros() {
        Match match = new Match();
        // A start date in the past must give 00 in all four timer fields rather than negative
        // values.
        match.date = "01-01-2020";
        match.gmtTime = "10:00:00- GMT";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ComingMatchesFullActivity.class)
                .putExtra(RuntimeEnvironment.getApplication().getString(R.string.bundle_coming_match_model), match);
        Activity full = Robolectric.buildActivity(ComingMatchesFullActivity.class, intent).setup().get();
        for (int id : new int[]{R.id.timer_days, R.id.timer_hrs, R.id.timer_mints, R.id.timer_sec}) {
            assertEquals("00", ((TextView) full.findViewById(id)).getText().toString());
        }
    }

    @Test
    public void recentListsMatchesAndOpensScoreboardAndPoints() {
        MainActivity main = tab(3);
        RecyclerView list = loaded(main, R.id.rec_recent);
        // Five rows with the ad row at index 3, the same layout as Upcoming.
        assertEquals(5, list.getChildCount());
        assertNotNull(list.getChildAt(3).findViewById(R.id.adView));
        View first = list.getChildAt(0);
        assertEquals("New Zealand won by 15 runs", text(first, R.id.result));
        // The location ends with the match date, three days back, inside spaced parentheses.
        assertTrue(text(first, R.id.location).endsWith(" ( " + day(-3) + " )"));

        first.performClick();
        Intent board = shadowOf(main).getNextStartedActivity();
        assertEquals(LiveFullScoreBoardActivity.class.getName(), board.getComponent().getClassName());
        // The match id travels as a String extra under the key named by the bundle_match_id
        // resource.
        assertEquals("2102", board.getStringExtra(main.getString(R.string.bundle_match_id)));

        first.findViewById(R.id.txt_points_table).performClick();
        Intent points = shadowOf(main).getNextStartedActivity();
        assertEquals(SeriesPointsActivity.class.getName(), points.getComponent().getClassName());
        // The points link inside the row opens the series points screen with the tournament id,
        // separate from the row's own click.
        assertEquals("1104", points.getStringExtra(main.getString(R.string.bundle_tournament_id)));
    }

    @Test
    public void moreOpensFixturesStoreWithWebFallbackAndShareChooser() {
        MainActivity main = tab(4);
        main.findViewById(R.id.card_series_fixtures).performClick();
        assertEquals(SeriesFixturesActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        main.findViewById(R.id.card_share).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share intent sits inside the chooser under EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("http://play.google.com/store/apps/details?id=com.pelrorex.guru"));

        main.findViewById(R.id.card_rate_us).performClick();
        // Rate Us first tries the market scheme for the app's package.
        assertEquals(Uri.parse("market://details?id=com.pelrorex.guru"), shadowOf(main).getNextStartedActivity().getData());

        // no store app: only a browser answers, so the market intent fails and the web page opens
        Uri web = Uri.parse("http://play.google.com/store/apps/details?id=com.pelrorex.guru");
        // With activity checking on, Robolectric makes startActivity throw when nothing resolves
        // the intent, so the market intent now fails.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Only the web URL gets a resolving activity, so the fallback is the one that starts.
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), browser);
        main.findViewById(R.id.card_rate_us).performClick();
        assertEquals(web, shadowOf(main).getNextStartedActivity().getData());
    }
}
