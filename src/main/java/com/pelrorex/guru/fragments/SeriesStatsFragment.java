/*
 * Loads a tournament's player stats for one match type and shows them in a nested pager with
 * Batting and Bowling tabs. newInstance stores the type and tournament id in fields, and
 * onCreateView finds the tab strip and pager. onActivityCreated then starts the request.
 * StatsCallback builds a fresh pager adapter from the reply, gives both tabs the same player list
 * and links the tab strip to the pager.
 */
package com.pelrorex.guru.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pelrorex.guru.R;
import com.pelrorex.guru.adapters.TabsPagerAdapter;
import com.pelrorex.guru.listeners.Refreshable;
import com.pelrorex.guru.net.HttpRequest;
import com.pelrorex.guru.network.ApiClient;
import com.pelrorex.guru.network.ErrorHandler;
import com.pelrorex.guru.network.FeedService;
import com.pelrorex.guru.playerstats.PlayerStatsResponse;
import com.pelrorex.guru.utility.DialogUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One tab of SeriesStatsActivity: a tournament's player stats for one match type, as a batting
 * tab and a bowling tab.
 */
public final class SeriesStatsFragment extends BaseFragment implements Refreshable {
    TabLayout tabLayout;
    ViewPager viewPager;
    private String type;
    private String tournamentId;

    /**
     * Both values go into plain fields that loadStats reads; an instance made with the no-argument
     * constructor has both null.
     */
    public static SeriesStatsFragment newInstance(String type, String tournamentId) {
        SeriesStatsFragment fragment = new SeriesStatsFragment();
        fragment.type = type;
        fragment.tournamentId = tournamentId;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_series_stats, container, false);
        tabLayout = (TabLayout) v.findViewById(R.id.statsTabs);
        viewPager = (ViewPager) v.findViewById(R.id.statsViewpager);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loaded here, after onCreateView, so the tab strip and pager exist when the reply
        // arrives.
        loadStats();
    }

    private void loadStats() {
        // Uses the BaseFragment slot, so the callback's dismissProgressDialog closes this dialog.
        showProgressDialog(getString(R.string.loading_please_wait));

        HttpRequest request = new HttpRequest();
        request.method = "GET";
        request.url = "http://www.totalcricinfo.com/cricket/getFeed";
        request.addParam("key", "YOUR_API_KEY");
        request.addParam("format", "json");
        request.addParam("type", "playerstats");
        request.addParam("tournamentid", tournamentId);
        request.addParam("matchtype", type);

        ApiClient.getRetrofit().create(FeedService.class).getPlayerStats(DialogUtils.buildUrl(request)).enqueue(new StatsCallback());
    }

    @Override
    public final void refresh() {
        loadStats();
    }

    /**
     * Each list tab gets the players under "players", the key it reads in onCreate(Bundle).
     */
    private static Fragment withPlayers(Fragment fragment, PlayerStatsResponse response) {
        Bundle args = new Bundle();
        // The same players object is stored for both tabs, under the same key.
        args.putSerializable("players", response.players);
        fragment.setArguments(args);
        return fragment;
    }

    final class StatsCallback implements Callback<PlayerStatsResponse> {

        @Override
        public final void onResponse(Call<PlayerStatsResponse> call, Response<PlayerStatsResponse> result) {
            dismissProgressDialog();
            if (result.isSuccessful() && result.body() != null) {
                // The host activity's fragment manager, not the child one, owns the Batting and
                // Bowling fragments.
                TabsPagerAdapter adapter = new TabsPagerAdapter(getActivity().getSupportFragmentManager());
                // The order of the calls sets the tab positions: Batting is 0, Bowling 1.
                adapter.addFragment(withPlayers(new BattingStatsFragment(), result.body()), "Batting");
                adapter.addFragment(withPlayers(new BowlingStatsFragment(), result.body()), "Bowling");
                viewPager.setAdapter(adapter);
                // Called after setAdapter so the tab strip takes its titles from this adapter.
                tabLayout.setupWithViewPager(viewPager);
            }
        }

        @Override
        public final void onFailure(Call<PlayerStatsResponse> call, Throwable th) {
            dismissProgressDialog();
            // This fragment is the Refreshable, so a retry repeats loadStats with the same type
            // and id.
            ErrorHandler.handleError(getActivity(), SeriesStatsFragment.this, th);
        }
    }
}
