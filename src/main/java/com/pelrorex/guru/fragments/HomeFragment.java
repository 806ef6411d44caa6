/*
 * Lists live matches. onCreateView sets up the list and calls loadMatches, which shows a progress
 * dialog and queues a schedule request for live tournament matches. LiveMatchesCallback dismisses
 * the dialog, sets team logo resources on each match and installs a new adapter. It is also the
 * Refreshable handed to the error handler, so its refresh repeats the load. The fragment extends
 * Fragment directly and keeps its own dialog field and dismiss helper.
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
import com.pelrorex.guru.adapters.MatchListAdapter;
import com.pelrorex.guru.listeners.Refreshable;
import com.pelrorex.guru.net.HttpRequest;
import com.pelrorex.guru.network.ApiClient;
import com.pelrorex.guru.network.ErrorHandler;
import com.pelrorex.guru.network.FeedService;
import com.pelrorex.guru.results.MatchResult;
import com.pelrorex.guru.results.ResultResponse;
import com.pelrorex.guru.utility.DialogUtils;
import com.pelrorex.guru.utility.TeamLogoMapper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

/**
 * The live matches from the schedule feed; a row opens the live full scoreboard.
 */
public final class HomeFragment extends Fragment {

    RecyclerView recyclerView;
    /**
     * Replaced on each load; dismissProgress closes only the latest dialog.
     */
    protected Dialog progressDialog;
    private MatchListAdapter adapter;
    View rootView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_matches_recent, container, false);

        recyclerView = (RecyclerView) rootView.findViewById(R.id.rec_recent);
        recyclerView.setLayoutManager(new LinearLayoutManager());
        // Runs on every view creation, so coming back to this fragment reloads the list.
        loadMatches();
        return rootView;
    }

    private void loadMatches() {
        // Uses getContext, so this must run while the fragment is attached.
        progressDialog = DialogUtils.showProgressDialog(getContext(), getString(R.string.loading_please_wait));

        HttpRequest request = new HttpRequest();
        request.method = "GET";
        request.url = "http://www.totalcricinfo.com/cricket/getFeed";
        request.addParam("key", "YOUR_API_KEY");
        request.addParam("format", "json");
        request.addParam("type", "schedule");
        request.addParam("matchtype", "tournament");
        request.addParam("period", "100");
        request.addParam("status", "live");

        // Each load builds a fresh service and callback; the callback holds no state of its own.
        ApiClient.getRetrofit().create(FeedService.class).getResults(DialogUtils.buildUrl(request)).enqueue(new LiveMatchesCallback());
    }

    final class LiveMatchesCallback implements Refreshable, Callback<ResultResponse> {

        @Override
        public final void refresh() {
            loadMatches();
        }

        @Override
        public final void onResponse(Call<ResultResponse> call, Response<ResultResponse> response) {
            dismissProgress();

            // The list is replaced only when the whole chain down to matches is present; otherwise
            // the old list stays.
            if (response.isSuccessful() && response.body() != null && response.body().schedule != null && response.body().schedule.matches != null) {
                List<MatchResult> matches = response.body().schedule.matches;
                for (MatchResult match : matches) {
                    // Both logo lookups run before the adapter is made, so rows bind with the
                    // resources already set: team 1's goes in matchOrder, team 2's in flag.
                    match.matchOrder = TeamLogoMapper.getLogoResource(match.teamId1);
                    match.flag = TeamLogoMapper.getLogoResource(match.teamId2);
                }
                adapter = new MatchListAdapter(getContext(), matches);
                recyclerView.setAdapter(adapter);
            }
        }

        @Override
        public final void onFailure(Call<ResultResponse> call, Throwable t) {
            dismissProgress();
            // The callback itself is the Refreshable, so refresh() from the error path reloads
            // through loadMatches.
            ErrorHandler.handleError(getActivity(), this, t);
        }
    }

    protected final void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
