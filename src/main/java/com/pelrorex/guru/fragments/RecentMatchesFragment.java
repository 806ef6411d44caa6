/*
 * Loads recent tournament fixtures through Retrofit and lists them in a RecyclerView. onCreateView
 * calls loadMatches, which shows a progress dialog, builds the query URL from an HttpRequest and
 * enqueues the call with a RecentMatchesCallback. That callback dismisses the dialog, drops
 * duplicate ids, fills in logos and a dated location, and attaches a RecentMatchesAdapter. On
 * failure ErrorHandler receives the callback as a Refreshable, so a retry goes back through
 * loadMatches.
 */
package com.pelrorex.guru.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrorex.guru.R;
import com.pelrorex.guru.adapters.RecentMatchesAdapter;
import com.pelrorex.guru.fixtures.Fixture;
import com.pelrorex.guru.fixtures.FixtureResponse;
import com.pelrorex.guru.listeners.Refreshable;
import com.pelrorex.guru.network.ApiClient;
import com.pelrorex.guru.network.ErrorHandler;
import com.pelrorex.guru.network.FeedService;
import com.pelrorex.guru.net.HttpRequest;
import com.pelrorex.guru.util.SeparatorUtils;
import com.pelrorex.guru.utility.Constants;
import com.pelrorex.guru.utility.DateUtils;
import com.pelrorex.guru.utility.DialogUtils;
import com.pelrorex.guru.utility.TeamLogoMapper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public final class RecentMatchesFragment extends Fragment {

    RecyclerView recyclerView;//fixtures recyclerview
    LinearLayoutManager layoutManager;
    protected Dialog progressDialog;
    /**
     * Ids already added from the current response; rebuilt on every response so ids from an
     * earlier load cannot filter out a reload.
     */
    ArrayList<String> seenTitles;
    private RecentMatchesAdapter adapter;//fixtures recyclerview adapter
    View rootView;
    public Boolean isLoading = false;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_matches_recent, container, false);

        layoutManager = new LinearLayoutManager();
        recyclerView = (RecyclerView) rootView.findViewById(R.id.rec_recent);
        recyclerView.setLayoutManager(layoutManager);
        loadMatches();
        return rootView;
    }

    private void loadMatches() {

        // Stored in the field so dismissProgress can close it from either callback path.
        progressDialog = DialogUtils.showProgressDialog(getContext(), getString(R.string.loading_please_wait));

        HttpRequest request = new HttpRequest();
        request.method = "GET";
        request.url = "http://www.totalcricinfo.com/cricket/getFeed";
        request.addParam("key", "YOUR_API_KEY");
        request.addParam("format", "json");
        request.addParam("type", "schedule");
        request.addParam("matchtype", "tournament");
        request.addParam("period", "100");
        request.addParam("status", "recent");

        // Retrofit's enqueue runs the call off the main thread and delivers onResponse or
        // onFailure back on it, so the callback can touch the views directly.
        ApiClient.getRetrofit().create(FeedService.class).getFixtures(DialogUtils.buildUrl(request)).enqueue(new RecentMatchesCallback());
    }

    final class RecentMatchesCallback implements Refreshable, Callback<FixtureResponse> {

        @Override
        public final void refresh() {
            loadMatches();
        }

        @Override
        public final void onResponse(Call<FixtureResponse> call, Response<FixtureResponse> response) {
            // Dismissed first, so the dialog closes even for an unsuccessful status or an empty
            // body, which leave the list unchanged and show no message.
            dismissProgress();

            if (response.isSuccessful() && response.body() != null) {

                FixtureResponse clubResponse = response.body();
                if (clubResponse != null && clubResponse.schedule != null) {
                    List<Fixture> fixtures = clubResponse.schedule.matches;

                    if (fixtures != null) {

                        List<Fixture> finalArrayList = new ArrayList<Fixture>();
                        seenTitles = new ArrayList<String>();

                        // Keeps the first fixture for each id and skips later ones: ids A, B, A
                        // give two rows, A then B, in feed order.
                        for (Fixture curFixture : fixtures) {
                            if (!seenTitles.contains(curFixture.id)) {
                                seenTitles.add(curFixture.id);
                                // Both team ids must be numeric strings; each is mapped to a logo
                                // resource, stored in matchOrder and flag respectively.
                                int matchOrder = Integer.parseInt(curFixture.teamId1);
                                int flag = Integer.parseInt(curFixture.teamId2);
                                curFixture.matchOrder = TeamLogoMapper.getLogoResource(matchOrder);
                                curFixture.flag = TeamLogoMapper.getLogoResource(flag);
                                // The location gets the match date appended in parentheses,
                                // converted from yyyy-MM-dd to dd-MM-yyyy.
                                curFixture.location = curFixture.location + " ( " + DateUtils.formatDate(curFixture.date, "yyyy-MM-dd", "dd-MM-yyyy") + " ) " ;
                                finalArrayList.add(curFixture);
                            }
                        }

                        // In mode 1 the deduplicated list first goes through
                        // SeparatorUtils.insertSeparatorsForMatches; otherwise it reaches the
                        // adapter as is.
                        if(Constants.DEFAULT_MODE == 1) {
                            adapter = new RecentMatchesAdapter(getContext(), SeparatorUtils.insertSeparatorsForMatches(finalArrayList));
                        }
                        else {
                            adapter = new RecentMatchesAdapter(getContext(), finalArrayList);
                        }
                        recyclerView.setAdapter(adapter);
                    }
                }
            }
        }

        @Override
        public final void onFailure(Call<FixtureResponse> call, Throwable t) {
            dismissProgress();

            // Passing this callback as the Refreshable gives the error handling a refresh hook,
            // which reruns loadMatches with a new dialog.
            ErrorHandler.handleError(getActivity(), this, t);
        }
    }

    protected final void dismissProgress() {
        Dialog progress = progressDialog;
        if (progress != null) {
            progress.dismiss();
        }
    }
}
