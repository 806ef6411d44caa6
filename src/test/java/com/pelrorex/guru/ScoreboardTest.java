package com.pelrorex.guru;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.pelrorex.guru.activities.LiveFullScoreBoardActivity;
import com.pelrorex.guru.activities.MatchInfoActivity;
import com.pelrorex.guru.activities.SeriesPointsActivity;
import com.pelrorex.guru.activities.SeriesStatsActivity;
import com.pelrorex.guru.utility.CustomDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;

/** The full scoreboard (tabs, summary line, refresh, menu, offline retry) and the match info it opens. */
@RunWith(RobolectricTestRunner.class)
public class ScoreboardTest {
    @Before
    public void setUp() {
        Waits.feed();
    }

    private static ActivityController<LiveFullScoreBoardActivity> build(String matchId) {
        Context app = RuntimeEnvironment.getApplication();
        // The match id goes in under the text of the bundle_match_id string resource, not the
        // resource id itself.
        Intent intent = new Intent(app, LiveFullScoreBoardActivity.class).putExtra(app.getString(R.string.bundle_match_id), matchId);
        // setup runs create, start and resume, so the first load is already queued when this
        // returns.
        return Robolectric.buildActivity(LiveFullScoreBoardActivity.class, intent).setup();
    }

    private static LiveFullScoreBoardActivity open(String matchId) {
        return build(matchId).get();
    }

    /** Lets the scoreboard's queued AsyncTasks (full scorecard, then summary) finish and post their results. */
    private static void settle() {
        // A second round catches any task that the first round's delivered results queue in turn.
        for (int i = 0; i < 2; i++) {
            CountDownLatch done = new CountDownLatch(1);
            // SERIAL_EXECUTOR runs tasks one at a time in submission order, so this marker counts
            // down only after every task queued before it has run.
            AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
            Waits.until(() -> done.getCount() == 0);
            // Task results are posted to the main looper, so idling it is what delivers them to
            // the views.
            shadowOf(getMainLooper()).idle();
        }
    }

    private static String summary(LiveFullScoreBoardActivity board) {
        return ((TextView) board.findViewById(R.id.score)).getText().toString();
    }

    private static String tabs(LiveFullScoreBoardActivity board) {
        TabLayout tabs = board.findViewById(R.id.tabs);
        StringBuilder titles = new StringBuilder();
        // Every child is cast straight to TextView, and '|' ends each title, so a two-team match
        // reads "Australia|India|".
        for (int i = 0; i < tabs.getChildCount(); i++) titles.append(((TextView) tabs.getChildAt(i)).getText()).append('|');
        return titles.toString();
    }

