/*
 * Checks the Live tab of HomeActivity as its feed is polled, by reading the tab's text views and
 * ball backgrounds after each reply. The `live` helper opens a match and waits for its first
 * reply. `state` snapshots the overs and the six balls, and `nextBall` waits for that snapshot to
 * change, because each poll moves the match on one ball. The tests cover a chase, a first innings
 * with its popup, spoken scores, a hand-built one-batsman reply, and pull-to-refresh once the
 * timer is paused.
 */
package com.pelrorex.cricfever;

import static com.pelrorex.cricfever.CricfeverTest.home;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.pelrorex.cricfever.Activity.HomeActivity;
import com.pelrorex.guru.R;
import com.pelrorex.guru.Waits;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.List;
import java.util.Map;

/** The live line of HomeActivity's Live tab. */
@RunWith(RobolectricTestRunner.class)
public class LivelineTest {
    /**
     * The six ball views, first to last; `state` and `assertBallColours` index this array, so its
     * order is the order the balls are shown.
     */
    static final int[] BALLS = {R.id.txtBall1, R.id.txtBall2, R.id.txtBall3, R.id.txtBall4, R.id.txtBall5, R.id.txtBall6};

    @After
    public void tearDown() {
        // Runs CricfeverTest's teardown on a new instance, so both test classes share one cleanup.
        new CricfeverTest().tearDown();
    }

    static HomeActivity live(int matchId) {
        HomeActivity home = home(matchId, 0);
        TextView overs = home.findViewById(R.id.overs);
        // An empty overs view means no reply has landed yet, so callers only get the activity once
        // the tab has been filled.
        Waits.until(() -> overs.length() > 0);
        return home;
    }

    /** Waits for the next poll's reply: every LiveLine_Match request moves the match on one ball. */
    static String nextBall(HomeActivity home) {
        String before = state(home);
        // Returns only once the overs text or one of the six balls differs from the snapshot; a
        // reply that changes neither keeps this waiting.
        Waits.until(() -> !state(home).equals(before));
        return state(home);
    }

    static String state(HomeActivity home) {
        // Builds a snapshot such as "34.2|1|0|W|2|4|1": the overs, then each ball after a bar.
        StringBuilder s = new StringBuilder(text(home, R.id.overs));
        for (int id : BALLS) s.append('|').append(text(home, id));
        return s.toString();
    }

    /** showBall's rule as the six balls end up: the latest non-W ball yellow, W balls after it red, all before it plain. */
    static void assertBallColours(HomeActivity home) {
        int last = -1;
        // `last` is the index of the latest ball that is not W. For balls 1,0,W,2,W,W it is 3,
        // giving plain for 0–2, yellow for 3 and red for 4–5. If all six are W it stays -1, so
        // every ball must be red.
        for (int i = 0; i < 6; i++) if (!text(home, BALLS[i]).equalsIgnoreCase("W")) last = i;
        for (int i = 0; i < 6; i++) {
            int want = i == last ? R.drawable.circle_background_yello : i > last ? R.drawable.circle_background_red : R.drawable.circle_background;
            View ball = home.findViewById(BALLS[i]);
            // Compares the drawable resource the background was created from, and puts the whole
            // state in the failure message.
            assertEquals(state(home) + " ball " + i, want, shadowOf(ball.getBackground()).getCreatedFromResId());
        }
    }

    static void like(HomeActivity home, int id, String regex) {
        // The regex must match the whole text, and the failure message shows the text that was
        // actually found.
        assertTrue(text(home, id), text(home, id).matches(regex));
    }

    static String text(HomeActivity home, int id) {
        // Searches the whole decor view, so views held in any fragment of the tab are found.
        return CricfeverTest.text(home.getWindow().getDecorView(), id);
    }

    @Test
    public void chaseFillsScoreAndTargetAndMovesEverySecond() {
        HomeActivity home = live(2001);
        long start = System.currentTimeMillis();
        // Repeats every check on three successive replies, so each poll must refill all the views
        // and not just the first reply.
        for (int poll = 0; poll < 3; poll++) {
            assertEquals("India", text(home, R.id.teama));
            assertEquals("Australia", text(home, R.id.teamb));
            assertEquals("285/7", text(home, R.id.scoreb));
            like(home, R.id.score, "1\\d\\d/[3-9]");
            like(home, R.id.overs, "\\d\\d\\.[0-5]");
            assertEquals("Australia v India, 2nd ODI", text(home, R.id.title));
            like(home, R.id.strikerbatsman, "[A-Z][\\w ]+");
            like(home, R.id.batsman, "[A-Z][\\w ]+");
            like(home, R.id.strikerruns, "\\d+");
            like(home, R.id.nonstrikerballs, "\\d+");
            assertEquals("Bowler", text(home, R.id.bowlertitle));
            like(home, R.id.bowlerstatus, "(M Starc|P Cummins|A Zampa) \\d+(\\.\\d)?-\\d+-\\d+-\\d+");
            like(home, R.id.rate, "\\d+");
            like(home, R.id.session, "\\d+");
            assertTrue(text(home, R.id.sessionover).endsWith(" Over"));
            assertTrue(text(home, R.id.summary).startsWith("India need "));
            // the target line is computed from the score views; the feed's runxa/runxb say the same
            assertEquals(View.VISIBLE, home.findViewById(R.id.target).getVisibility());
            // The expected line is built from the sessionrunx and sessionballx views, so the two
            // must agree on every poll.
            assertEquals("India needs " + text(home, R.id.sessionrunx) + " runs in " + text(home, R.id.sessionballx) + " balls to win",
                    text(home, R.id.target));
            // The first and sixth ball score views must hold the lower-cased text of the matching
            // ball, for example "w" for "W".
            assertEquals(text(home, R.id.textFirstballScore), text(home, R.id.txtBall1).toLowerCase());
            assertEquals(text(home, R.id.textSixthballScore), text(home, R.id.txtBall6).toLowerCase());
            assertBallColours(home);
            nextBall(home);
        }
        // Three polls, with their waits, must fit in eight seconds, which holds only if replies
        // come about once a second.
        assertTrue(System.currentTimeMillis() - start < 8000);
    }

