/*
 * Opens the match list of one series. onCreate reads the series id, status and title from the
 * extras, sets up the list and toolbar, and then calls loadMatches. loadMatches shows the progress
 * dialog and queues a schedule request filtered by series and status. MatchesCallback dismisses
 * the dialog and fills the list; refresh repeats the same request.
 */
package com.pelrorex.guru.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrorex.guru.R;
import com.pelrorex.guru.adapters.SeriesMatchesAdapter;
import com.pelrorex.guru.listeners.Refreshable;
import com.pelrorex.guru.matchlist.MatchInfoResponse;
import com.pelrorex.guru.net.HttpRequest;
import com.pelrorex.guru.network.ApiClient;
import com.pelrorex.guru.network.ErrorHandler;
import com.pelrorex.guru.network.FeedService;
import com.pelrorex.guru.status.MatchStatus;
import com.pelrorex.guru.utility.DialogUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the matches of one series. Id, name and status come from the launching intent's extras.
 */
public class SeriesFixtureDetailsActivity extends BaseActivity implements Refreshable {
    RecyclerView recyclerView;
    private String seriesId;
    /**
     * Read from the extras; it sets the request's status parameter and is handed to the adapter,
     * so both agree. It must be non-null before loadMatches reads its apiValue.
     */
    private MatchStatus type;

    private void loadMatches() {
        // Kept in the inherited field so that either callback branch can dismiss it.
        progressDialog = DialogUtils.showProgressDialog(this, getString(R.string.loading_please_wait));

        FeedService apiService =
                ApiClient.getRetrofit().create(FeedService.class);

        HttpRequest request = new HttpRequest();
        request.method = "GET";
        request.url = "http://www.totalcricinfo.com/cricket/getFeed";
        request.addParam("key", "YOUR_API_KEY");
        request.addParam("format", "json");
        request.addParam("type", "schedule");
        request.addParam("period", "100");
        // Only this series' matches, with the status chosen by the caller.
        request.addParam("tournamentid", seriesId);
        request.addParam("status", type.apiValue);

        // The whole query is built into one address string and passed as the only argument of the
        // service call.
        apiService.getMatchInfo(DialogUtils.buildUrl(request)).enqueue(new MatchesCallback());
    }

    @Override
    public final void refresh() {
        loadMatches();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_series_fixture_details);

        recyclerView = findViewById(R.id.matchesRV);
        recyclerView.setLayoutManager(new LinearLayoutManager());

        // The extras are required: the id, status and title below are all read from them.
        Bundle bundle = getIntent().getExtras();
        seriesId = bundle.getString(getString(R.string.bundle_series_id));
        type = (MatchStatus) bundle.getSerializable(getString(R.string.bundle_series_type));

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setTitle(bundle.getString(getString(R.string.bundle_series_name)));

        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_back_arrow));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                onBackPressed();
            }
        });

        // Loaded last, after the fields it reads have been set.
        loadMatches();
    }

    final class MatchesCallback implements Callback<MatchInfoResponse> {

        @Override
        public final void onResponse(Call<MatchInfoResponse> call, Response<MatchInfoResponse> result) {
            // Dismissed before any check, so the dialog closes on every reply, good or not.
            dismissProgressDialog();
            // Any level may be missing; if one is, the list keeps its previous adapter and the
            // user sees no message.
            if (result.isSuccessful() && result.body() != null && result.body().schedule != null && result.body().schedule.matches != null) {
                recyclerView.setAdapter(new SeriesMatchesAdapter(SeriesFixtureDetailsActivity.this, result.body().schedule.matches, type));
            }
        }

        @Override
        public final void onFailure(Call<MatchInfoResponse> call, Throwable th) {
            dismissProgressDialog();
            // The activity is passed both as the context and as the Refreshable whose refresh()
            // repeats this request.
            ErrorHandler.handleError(SeriesFixtureDetailsActivity.this, SeriesFixtureDetailsActivity.this, th);
        }
    }
}
