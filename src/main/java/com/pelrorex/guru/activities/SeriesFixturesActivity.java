/*
 * Shows the tournaments for one match status, chosen with three tabs. The selected status is kept
 * in a field, and every load reads it. Each callback gets a copy of the status taken when its
 * request was made, so the adapter gets the labels of the request rather than those of the current
 * tab. onCreate sets up the list, tabs and toolbar, then loads the default ongoing list.
 */
package com.pelrorex.guru.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.pelrorex.guru.R;
import com.pelrorex.guru.adapters.SeriesFixturesAdapter;
import com.pelrorex.guru.listeners.Refreshable;
import com.pelrorex.guru.net.HttpRequest;
import com.pelrorex.guru.network.ApiClient;
import com.pelrorex.guru.network.ErrorHandler;
import com.pelrorex.guru.network.FeedService;
import com.pelrorex.guru.status.MatchStatus;
import com.pelrorex.guru.tournaments.Tournament;
import com.pelrorex.guru.tournaments.TournamentList;
import com.pelrorex.guru.utility.DialogUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the tournaments of one status; a tab per status (ongoing, upcoming, completed).
 */
public class SeriesFixturesActivity extends BaseActivity implements Refreshable {
    TabLayout tabLayout;
    RecyclerView recyclerView;
    /**
     * Starts as OnGoing, matching the first tab, which is selected when it is added.
     */
    private MatchStatus status = MatchStatus.OnGoing;

    private void loadTournaments() {
        progressDialog = DialogUtils.showProgressDialog(this, getString(R.string.loading_please_wait));

        FeedService apiService =
                ApiClient.getRetrofit().create(FeedService.class);

        HttpRequest request = new HttpRequest();
        request.method = "GET";
        request.url = "http://www.totalcricinfo.com/cricket/getFeed";
        request.addParam("key", "YOUR_API_KEY");
        request.addParam("format", "json");
        request.addParam("type", "tournaments");
        // The status goes both into the query and, below, into the callback.
        request.addParam("status", status.apiValue);

        // The status is captured now; if the user switches tabs before the reply comes, this reply
        // is still labelled with the status it asked for.
        apiService.getTournaments(DialogUtils.buildUrl(request)).enqueue(new TournamentsCallback(status));
    }

    @Override
    public final void refresh() {
        loadTournaments();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_series_fixtures);

        recyclerView = findViewById(R.id.fixturesRV);
        recyclerView.setLayoutManager(new LinearLayoutManager());

        // Tab i shows MatchStatus.values()[i].
        tabLayout = findViewById(R.id.tabs);
        tabLayout.addTab(tabLayout.newTab().setText("Ongoing"));
        tabLayout.addTab(tabLayout.newTab().setText("Upcoming"));
        tabLayout.addTab(tabLayout.newTab().setText("Completed"));
        // The listener is attached after the tabs are added, so the automatic selection of the
        // first tab starts no load; the first load is the call at the end of onCreate.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public final void onTabSelected(TabLayout.Tab tab) {
                // Position 1 gives values()[1], so reordering either the tabs or the enum
                // constants changes which status a tab loads.
                status = MatchStatus.values()[tab.getPosition()];
                loadTournaments();
            }
        });

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setTitle("Series Fixtures");

        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_back_arrow));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                onBackPressed();
            }
        });

        loadTournaments();
    }

    /**
     * Lists the tournaments with the labels of the status they were asked for.
     */
    final class TournamentsCallback implements Callback<TournamentList> {
        /**
         * Fixed at construction and unaffected by later tab changes.
         */
        private final MatchStatus requestStatus;

        TournamentsCallback(MatchStatus requestStatus) {
            this.requestStatus = requestStatus;
        }

        @Override
        public final void onResponse(Call<TournamentList> call, Response<TournamentList> result) {
            dismissProgressDialog();
            if (result.isSuccessful() && result.body() != null) {
                // A successful reply without a tournament list is shown as an empty list, which
                // clears the previous one.
                List<Tournament> tournaments = result.body().tournaments != null ? result.body().tournaments : new ArrayList<Tournament>();
                recyclerView.setAdapter(new SeriesFixturesAdapter(SeriesFixturesActivity.this, tournaments, requestStatus));
            }
        }

        @Override
        public final void onFailure(Call<TournamentList> call, Throwable th) {
            dismissProgressDialog();
            // Passing the activity as the Refreshable ties any retry to loadTournaments with the
            // status current at that time.
            ErrorHandler.handleError(SeriesFixturesActivity.this, SeriesFixturesActivity.this, th);
        }
    }
}
