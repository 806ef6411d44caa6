/*
 * Shows one tournament's schedule as tabs, one per distinct match type. onCreate reads the
 * tournament id from the intent extras and, if it is present, calls loadSchedule, which opens a
 * progress dialog and enqueues an asynchronous GET. ScheduleCallback closes the dialog and, when
 * the response holds matches, sets the title and builds one SeriesStatsFragment tab per type.
 * Although loadSchedule runs before the views are looked up, Retrofit delivers the callback later
 * on the main thread, after onCreate has assigned them. refresh, from Refreshable, repeats the
 * whole load and tab rebuild.
 */
package com.pelrorex.guru.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pelrorex.guru.R;
import com.pelrorex.guru.adapters.TabsPagerAdapter;
import com.pelrorex.guru.fragments.SeriesStatsFragment;
import com.pelrorex.guru.listeners.Refreshable;
import com.pelrorex.guru.matchlist.MatchInfo;
import com.pelrorex.guru.matchlist.MatchInfoList;
import com.pelrorex.guru.matchlist.MatchInfoResponse;
import com.pelrorex.guru.net.HttpRequest;
import com.pelrorex.guru.network.ApiClient;
import com.pelrorex.guru.network.ErrorHandler;
import com.pelrorex.guru.network.FeedService;
import com.pelrorex.guru.utility.DialogUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public class SeriesStatsActivity extends BaseActivity implements Refreshable {
    TextView titleView;
    TabLayout tabLayout;
    ViewPager viewPager;
    private String tournamentId;

    /**
     * Each call opens a new progress dialog in the BaseActivity field progressDialog, which both
     * callback paths dismiss, and sends one request whose parameters are gathered into an
     * HttpRequest and turned into a URL string for FeedService.
     */
    private void loadSchedule() {
        progressDialog = DialogUtils.showProgressDialog(this, getString(R.string.loading_please_wait));

        FeedService apiService =
                ApiClient.getRetrofit().create(FeedService.class);

        HttpRequest request = new HttpRequest();
        request.method = "GET";
        request.url = "http://www.feed-host.example/cricket/getFeed";
        request.addParam("key", "YOUR_API_KEY");
        request.addParam("format", "json");
        request.addParam("type", "schedule");
        request.addParam("period", "100");
        // The feed is filtered by the id read in onCreate, so this must run only after
        // tournamentId is set.
        request.addParam("tournamentid", tournamentId);
        request.addParam("status", "all");

        Call<MatchInfoResponse> call =
                apiService.getMatchInfo(DialogUtils.buildUrl(request));
        // enqueue returns at once and the result arrives in ScheduleCallback, so nothing after
        // this line may rely on the schedule.
        call.enqueue(new ScheduleCallback());
    }

    /**
     * Reloads the schedule and replaces the tab adapter with a freshly built one.
     */
    @Override
    public final void refresh() {
        loadSchedule();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_series_stats);

        Bundle bundle = getIntent().getExtras();
        // With no extras or no id, no request is made and the tabs stay empty.
        if (bundle != null) {
            tournamentId = bundle.getString(getString(R.string.bundle_tournament_id));
            if (tournamentId != null) {
                loadSchedule();
            }
        }

        tabLayout = findViewById(R.id.matchTypeTabs);
        viewPager = findViewById(R.id.matchTypeViewpager);
        titleView = findViewById(R.id.titleTV);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setTitle("Series Stats");

        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_back_arrow));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.homeAsUp:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * An inner class rather than a static one, so it can reach the activity's views,
     * dismissProgressDialog and tournamentId.
     */
    final class ScheduleCallback implements Callback<MatchInfoResponse> {

        @Override
        public final void onResponse(Call<MatchInfoResponse> call,
                            Response<MatchInfoResponse> result) {

            dismissProgressDialog();
            // A failed status or a null body only closes the dialog, leaving the screen unchanged
            // and showing no error.
            if (result.isSuccessful() && result.body() != null) {
                MatchInfoResponse response = result.body();
                if (response != null && response.schedule != null) {

                    MatchInfoList matchInfoList = response.schedule;

                    if (matchInfoList.matches != null && !matchInfoList.matches.isEmpty()) {
                        ArrayList<String> tabTitles = new ArrayList<>();

                        // The title comes from the first match alone, assuming every match shares
                        // the tournament name.
                        titleView.setText(matchInfoList.matches.get(0).tournamentName);
                        List<MatchInfo> matchInfos = matchInfoList.matches;
                        for (MatchInfo matchInfo : matchInfos) {
                            // Keeps the first-seen order and drops repeats, so the types T20, ODI,
                            // T20 give the tabs T20 and ODI.
                            if (!tabTitles.contains(matchInfo.type)) {
                                tabTitles.add(matchInfo.type);
                            }
                        }

                        TabsPagerAdapter adapter = new TabsPagerAdapter(SeriesStatsActivity.this.getSupportFragmentManager());
                        for (String title : tabTitles) {
                            adapter.addFragment(SeriesStatsFragment.newInstance(title, tournamentId), title);
                        }

                        // A limit equal to the tab count keeps every tab's fragment alive rather
                        // than recreating it on swipe.
                        viewPager.setOffscreenPageLimit(tabTitles.size());
                        viewPager.setAdapter(adapter);
                        viewPager.getAdapter().notifyDataSetChanged();
                        // The tab labels come from the titles passed to addFragment.
                        tabLayout.setupWithViewPager(viewPager);
                    }
                }
            }
        }

        @Override
        public final void onFailure(Call<MatchInfoResponse> call, Throwable th) {
            // Network or parse failures go to ErrorHandler with this activity passed twice, in
            // both roles it expects.
            dismissProgressDialog();
            ErrorHandler.handleError(SeriesStatsActivity.this, SeriesStatsActivity.this, th);
        }
    }
}
