/*
 * Robolectric tests that drive the app's activities and adapters on the main looper and wait for
 * real HTTP replies. home() starts HomeActivity with the extras the guru match list uses and
 * records its controller, while tab() and pull() act as a user would on the bottom navigation and
 * the swipe layout. answer() sends every request to a local server with a fixed reply by changing
 * http.proxyPort. tearDown destroys the activities; if answer was used, it also restores the port
 * from feedserver.port and stops the servers. The tests share the static lists, so each one must
 * end through tearDown.
 */
package com.pelrorex.cricfever;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.AdView;
import com.pelrorex.cricfever.Activity.HomeActivity;
import com.pelrorex.cricfever.Activity.SplashScreen;
import com.pelrorex.cricfever.adapter.UpcomingMatchAdapter;
import com.pelrorex.cricfever.model.response.MatchesResponse;
import com.pelrorex.guru.R;
import com.pelrorex.guru.Waits;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The splash, HomeActivity, Playing XI, upcoming matches, stats and the failing-request toast. */
@RunWith(RobolectricTestRunner.class)
public class CricfeverTest {
    /**
     * Every controller a test starts, so tearDown can take each one down even when the test fails
     * early.
     */
    static final List<ActivityController<?>> started = new ArrayList<>();
    /**
     * Non-empty only after answer(); tearDown uses that to decide whether the proxy port must be
     * restored.
     */
    static final List<HttpServer> servers = new ArrayList<>();

    /** HomeActivity as guru's LiveMatchAdapter opens it: the match id as an Integer under "match_id". */
    static HomeActivity home(int matchId, int promotion) {
        Waits.feed();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
                .putExtra("promotion", promotion).putExtra("promotion_text", "Play the fantasy league for this match")
                .putExtra("promotion_link", "http://www.feedhost.example/promo/2004").putExtra("match_id", Integer.valueOf(matchId));
        // setup() runs create, start and resume, so the fragments added in onCreate are attached
        // when this returns.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, intent).setup();
        started.add(controller);
        return controller.get();
    }

    static void tab(Activity activity, String title) {
        ViewGroup nav = activity.findViewById(R.id.navigation);
        // Matches on the item's label; every child of the navigation view is cast to TextView.
        for (int i = 0; i < nav.getChildCount(); i++)
            if (((TextView) nav.getChildAt(i)).getText().toString().equals(title)) nav.getChildAt(i).performClick();
        // Idling runs the posted fragment transaction, so the new tab's views exist on return.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A downward drag from the top of the view, as a finger pulls to refresh. */
    static void pull(View view) {
        long t = SystemClock.uptimeMillis();
        // 200dp converted to pixels, far enough for the layout to start refreshing; for example,
        // density 2 gives 400 px.
        float y = 200 * view.getResources().getDisplayMetrics().density;
        // Down at y=5, near the top, with the move and the up following 50 ms apart.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 20, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 20, y, 0));
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** From now until the test ends, every request the app makes gets this status and body from a server of the test's own. */
    static void answer(int status, String body) throws IOException {
        Waits.feed();
        // Port 0 lets the system pick a free port; the handler answers any path with the same
        // status and body.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", x -> {
            byte[] out = body.getBytes(StandardCharsets.UTF_8);
            x.sendResponseHeaders(status, out.length);
            x.getResponseBody().write(out);
            x.close();
        });
        server.start();
        servers.add(server);
        // Only the port changes, so requests already sent through the proxy now reach this server
        // whatever host they name.
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    @After
    public void tearDown() {
        // Pause, stop and destroy, in the order the system uses when an activity goes away.
        for (ActivityController<?> c : started) c.pause().stop().destroy();
        started.clear();
        if (servers.isEmpty()) return;
        // Restores the feed server's port only when answer moved it;
        // failedRequestShowsTheWeakConnectionToast restores it itself.
        System.setProperty("http.proxyPort", System.getProperty("feedserver.port"));
        // stop(0) closes at once, without waiting for open exchanges.
        for (HttpServer server : servers) server.stop(0);
        servers.clear();
    }

    @Test
    public void splashAsksForMatchesThenOpensHomeAfterOneSecond() {
        Waits.feed();
        // Taken before the activity is built, so both checks are timed from launch.
        long t0 = SystemClock.uptimeMillis();
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // Checked short of the second, as each layout frame moves the test clock on by a few ms
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(t0 + 900 - SystemClock.uptimeMillis()));
        assertNull(shadowOf(splash).getNextStartedActivity());
        // At 1000 ms after t0 the delayed start must have fired and the splash must be finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(t0 + 1000 - SystemClock.uptimeMillis()));
        assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The request runs on a background thread, so its log line is awaited rather than asserted
        // at once.
        Waits.until(() -> ShadowLog.getLogsForTag("OkHttp").stream()
                .anyMatch(l -> l.msg.startsWith("--> GET http://www.feedhost.example/api/upcomingMatches/")));
    }