    @Test
    public void firstInningsHidesTargetAndPopupOpensItsLink() {
        // Static fields keep their values between tests in one run, so these counters are zeroed
        // before the launch.
        HomeActivity.launchCount = 0;
        HomeActivity.adLoadCount = 0;
        HomeActivity home = live(2004);
        assertEquals("Pakistan", text(home, R.id.teama));
        assertEquals("Yet to bat", text(home, R.id.scoreb));
        assertEquals(View.GONE, home.findViewById(R.id.target).getVisibility());
        AlertDialog popup = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Play the fantasy league for this match", shadowOf(popup).getMessage().toString());
        nextBall(home);
        nextBall(home);
        // Two more polls still leave one dialog shown, so polling does not reopen the popup.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        popup.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Running the main looper lets the click's work finish before the started activity is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("http://www.feedhost.example/promo/2004", open.getDataString());
    }

    @Test
    public void speaksNewScoresOnlyWhenTicked() {
        HomeActivity home = live(2004);
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        nextBall(home);
        // Before the box is ticked, a new ball is not spoken at all.
        assertNull(shadowOf(tts).getLastSpokenText());
        HomeActivity.checkBox.performClick();
        long end = System.currentTimeMillis() + 4000;
        String last = text(home, R.id.textView99);
        int heard = 0;
        while (System.currentTimeMillis() < end) {
            nextBall(home);
            String score = text(home, R.id.textView99);
            // Only a change, ignoring case, in the score view should be spoken, so an unchanged
            // score is skipped and not counted.
            if (!score.equalsIgnoreCase(last)) {
                heard++;
                // The expected speech is a digit 0–6 plus " run" ("4" becomes "4 run"), "4-4-4"
                // becomes "4 run" and "6-6-6" becomes "6 run"; anything else, such as "W", is
                // spoken as shown.
                String want = score.matches("[0-6]") ? score + " run" : score.equals("4-4-4") ? "4 run" : score.equals("6-6-6") ? "6 run" : score;
                assertEquals(want, shadowOf(tts).getLastSpokenText());
            }
            last = score;
        }
        // The four-second window must yield at least two spoken changes, so speaking keeps up with
        // polling.
        assertTrue(heard >= 2);
    }

    /** One batsman at the crease: runs and balls lists of a single entry, by the timer and then by a pull. */
    @Test
    public void oneBatsmanStillFillsBowlerAndRates() throws Exception {
        // The batsman value has nothing after its bar, and oversB holds two numbers split by a
        // bar; the views below show these end up as the non-striker's runs and balls.
        String details = """
                {"jsondata": {"title": "Australia v India, 2nd ODI|Sydney", "teamA": "India", "teamB": "Australia", "oversA": "48.2",
                "oversB": "34|25", "batsman": "J Bumrah|", "bowler": "A Zampa 9.2-0-51-3", "TeamABanner": "ind.png", "TeamBBanner": "aus.png",
                "wicketA": "270/9", "wicketB": "285/7", "Last6Balls": "1-0-W-2-4-1", "score": "1", "totalballs": "300"}}""";
        String runs = """
                {"jsonruns": {"runxa": "16", "runxb": "10", "rateA": "70", "rateB": "72", "sessionA": "281", "sessionB": "283",
                "sessionOver": "50 Over", "summary": "India need 16 runs in 10 balls ", "fav": "Australia"}}""";
        // The reply is a one-element list whose two entries are themselves JSON strings, so the
        // feed is decoded twice.
        CricfeverTest.answer(200, new Gson().toJson(List.of(Map.of("jsondata", details, "jsonruns", runs))));
        HomeActivity home = home(2001, 0);
        Waits.until(() -> text(home, R.id.rate).equals("70"));
        // Even with a single batsman, the non-striker views get 34 and 25 from oversB and the
        // bowler line is filled unchanged.
        assertEquals("34|25|A Zampa 9.2-0-51-3", text(home, R.id.nonstrikerruns) + "|" + text(home, R.id.nonstrikerballs) + "|" + text(home, R.id.bowlerstatus));
        assertEquals("India needs 16 runs in 10 balls to win", text(home, R.id.target));

        CricfeverTest.started.get(0).pause(); // stops the one-second timer
        // Sleeping and running the looper lets any reply already in flight land before the rate is
        // blanked, so only the pull can refill it.
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        ((TextView) home.findViewById(R.id.rate)).setText("");
        CricfeverTest.pull(home.findViewById(R.id.swipeRefreshLayout));
        Waits.until(() -> text(home, R.id.rate).equals("70"));
    }

    @Test
    public void pullToRefreshReloads() throws Exception {
        HomeActivity home = live(2001);
        CricfeverTest.started.get(0).pause(); // stops the one-second timer
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        String before = state(home);
        // A further second and a half with no change shows the timer is really stopped before the
        // pull is tried.
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before, state(home));
        CricfeverTest.pull(home.findViewById(R.id.swipeRefreshLayout));
        // The pull alone must move the match on, since the timer is paused.
        Waits.until(() -> !state(home).equals(before));
    }
}
