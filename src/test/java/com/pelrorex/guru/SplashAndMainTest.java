/*
 * Walks the app's entry path. On first start the splash screen shows a terms dialog and hands off
 * to MainActivity three seconds after acceptance; MainActivity has bottom tabs and a rating prompt
 * on the third launch. The Home and Live line lists and their taps are checked, along with the
 * retry and message dialogs for failed feed requests. Launches within one test build on each
 * other: terms keep showing until accepted, and the rating prompt counts MainActivity launches.
 * tap clicks a view and then idles the main looper so whatever the click posted runs.
 */
package com.pelrorex.guru;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrorex.cricfever.Activity.HomeActivity;
import com.pelrorex.guru.activities.LiveFullScoreBoardActivity;
import com.pelrorex.guru.activities.SeriesPointsActivity;
import com.pelrorex.guru.network.ErrorHandler;
import com.pelrorex.guru.utility.CustomDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.net.ServerSocket;
import java.time.Duration;

/** Terms on first start, the main screen's tabs and rating prompt, Home and Live line lists, feed failures. */
@RunWith(RobolectricTestRunner.class)
public class SplashAndMainTest {
    @Before
    public void setUp() {
        Waits.feed();
    }

    private static SplashScreen splash() {
        return Robolectric.buildActivity(SplashScreen.class).setup().get();
    }

    private static MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The list the container of MainActivity shows now. */
    private static RecyclerView list(MainActivity main, int id) {
        ViewGroup container = main.findViewById(R.id.container);
        assertEquals(1, container.getChildCount());
        // Exactly one fragment view is expected in the container, so a leftover from the previous
        // tab fails here.
        return container.getChildAt(0).findViewById(id);
    }