    /** Each tab's page shows its own innings: team score line, batting, bowling, extras and fall of wickets. */
    private static void assertInningsShown(LiveFullScoreBoardActivity board) {
        settle();
        ViewGroup pager = board.findViewById(R.id.viewpager);
        TabLayout tabs = board.findViewById(R.id.tabs);
        assertEquals(tabs.getChildCount(), pager.getChildCount());
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // Page 0 uses the tab1_ ids and every later page the tab2_ ids, so pages 2 and 3 of a
            // follow-on match are checked with the same ids.
            int[] ids = i == 0
                    ? new int[]{R.id.tab1_team1sore, R.id.tab1_extras, R.id.tab1_fallofwckt, R.id.tab1_listbatsmandetails, R.id.tab1_listbowlerdetails}
                    : new int[]{R.id.tab2_team1sore, R.id.tab2_extras, R.id.tab2_fallofwckt, R.id.tab2_listbatsmandetails, R.id.tab2_listbowlerdetails};
            // Everything from the first space followed by a digit is dropped, so "England 1st
            // Innings" becomes "England", and the page's team line must start with that name.
            String team = ((TextView) tabs.getChildAt(i)).getText().toString().replaceAll(" \\d.*", "").trim();
            assertTrue(((TextView) page.findViewById(ids[0])).getText().toString().startsWith(team));
            assertTrue(((TextView) page.findViewById(ids[1])).getText().toString().startsWith("Extras :"));
            assertNotEquals("", ((TextView) page.findViewById(ids[2])).getText().toString());
            assertTrue(((ListView) page.findViewById(ids[3])).getAdapter().getCount() > 0);
            assertTrue(((ListView) page.findViewById(ids[4])).getAdapter().getCount() > 0);
        }
    }

    private static void refresh(LiveFullScoreBoardActivity board) {
        View icon = board.findViewById(R.id.refresh_icon);
        icon.performClick();
        // The icon stays disabled while the reload is in flight and is enabled again once settle
        // lets it finish.
        assertFalse(icon.isEnabled());
        settle();
        assertTrue(icon.isEnabled());
    }

    @Test
    public void tabPerInningsAtOpenAndSummaryRules() {
        LiveFullScoreBoardActivity chase = open("2001");
        settle();
        // The summary doubles as the failure message so a mismatch shows the actual text. The run
        // and ball counts are matched as \d+.
        assertTrue(summary(chase), summary(chase).matches(
                "Australia won the toss and elected to bat \\(India need \\d+ runs from \\d+ balls \\)"));
        assertEquals("Australia|India|", tabs(chase));
        assertInningsShown(chase);
        refresh(chase);
        // Refreshing keeps exactly the same two tabs rather than adding more.
        assertEquals("Australia|India|", tabs(chase));
        assertTrue(summary(chase).contains("India need"));

        LiveFullScoreBoardActivity followOn = open("3101");
        settle();
        assertEquals("England won by an innings and 30 runs", summary(followOn));
        // A follow-on match gets one tab per innings, named with the innings number, rather than
        // one per team.
        assertEquals("England 1st Innings|South Africa 1st Innings|South Africa 2nd Innings|", tabs(followOn));
        assertInningsShown(followOn);
        // Opening a second scoreboard leaves the first one's pages in place
        assertInningsShown(chase);

        LiveFullScoreBoardActivity trail = open("2005");
        settle();
        // In this case the toss text and the trail note are joined by a bare hyphen.
        assertTrue(summary(trail), summary(trail).matches("Pakistan won the toss and elected to bat-New Zealand trail by \\d+ runs"));

        LiveFullScoreBoardActivity chased = open("2101");
        settle();
        assertEquals("India won by 4 wickets", summary(chased));
    }

    @Test
    public void menuOpensPointsStatsAndMatchInfo() {
        LiveFullScoreBoardActivity board = open("2001");
        settle();
        shadowOf(board).clickMenuItem(R.id.action_points);
        Intent next = shadowOf(board).getNextStartedActivity();
        assertEquals(SeriesPointsActivity.class.getName(), next.getComponent().getClassName());
        // Points and stats both receive the tournament id 1101 from the loaded scorecard, under
        // the bundle_tournament_id key.
        assertEquals("1101", next.getStringExtra(board.getString(R.string.bundle_tournament_id)));
        shadowOf(board).clickMenuItem(R.id.action_stats);
        next = shadowOf(board).getNextStartedActivity();
        assertEquals(SeriesStatsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1101", next.getStringExtra(board.getString(R.string.bundle_tournament_id)));
        shadowOf(board).clickMenuItem(R.id.action_match_info);
        next = shadowOf(board).getNextStartedActivity();
        assertEquals(MatchInfoActivity.class.getName(), next.getComponent().getClassName());

        // The info screen is built from the exact intent the menu produced, so everything it shows
        // comes from the extras the scoreboard put there.
        MatchInfoActivity info = Robolectric.buildActivity(MatchInfoActivity.class, next).setup().get();
        int[][] rows = {{R.id.tournamentNameTR, R.id.tournamentNameTV}, {R.id.matchNameTR, R.id.matchNameTV},
                {R.id.resultTR, R.id.resultTV}, {R.id.tossTR, R.id.tossTV}, {R.id.venueTR, R.id.venueTV},
                {R.id.umpiresTR, R.id.umpiresTV}, {R.id.tvUmpireTR, R.id.tvUmpireTV}, {R.id.refereeTR, R.id.refereeTV},
                {R.id.reserveUmpireTR, R.id.reserveUmpireTV}};
        StringBuilder shown = new StringBuilder();
        for (int[] row : rows) {
            assertEquals(View.VISIBLE, info.findViewById(row[0]).getVisibility());
            shown.append(((TextView) info.findViewById(row[1])).getText()).append('|');
        }
        // For this match the result row and the toss row show the same toss text.
        assertEquals("India tour of Australia 2025|Australia v India, 2nd ODI|Australia won the toss and elected to bat|"
                + "Australia won the toss and elected to bat|Sydney Cricket Ground, Sydney|R Illingworth, P Reiffel|J Wilson|J Crowe|S Nogajski|",
                shown.toString());
        // The man-of-the-match row is hidden, while the nine rows above are all visible.
        assertEquals(View.GONE, info.findViewById(R.id.manOfTheMatchTR).getVisibility());
    }

    @Test
    public void offlineShowsRetryAndYesReloads() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is kept so it can be restored before the retry.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // With null active network info the screen finds no connection when it opens and shows the
        // retry dialog instead of loading.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        LiveFullScoreBoardActivity board = open("2001");
        Dialog retry = ShadowDialog.getLatestDialog();
        assertTrue(retry instanceof CustomDialog && retry.isShowing());
        assertEquals("No Internet", ((TextView) retry.findViewById(R.id.dialogTitleTV)).getText().toString());
        shadowOf(board).clickMenuItem(R.id.action_match_info);
        // With nothing loaded, the match info item starts no activity.
        assertNull(shadowOf(board).getNextStartedActivity());

        shadowOf(connectivity).setActiveNetworkInfo(online);
        // The network is restored first, so Yes closes the dialog and reloads the board as a fresh
        // open would.
        retry.findViewById(R.id.positiveBtn).performClick();
        settle();
        assertFalse(retry.isShowing());
        assertTrue(summary(board).contains("India need"));
        assertEquals("Australia|India|", tabs(board));
    }

    @Test
    public void closedScreenStopsPollingAndFailedLoadClosesDialog() {
        CountDownLatch inFlight = new CountDownLatch(1);
        // This task blocks the serial executor, so the screen's first load queues behind it and
        // cannot run before the screen is destroyed.
        AsyncTask.SERIAL_EXECUTOR.execute(() -> {
            try {
                inFlight.await();
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        });
        // The screen is torn down while its load is still waiting.
        build("2001").pause().stop().destroy();
        inFlight.countDown();
        settle();
        // No main-looper task is left scheduled, so the destroyed screen left no polling callback
        // behind.
        assertEquals(Duration.ZERO, shadowOf(getMainLooper()).getNextScheduledTaskTime());

        // Loading an id with no matching feed data fails, and the progress dialog must still be
        // closed afterwards.
        open("9999");
        settle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