    @Test
    public void homeShowsLiveFirstAndTheBannerOrThePromotion() {
        HomeActivity plain = home(2001, 0);
        // The Integer extra is stored as the string that the stats request sends.
        assertEquals("2001", HomeActivity.matchId);
        assertNotNull(plain.findViewById(R.id.liveline_view));
        ViewGroup root = (ViewGroup) plain.findViewById(R.id.main_container).getParent();
        ViewGroup banner = (ViewGroup) root.getChildAt(3); // HomeActivity's own ad area, below the tab container
        assertEquals(R.id.adView, banner.getId());
        assertTrue(banner.getChildAt(0) instanceof AdView);
        // Promotion 0 hides the promotion text.
        assertEquals(View.GONE, plain.findViewById(R.id.txt_promo_text).getVisibility());

        HomeActivity promo = home(2004, 1);
        TextView text = promo.findViewById(R.id.txt_promo_text);
        assertEquals(View.VISIBLE, text.getVisibility());
        assertEquals("Play the fantasy league for this match", text.getText().toString());
        // The click must open the promotion link in a VIEW intent.
        text.performClick();
        Intent open = shadowOf(promo).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("http://www.feedhost.example/promo/2004", open.getDataString());
    }

    @Test
    public void playingXiTabsRowsAndPullToRefresh() {
        HomeActivity home = home(2001, 0);
        tab(home, "Playing XI");
        ViewGroup tabs = home.findViewById(R.id.tabLayout);
        ViewGroup rows = home.findViewById(R.id.recyclerTeamA);
        // Rows appear only after the reply is bound, so the check waits for them.
        Waits.until(() -> rows.getChildCount() > 0);
        assertEquals("Australia", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("India", ((TextView) tabs.getChildAt(1)).getText().toString());
        assertEquals(11, rows.getChildCount());
        // Positions 1, 7 and 9 hold a scoring batter, the starred name and a player with all
        // zeros.
        View head = rows.getChildAt(1), cummins = rows.getChildAt(7), zampa = rows.getChildAt(9);
        assertEquals("T Head|65|70|7|2|92.9", row(head));
        assertEquals("P Cummins*|14|15|1|0|93.3", row(cummins));
        // The starred name is drawn in blue22 and the others in black.
        assertEquals(home.getColor(R.color.blue22), ((TextView) cummins.findViewById(R.id.txtPlayerName)).getCurrentTextColor());
        assertEquals(home.getColor(R.color.black), ((TextView) head.findViewById(R.id.txtPlayerName)).getCurrentTextColor());
        // Zero balls gives a strike rate shown as 0.00.
        assertEquals("A Zampa|0|0|0|0|0.00", row(zampa));
        ViewGroup india = home.findViewById(R.id.recyclerTeamB);
        assertEquals(11, india.getChildCount());

        pull(home.findViewById(R.id.swipeRefreshLayout));
        // A new view at position 1 shows that the list was rebuilt; the same data gives the same
        // row.
        Waits.until(() -> rows.getChildAt(1) != head);
        assertEquals("T Head|65|70|7|2|92.9", row(rows.getChildAt(1)));
    }

    static String row(View row) {
        // Joins the six columns with "|" so a whole row is compared in one assert.
        return text(row, R.id.txtPlayerName) + "|" + text(row, R.id.txtPlayerScore) + "|" + text(row, R.id.txtPlayerBalls) + "|"
                + text(row, R.id.txtPlayerFours) + "|" + text(row, R.id.txtPlayerSix) + "|" + text(row, R.id.txtPlayerSR);
    }

    @Test
    public void upcomingListsFutureMatchesAndPullToRefresh() {
        HomeActivity home = home(2001, 0);
        tab(home, "Upcoming");
        ViewGroup list = home.findViewById(R.id.recyclerUpcoming);
        Waits.until(() -> list.getChildCount() > 0);
        assertEquals(4, list.getChildCount());
        View first = list.getChildAt(0);
        assertEquals("Australia Vs India 3rd ODI", text(first, R.id.txtTitle));
        assertEquals("Adelaide Oval, Adelaide", text(first, R.id.txtVenue));
        // Only the suffix is fixed; the date part is not checked.
        assertTrue(text(first, R.id.txtMatchTime).endsWith(", 03:30 GMT"));
        // A countdown whose figures depend on the current time, so only its start is checked.
        assertTrue(text(first, R.id.txtResult).startsWith("Starts in "));
        assertEquals("Sri Lanka", text(list.getChildAt(2), R.id.txtLeftSideTeam));

        pull(home.findViewById(R.id.swipeRefreshLayout));
        // A different first view shows the refresh rebound the list; the count must still be 4.
        Waits.until(() -> list.getChildAt(0) != first);
        assertEquals(4, list.getChildCount());
    }

    @Test
    public void refusedOrEmptyListsStopTheSpinner() throws Exception {
        // A refused reply, then an accepted one with both lists empty.
        for (String reply : new String[] {"{\"success\":false}", "{\"success\":true,\"AllMatch\":[],\"Playerslist\":[]}"}) {
            answer(200, reply);
            HomeActivity home = home(2001, 0);
            for (String title : new String[] {"Upcoming", "Playing XI"}) {
                tab(home, title);
                SwipeRefreshLayout spinner = home.findViewById(R.id.swipeRefreshLayout);
                // Either reply must end the refresh even though nothing is listed.
                Waits.until(() -> !spinner.isRefreshing());
            }
        }
    }

    /** A pull whose request fails after the tab was left: the fragment is gone by then. */
    @Test
    public void replyFailingAfterTheTabIsLeftDoesNotCrash() throws Exception {
        // A body that is not JSON makes every request fail while parsing, which leads to
        // onFailure.
        answer(200, "not json");
        HomeActivity home = home(2001, 0);
        for (String title : new String[] {"Upcoming", "Playing XI", "Stats"}) {
            tab(home, title);
            SwipeRefreshLayout spinner = home.findViewById(R.id.swipeRefreshLayout);
            Waits.until(() -> !spinner.isRefreshing());
            // The pull starts a request, and switching to Live right away removes the tab's
            // fragment before the reply comes.
            pull(spinner);
            tab(home, "Live");
            // The only check is that the late failure handler ran and stopped the spinner without
            // crashing.
            Waits.until(() -> !spinner.isRefreshing());
        }
    }

    /** A card the list takes back from one match and binds to the next, as scrolling does. */
    @Test
    public void recycledUpcomingCardShowsItsOwnResultAndFlags() {
        Waits.feed();
        // bare has every field unset; full has image names and a result.
        MatchesResponse.Match bare = new MatchesResponse.Match(), full = new MatchesResponse.Match();
        full.imageUrl = "http://www.feedhost.example/images/teams/";
        full.teamAImage = "aus.png";
        full.teamBImage = "ind.png";
        full.result = "Starts in 2d 4h";
        ArrayList<MatchesResponse.Match> matches = new ArrayList<>(List.of(bare, full, bare));
        Context app = RuntimeEnvironment.getApplication();
        UpcomingMatchAdapter adapter = new UpcomingMatchAdapter(app, matches);
        RecyclerView.ViewHolder card = adapter.onCreateViewHolder(new FrameLayout(app), 0);
        ImageView left = card.itemView.findViewById(R.id.leftSideTeamImg), right = card.itemView.findViewById(R.id.rightSideTeamImg);
        // One holder bound three times in turn, as happens to a recycled card.
        adapter.onBindViewHolder(card, 0);
        adapter.onBindViewHolder(card, 1);
        // full has a result, so its text is shown.
        assertEquals(View.VISIBLE, card.itemView.findViewById(R.id.txtResult).getVisibility());
        // The flags load asynchronously from the image address, so the change away from flag_icon
        // is awaited.
        Waits.until(() -> shadowOf(left.getDrawable()).getCreatedFromResId() != R.drawable.flag_icon
                && shadowOf(right.getDrawable()).getCreatedFromResId() != R.drawable.flag_icon);
        adapter.onBindViewHolder(card, 2);
        // Rebinding to bare must reset both flags at once, with no wait, so no image from full
        // remains.
        assertEquals(R.drawable.flag_icon, shadowOf(left.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.flag_icon, shadowOf(right.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void statsShowTheMatchStats() {
        HomeActivity home = home(2001, 0);
        tab(home, "Stats");
        TextView stats = home.findViewById(R.id.statsTV);
        // Waits for the reply to be written into the text view.
        Waits.until(() -> stats.length() > 0);
        String s = stats.getText().toString();
        // The first item: its name and a blank line, then name and description pairs separated by
        // blank lines.
        assertTrue(s, s.startsWith("Australia innings: 285/7 (50 ov)\n\nTop scorer\nT Head 65 (70)\n\nBest bowler\nJ Bumrah 2/48 (10 ov)"));
        // Items are separated by three newlines.
        assertTrue(s, s.contains("\n\n\nIndia innings: "));
        tab(home, "Live");
        assertNotNull(home.findViewById(R.id.liveline_view));
        // Leaving the tab removes the stats view from the activity.
        assertNull(home.findViewById(R.id.statsTV));
    }

    @Test
    public void failedRequestShowsTheWeakConnectionToast() throws Exception {
        Waits.feed();
        String feedPort = System.getProperty("feedserver.port");
        int closed;
        // Binding port 0 and closing the socket at once gives a port nothing listens on, so
        // connections are refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        // Every request now fails to connect and takes the onFailure path.
        System.setProperty("http.proxyPort", String.valueOf(closed));
        try {
            HomeActivity home = home(2001, 0);
            tab(home, "Upcoming");
            // The latest toast must equal the weak-connection string, compared by value.
            Waits.until(() -> home.getString(R.string.inter_conn_weak).equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            // Restored in finally, because tearDown skips this when answer was never called.
            System.setProperty("http.proxyPort", feedPort);
        }
    }
}