    private static void tap(View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void termsDialogOnFirstStartOnly() {
        SplashScreen first = splash();
        AlertDialog terms = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(terms.isShowing());
        RecyclerView lines = terms.findViewById(R.id.policiesRecyclerView);
        // There are three policy lines, and the second begins with the user-agreement text.
        assertEquals(3, lines.getChildCount());
        assertTrue(((TextView) lines.getChildAt(1)).getText().toString().startsWith("Users agree to abide"));
        // Cancel closes the dialog and finishes the splash without starting anything, so the terms
        // are still unaccepted at the next start.
        tap(terms.findViewById(R.id.cancelButton));
        assertFalse(terms.isShowing());
        assertTrue(first.isFinishing());
        assertNull(shadowOf(first).getNextStartedActivity());

        SplashScreen second = splash();
        terms = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(terms.isShowing());
        tap(terms.findViewById(R.id.acceptButton));
        assertFalse(terms.isShowing());
        // 2.9 s after acceptance nothing has started; the next 0.1 s reaches the 3 s mark, and
        // MainActivity starts.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(second).getNextStartedActivity());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent next = shadowOf(second).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(second.isFinishing());
        assertNotNull(list(Robolectric.buildActivity(MainActivity.class, next).setup().get(), R.id.rec_recent));

        // Counting the shown dialogs proves that the third splash adds none once the terms are
        // accepted.
        int dialogs = ShadowDialog.getShownDialogs().size();
        SplashScreen third = splash();
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(MainActivity.class.getName(), shadowOf(third).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void mainTabsHomeFirstAndRatingOnThirdLaunch() {
        MainActivity main = main();
        ViewGroup tabs = main.findViewById(R.id.navigation);
        String[] titles = {"Home", "Upcoming", "Live line", "Recent", "More"};
        assertEquals(titles.length, tabs.getChildCount());
        for (int i = 0; i < titles.length; i++) assertEquals(titles[i], ((TextView) tabs.getChildAt(i)).getText().toString());
        assertNotNull(list(main, R.id.rec_recent));
        // The first and second launches show no prompt; the third shows "Rate this app".
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        main();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        main();
        AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(rate.isShowing());
        assertEquals("Rate this app", shadowOf(rate).getTitle().toString());
    }

    @Test
    public void homeListsLiveMatchesAndOpensScoreboardAndPoints() {
        MainActivity main = main();
        RecyclerView rows = list(main, R.id.rec_recent);
        // Once the feed replies, Home lists three live matches. The third row opens the scoreboard
        // for 2004, and the points link in the second row opens the table for 1101.
        Waits.until(() -> rows.getChildCount() == 3);
        tap(rows.getChildAt(2));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LiveFullScoreBoardActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2004", next.getStringExtra(main.getString(R.string.bundle_match_id)));
        tap(rows.getChildAt(1).findViewById(R.id.txt_points_table));
        next = shadowOf(main).getNextStartedActivity();
        assertEquals(SeriesPointsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1101", next.getStringExtra(main.getString(R.string.bundle_tournament_id)));
    }

    @Test
    public void liveLineListAfterAdFailureOpensCricfever() throws Exception {
        MainActivity main = main();
        // Home's reply lands first: one arriving after its tab is left would meet a detached fragment
        Waits.until(() -> list(main, R.id.rec_recent).getChildCount() > 0);
        ((ViewGroup) main.findViewById(R.id.navigation)).getChildAt(2).performClick();
        // An alert shows at once while Home is still in the container; idling the looper then
        // swaps in the Live line list.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertNotNull(list(main, R.id.rec_recent));
        shadowOf(getMainLooper()).idle();
        RecyclerView rows = list(main, R.id.rec_live_line_match_list);
        Waits.until(() -> rows.getChildCount() == 3);
        tap(rows.getChildAt(0));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // The id travels as an int extra named "match_id", unlike the string ids the other screens
        // get.
        assertEquals(2001, next.getIntExtra("match_id", 0));

        // Closed while the list request runs: the late reply is dropped
        ActivityController<MainActivity> closed = Robolectric.buildActivity(MainActivity.class).setup();
        Waits.until(() -> list(closed.get(), R.id.rec_recent).getChildCount() > 0);
        ((ViewGroup) closed.get().findViewById(R.id.navigation)).getChildAt(2).performClick();
        while (closed.get().findViewById(R.id.rec_live_line_match_list) == null) shadowOf(getMainLooper()).runOneTask();
        closed.pause().stop().destroy();
        // This gives the background request time to finish, and the idle that follows delivers its
        // reply to the closed screen. The test passes only if nothing throws.
        Thread.sleep(1000);
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void networkErrorShowsRetryOtherErrorsTheirMessage() throws Exception {
        int closed;
        // Binding port 0 picks a free port, and closing the socket leaves that port with nothing
        // listening.
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        // The HTTP proxy port now points at the dead port, so feed requests fail with a connection
        // error.
        System.setProperty("http.proxyPort", "" + closed);
        try {
            MainActivity main = main();
            Waits.until(() -> ShadowDialog.getLatestDialog() instanceof CustomDialog);
            Dialog retry = ShadowDialog.getLatestDialog();
            assertEquals("No Internet", ((TextView) retry.findViewById(R.id.dialogTitleTV)).getText().toString());
            // Yes closes the dialog and retries; the retry fails too, so a new retry dialog
            // appears.
            tap(retry.findViewById(R.id.positiveBtn));
            assertFalse(retry.isShowing());
            Waits.until(() -> ShadowDialog.getLatestDialog() != retry && ShadowDialog.getLatestDialog() instanceof CustomDialog);
            // No restarts MainActivity with the exit extra and finishes this instance.
            tap(ShadowDialog.getLatestDialog().findViewById(R.id.negativeBtn));
            Intent back = shadowOf(main).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
            assertEquals("exit", back.getStringExtra(main.getString(R.string.bundle_exit_app)));
            assertTrue(main.isFinishing());
        } finally {
            System.setProperty("http.proxyPort", System.getProperty("feedserver.port"));
        }
        MainActivity main = main();
        // An error that is not a network error shows its message as the dialog subtitle. The retry
        // callback fails the test if called, so Yes only dismisses.
        ErrorHandler.handleError(main, () -> fail("no retry"), new IllegalStateException("Bad reply"));
        Dialog error = ShadowDialog.getLatestDialog();
        assertEquals("Bad reply", ((TextView) error.findViewById(R.id.dialogSubTitleTV)).getText().toString());
        tap(error.findViewById(R.id.positiveBtn));
        assertFalse(error.isShowing());
    }
}
