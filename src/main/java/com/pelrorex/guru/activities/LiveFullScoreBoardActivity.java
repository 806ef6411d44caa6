/*
 * Shows a live scorecard for one cricket match as tabs, one per innings, with a summary line above
 * them, and reloads it every 40 seconds while the screen is open. Each load checks the network and
 * then fetches the big scorecard in a background task. That task's result handler starts a second
 * task for the small scorecard, fills the tabs, stores the match id in shared preferences and
 * schedules the next load on a handler. The second task writes the shared teamsSize, which sets
 * the tab count on the next load, and rewrites the summary text from the innings scores. All
 * result handling runs on the main thread, so the shared fields are only written there.
 */
package com.pelrorex.guru.activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pelrorex.guru.R;
import com.pelrorex.guru.adapters.TabsPagerAdapter;
import com.pelrorex.guru.fragments.ScorecardFragment;
import com.pelrorex.guru.fragments.ScorecardFragment2;
import com.pelrorex.guru.fragments.ScorecardFragment3;
import com.pelrorex.guru.fragments.ScorecardFragment4;
import com.pelrorex.guru.net.HttpHelper;
import com.pelrorex.guru.net.HttpRequest;
import com.pelrorex.guru.net.NetworkChecker;
import com.pelrorex.guru.scorecard.Scorecard;
import com.pelrorex.guru.util.JsonUtils;
import com.pelrorex.guru.utility.DialogUtils;
import com.pelrorex.guru.utility.CustomDialog;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class LiveFullScoreBoardActivity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {

    NetworkChecker networkChecker = new NetworkChecker();
    final Context context = this;

    /**
     * Created with the activity on the main thread, so the timed refresh runs there. At most one
     * refresh stays pending, because each load first removes the pending one through
     * cancelRefresh.
     */
    private Handler handler2 = new Handler();

    public Boolean isConnected = false;
    boolean scorecardLoaded = false;
    String matchId;
    private Toolbar toolbar;
    private TextView scoreText;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    /**
     * Filled from the big scorecard's tournament object and passed to menu navigation. It stays
     * null until a response that has a tournament arrives.
     */
    private String tournamentId;

    /**
     * Parsed copy of the whole big response, handed to menu navigation. It stays null until a load
     * gets through the tab setup.
     */
    private Scorecard matchInfo = null;

    /**
     * Tab to select after each rebuild. It starts at the latest innings passed in, then follows
     * the user's swipes through onPageSelected, so a refresh keeps the user on the same tab.
     */
    private int currentTab = 0;
    private ImageView refreshIcon = null;
    private Runnable refreshRunnable = new RefreshRunnable();
    /**
     * Innings count. It starts from the intent extra and is then overwritten by each
     * small-scorecard response. Zero or less makes the tab count fall back to the number of team
     * names in the big response.
     */
    private int teamsSize = 1;

    /**
     * Formats the label and run margin, in that order, into the team_lead_message resource.
     * showTrailMessage does the same with team_trail_message.
     */
    private void showLeadMessage(String result, int difference) {
        scoreText.setText(String.format(getString(R.string.team_lead_message), result, difference));
    }

    private void showTrailMessage(String result, int difference) {
        scoreText.setText(String.format(getString(R.string.team_trail_message), result, difference));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public final void onPageSelected(int position) {
        // Stored so the next refresh, which builds a new adapter, can reselect this tab.
        currentTab = position;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.refresh_icon:
                // Disabled until the load ends, so repeated taps can't start overlapping requests.
                // It is enabled again in the result handler or in the no-network branch.
                refreshIcon.setEnabled(false);
                loadScorecard();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_full_scoreboard);

        // With no extras, matchId stays null and teamsSize keeps 1, so the first tab is selected.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            matchId = bundle.getString(getString(R.string.bundle_match_id));
            // getInt gives 0 when the key is absent. For example, 3 innings selects tab index 2,
            // the latest innings.
            teamsSize = bundle.getInt(getString(R.string.bundle_teams_size));
            if (teamsSize > 0) {
                currentTab = teamsSize - 1;
            } else {
                currentTab = 0;
            }
        }

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setTitle("Full Score Board");
        setSupportActionBar(toolbar);

        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_back_arrow));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public
            void onClick(View v) {
                onBackPressed();
            }
        });
        scoreText = findViewById(R.id.score);
        viewPager =  findViewById(R.id.viewpager);
        tabLayout =  findViewById(R.id.tabs);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        LayoutInflater mInflater = LayoutInflater.from(getApplicationContext());
        // Added to the toolbar before the icon lookups below, so any of those views inflated here
        // are already in the hierarchy.
        View mCustomView = mInflater.inflate(R.layout.toolbar_custom_view, null);
        toolbar.addView(mCustomView);

        this.refreshIcon = findViewById(R.id.refresh_icon);
        refreshIcon.setOnClickListener(this);

        findViewById(R.id.fullscore_icon).setVisibility(View.GONE);

        // The dialog is shown only for the first load, and refreshes run without it. Every path of
        // a load dismisses it: no network, null response, success and parse failure.
        showProgressDialog("Loading...");
        loadScorecard();
    }

    /**
     * Single entry point for each load: first load, icon tap, retry dialog and timer. It drops any
     * pending timed refresh first, so a manual load doesn't leave a second timer running beside
     * the one its task will schedule.
     */
    private void loadScorecard() {
        cancelRefresh();
        this.isConnected = NetworkChecker.isNetworkAvailable(this.getApplicationContext());
        if (isConnected) {
            HttpRequest request = new HttpRequest();
            request.method = "GET";
            request.url = "http://www.totalcricinfo.com/cricket/getFeed";
            request.addParam("key", "YOUR_API_KEY");
            request.addParam("type", "scorecard");
            request.addParam("matchid", matchId);
            request.addParam("format", "json");
            // The big format gives the full scorecard used for the tabs. The task then requests
            // the small format for the summary line.
            request.addParam("scorecardformat", "big");
            new ScorecardTask().execute(request);
        } else {
            dismissProgressDialog();
            // With no network no task runs to reschedule the refresh or re-enable the icon, so the
            // icon is re-enabled here. Polling resumes only through the retry dialog or the icon.
            refreshIcon.setEnabled(true);
            // The retry dialog's action calls loadScorecard again through ReloadListener.
            DialogUtils.showRetryDialog(this, new ReloadListener());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_match_details, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        // Removes the pending refresh so the handler stops loading for a closed screen. A task
        // already in flight checks isDestroyed before it reschedules.
        cancelRefresh();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Both values can still be null if no load has succeeded yet.
        navigateFromMenu(item, tournamentId, matchInfo);

        return super.onOptionsItemSelected(item);
    }

    private void cancelRefresh() {
        if (refreshRunnable != null) {
            // Only a pending run is removed; a load already started goes on.
            handler2.removeCallbacks(refreshRunnable);
        }
    }

    final class RefreshRunnable implements Runnable {

        @Override
        public final void run() {
            // Called by the handler 40 seconds after a load finishes.
            loadScorecard();
        }
    }

    final class ReloadListener implements CustomDialog.Callback {

        @Override
        public final void onAction(CustomDialog dialog) {
            // The dialog is dismissed before reloading, so a second failure can show a fresh one.
            dialog.dismiss();
            loadScorecard();
        }
    }

    /**
     * Loads the full scorecard, fills the team tabs and then requests the short
     * scorecard for the summary text.
     */
    final class ScorecardTask extends AsyncTask {

        @Override
        protected final void onPreExecute() {
        }

        @Override
        protected final Object doInBackground(final Object[] objects) {
            HttpRequest request = (HttpRequest) objects[0];
            try {
                // Returns what HttpHelper.execute gives; onPostExecute casts it to a String. Any
                // throwable is printed and turned into null, which onPostExecute reports as a
                // network problem.
                return HttpHelper.execute(request);
            } catch (Throwable ignored) {
                ignored.printStackTrace();
            }

            return null;
        }

        /**
         * Runs on the main thread. While the screen is open it always schedules the next refresh,
         * even after a null or unparsable response, so polling survives failures.
         */
        @Override
        protected final void onPostExecute(final Object message) {
            String response = (String) message;

            // Enabled again whether the load succeeded or not.
            refreshIcon.setEnabled(true);

            // The small scorecard is requested on every load, even after a failed one. Its handler
            // runs on the main thread only after this method returns, so the teamsSize it writes
            // is read by the next load's switch, not by this one.
            HttpRequest request = new HttpRequest();
            request.method = "GET";
            request.url = "http://www.totalcricinfo.com/cricket/getFeed";
            request.addParam("key", "YOUR_API_KEY");
            request.addParam("type", "scorecard");
            request.addParam("matchid", matchId);
            request.addParam("format", "json");
            request.addParam("scorecardformat", "small");
            new ScoreTextTask().execute(request);


            if (message == null) {
                LiveFullScoreBoardActivity.this.dismissProgressDialog();
                Toast.makeText(LiveFullScoreBoardActivity.this.getApplicationContext(), "Please check network connection",
                        Toast.LENGTH_SHORT).show();
            } else {
                try {
                    // getJSONObject and getJSONArray throw on a missing key and drop to the catch.
                    // optJSONObject lets the tournament be absent.
                    JSONObject object = new JSONObject(response);
                    JSONObject scorecardObj = object.getJSONObject("scorecard");
                    JSONObject tournamentObject = scorecardObj.optJSONObject("tournament");
                    if (tournamentObject != null) {
                        tournamentId = tournamentObject.optString("id", "");
                    }
                    JSONArray teamsArray = scorecardObj.getJSONArray("teams");
                    JSONObject matchObject = scorecardObj.getJSONObject("match");
                    // This result text is shown first and is later replaced by the small
                    // scorecard's summary.
                    scoreText.setText(matchObject.getString("result"));

                    // Stores the match id under matchID_pref in the private scorepref file; apply
                    // writes it in the background.
                    SharedPreferences preferences = getSharedPreferences("scorepref", MODE_PRIVATE);
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("matchID_pref", matchObject.getString("id"));
                    editor.apply();

                    // A new adapter is built on each load, so every refresh replaces the fragments
                    // and tab titles.
                    TabsPagerAdapter mAdapter = new TabsPagerAdapter(getSupportFragmentManager());

                    List<String> teamNames = new ArrayList<>();
                    for (int i = 0; i < teamsArray.length(); i++) {
                        teamNames.add(teamsArray.getJSONObject(i).getString("name"));
                    }

                    // One tab per innings, using the teams count from the short scorecard, or
                    // this scorecard's own count when none has come yet
                    switch (teamsSize > 0 ? teamsSize : teamNames.size()) {
                        // Once teamsSize is set, the tab count comes from it, not teamNames. If
                        // fewer teams come back, get() throws and the catch skips the rest of the
                        // setup but closes the dialog. Values outside 1 to 4 leave the pager with no
                        // tabs. "XI" is removed from tab titles only for one or two innings.
                        case 1: {
                            mAdapter.addFragment(new ScorecardFragment2(), teamNames.get(0).replace("XI", ""));
                            break;
                        }
                        case 2: {
                            mAdapter.addFragment(new ScorecardFragment2(), teamNames.get(0).replace("XI", ""));
                            mAdapter.addFragment(new ScorecardFragment4(), teamNames.get(1).replace("XI", ""));
                            break;
                        }
                        case 3: {
                            mAdapter.addFragment(new ScorecardFragment2(), teamNames.get(0));
                            mAdapter.addFragment(new ScorecardFragment4(), teamNames.get(1));
                            mAdapter.addFragment(new ScorecardFragment3(), teamNames.get(2));
                            break;
                        }
                        case 4: {
                            mAdapter.addFragment(new ScorecardFragment2(), teamNames.get(0));
                            mAdapter.addFragment(new ScorecardFragment4(), teamNames.get(1));
                            mAdapter.addFragment(new ScorecardFragment3(), teamNames.get(2));
                            mAdapter.addFragment(new ScorecardFragment(), teamNames.get(3));
                            break;
                        }
                    }
                    viewPager.setAdapter(mAdapter);
                    viewPager.addOnPageChangeListener(LiveFullScoreBoardActivity.this);
                    viewPager.getAdapter().notifyDataSetChanged();
                    tabLayout.setupWithViewPager(viewPager);
                    // Restores the tab the user was on, or the latest innings on the first load.
                    // ViewPager clamps an index past the last tab.
                    viewPager.setCurrentItem(currentTab);
                    scorecardLoaded = true;

                    LiveFullScoreBoardActivity.this.dismissProgressDialog();

                    // Parsed last, so a failure during tab setup leaves matchInfo from the
                    // previous load.
                    matchInfo = (Scorecard) JsonUtils.fromJson(object, Scorecard.class);

                } catch (Exception ignore) {
                    // A parse failure still closes the dialog, but the tabs and matchInfo keep
                    // their previous state.
                    LiveFullScoreBoardActivity.this.dismissProgressDialog();
                }
            }

            // Refresh again in 40 seconds, unless the screen was closed while this load ran
            if (!isDestroyed()) {
                handler2.postDelayed(refreshRunnable, 40000);
            }
        }

    }

    /**
     * Loads the short scorecard and shows a summary of the match state.
     */
    final class ScoreTextTask extends AsyncTask {

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected final Object doInBackground(final Object[] objects) {
            // Same fetch as ScorecardTask.doInBackground, with null on any failure.
            HttpRequest request = (HttpRequest) objects[0];
            try {
                return HttpHelper.execute(request);
            } catch (Throwable ignored) {
                ignored.printStackTrace();
            }

            return null;
        }

        @Override
        protected final void onPostExecute(final Object response) {
            String responseString = (String) response;
            // A null response leaves the result text from the big scorecard in place.
            if (responseString != null) {
                try {
                    JSONObject object = new JSONObject(responseString);
                    // In the small response, match and teams sit at the top level rather than
                    // under a scorecard object.
                    JSONObject matchObject = object.getJSONObject("match");

                    JSONArray teamsArray = object.getJSONArray("teams");
                    // Written before the empty check, so a response with zero teams makes the next
                    // load fall back to the count of team names.
                    teamsSize = teamsArray.length();

                    String status;
                    status = matchObject.getString("result");
                    if (teamsArray.length() == 0) {
                        scoreText.setText(status);
                        return;
                    }
                    String matchType = matchObject.getString("type");
                    // The team of the latest innings
                    JSONObject teamObj = null;
                    // With more than four entries, teamObj stays null, and the limited-overs
                    // branches then throw into the catch.
                    switch (teamsArray.length()) {
                        case 1:
                            teamObj = teamsArray.getJSONObject(0);
                            break;
                        case 2:
                            teamObj = teamsArray.getJSONObject(1);
                            break;
                        case 3:
                            teamObj = teamsArray.getJSONObject(2);
                            break;
                        case 4:
                            teamObj = teamsArray.getJSONObject(3);
                            break;
                    }
                    // Test matches compare run totals across innings. ODI uses a 50-over limit,
                    // and any other type is treated as 20 overs.
                    if (matchType.equals("Test Match")) {

                        if (teamsArray.length() == 1) {
                            scoreText.setText(status);
                        } else if (teamsArray.length() == 2) {
                            JSONObject team1Obj = teamsArray.getJSONObject(0);
                            JSONObject team2Obj = teamsArray.getJSONObject(1);
                            // parseInt throws on a score that isn't a number, such as an empty
                            // string. The catch then leaves the earlier text.
                            int team1Runs = Integer.parseInt(team1Obj.getString("score"));
                            int team2Runs = Integer.parseInt(team2Obj.getString("score"));

                            // The second team's total is compared with the first's. For example,
                            // 350 against 280 shows the second team trailing by 70.
                            if (team1Runs > team2Runs) {
                                showTrailMessage(status + "-" + team2Obj.optString("teamname", ""),
                                        (team1Runs - team2Runs));
                            } else if (team1Runs == team2Runs) {
                                scoreText.setText(status + "-" + "Scores level");
                            } else {
                                showLeadMessage(status + "-" + team2Obj.optString("teamname", ""),
                                        (team2Runs - team1Runs));
                            }
                        } else if (teamsArray.length() == 3) {
                            JSONObject team1Obj = teamsArray.getJSONObject(0);
                            JSONObject team2Obj = teamsArray.getJSONObject(1);
                            JSONObject team3Obj = teamsArray.getJSONObject(2);
                            int team1Runs = Integer.parseInt(team1Obj.getString("score"));
                            int team2Runs = Integer.parseInt(team2Obj.getString("score"));
                            int team3Runs = Integer.parseInt(team3Obj.getString("score"));

                            // When the second and third innings are by different teams, the first
                            // team has batted twice. For example, 300 plus 150 against 350 shows
                            // the first team leading by 100.
                            if (!team2Obj.optString("teamId", "").equals(team3Obj.getString("teamId"))) {

                                if (((team1Runs + team3Runs) > (team2Runs))) {
                                    showLeadMessage(status + "-" + team1Obj.optString("teamname", ""),
                                            ((team1Runs + team3Runs) - team2Runs));
                                } else if ((team1Runs + team3Runs) == team2Runs) {
                                    scoreText.setText(status + "-" + "Scores level");
                                } else {
                                    // A missing wickets value gives parseInt an empty string,
                                    // which throws. At 10 wickets, only the result is shown.
                                    if (Integer.parseInt(team3Obj.optString("wickets", "")) != 10) {
                                        showTrailMessage(status + "-" + team1Obj.optString("teamname", ""),
                                                (team2Runs - (team1Runs + team3Runs)));
                                    } else {
                                        scoreText.setText(status);
                                    }
                                }
                            } else {
                                // Same team batting twice in a row: follow-on
                                if (Integer.parseInt(team3Obj.optString("wickets", "")) != 10) {
                                    // For example, 400 against 200 plus 150 shows a trail of 51,
                                    // because the expression adds one to the 50-run gap.
                                    if (team1Runs > (team2Runs + team3Runs)) {
                                        scoreText.setText(status + "-" + team2Obj.optString("teamname", "")
                                                + "(follow on) -  trail by "
                                                + ((team1Runs) - (team2Runs + team3Runs) + 1) + " runs");
                                    } else if (team1Runs == (team2Runs + team3Runs)) {
                                        scoreText.setText(status + "-" + "Scores level");
                                    } else {

                                        // For example, 300 against 200 plus 150 shows the
                                        // follow-on side leading by 50.
                                        scoreText.setText(status + "-" + team2Obj.optString("teamname", "") + " (follow on) -"
                                                + " Lead by " + ((team2Runs + team3Runs) - team1Runs)
                                                + " runs");
                                    }
                                } else {
                                    scoreText.setText(status);
                                }
                            }
                        } else if (teamsArray.length() == 4) {

                            JSONObject team1Obj = teamsArray.getJSONObject(0);
                            JSONObject team2Obj = teamsArray.getJSONObject(1);
                            JSONObject team3Obj = teamsArray.getJSONObject(2);
                            JSONObject team4Obj = teamsArray.getJSONObject(3);
                            int team1Runs = Integer.parseInt(team1Obj.getString("score"));
                            int team2Runs = Integer.parseInt(team2Obj.getString("score"));
                            int team3Runs = Integer.parseInt(team3Obj.getString("score"));
                            int team4Runs = Integer.parseInt(team4Obj.getString("score"));
                            // Innings one and three count for the first side, and innings two and
                            // four for the second. For example, 300 plus 200 against 250 plus 100
                            // shows the fourth-innings side needing 150.
                            int team1 = team1Runs + team3Runs;
                            int team2 = team2Runs + team4Runs;
                            if (Integer.parseInt(team4Obj.optString("wickets", "")) != 10) {
                                if (team1 > team2) {
                                    scoreText.setText(status + "-" + team4Obj.optString("teamname", "") + " need "
                                            + (team1 - team2) + " runs");
                                } else if (team1 == team2) {
                                    scoreText.setText(status + "-" + "Scores level");
                                } else {
                                    // When the chasing side's aggregate is ahead, only the result
                                    // is shown.
                                    scoreText.setText(status);
                                }
                            } else {
                                scoreText.setText(status);
                            }
                        }

                    } else if (matchType.equals("ODI")) {
                        if (teamsArray.length() == 1) {
                            scoreText.setText(status);
                        } else {
                            JSONObject team1Obj = teamsArray.getJSONObject(0);
                            JSONObject team2Obj = teamsArray.getJSONObject(1);
                            // Overs are in overs.balls notation, so 49.6 is the last ball of a
                            // 50-over innings. That point, 10 wickets or a passed target each show
                            // only the result.
                            double team2Overs = Double.parseDouble(team2Obj.getString("overs"));
                            int team2wickets = Integer.parseInt(team2Obj.getString("wickets"));
                            int team1Runs = Integer.parseInt(team1Obj.getString("score"));
                            int team2Runs = Integer.parseInt(team2Obj.getString("score"));
                            int maxOvers = Integer.parseInt(team2Obj.getString("maxOvers"));
                            if (team2Overs == 49.6) {
                                scoreText.setText(status);
                            } else if (team2wickets == 10) {
                                scoreText.setText(status);
                            } else if (team2Runs > team1Runs) {
                                scoreText.setText(status);
                            } else {
                                // A maxOvers of 0 or above 50 leaves out the balls remaining.
                                // requiredRuns and fromBalls are read from the second team, the
                                // same entry as teamObj when there are two teams.
                                if (maxOvers == 0 || maxOvers > 50) {
                                    status = status + "(" + teamObj.getString("teamname") + " need " + teamsArray.getJSONObject(1).getString("requiredRuns")
                                            + " more runs)";
                                    scoreText.setText(status);
                                } else {
                                    status = status + " (" + teamObj.getString("teamname") + " need " + teamsArray.getJSONObject(1).getString("requiredRuns")
                                            + " runs from " + teamsArray.getJSONObject(1).getString("fromBalls") + " balls )";
                                    scoreText.setText(status);
                                }
                            }

                        }
                    } else {
                        // Same chase logic as the ODI branch, using the last ball of 20 overs and
                        // a 20-over cap.
                        if (teamsArray.length() == 1) {
                            scoreText.setText(status);
                        } else {
                            JSONObject team1Obj = teamsArray.getJSONObject(0);
                            JSONObject team2Obj = teamsArray.getJSONObject(1);
                            double team2Overs = Double.parseDouble(team2Obj.getString("overs"));
                            int team2wickets = Integer.parseInt(team2Obj.getString("wickets"));
                            int team1Runs = Integer.parseInt(team1Obj.getString("score"));
                            int team2Runs = Integer.parseInt(team2Obj.getString("score"));
                            int maxOvers = Integer.parseInt(team2Obj.getString("maxOvers"));
                            if (team2Overs == 19.6) {
                                scoreText.setText(status);
                            } else if (team2wickets == 10) {
                                scoreText.setText(status);
                            } else if (team2Runs > team1Runs) {
                                scoreText.setText(status);
                            } else {
                                if (maxOvers == 0 || maxOvers > 20) {
                                    status = status + "(" + teamObj.getString("teamname") + " need " + teamsArray.getJSONObject(1).getString("requiredRuns") + " more runs) ";
                                    scoreText.setText(status);
                                } else {
                                    status = status + " (" + teamObj.getString("teamname") + " need " + teamsArray.getJSONObject(1).getString("requiredRuns") + " runs from "
                                            + teamsArray.getJSONObject(1).getString("fromBalls") + " balls )";
                                    scoreText.setText(status);
                                }
                            }

                        }
                    }
                } catch (Exception ignored) {
                }
            }
        }


    }
}
