/*
 * Shows upcoming matches in a pull-to-refresh list alongside a banner ad. onCreateView settles an
 * ad unit id from shared preferences, wires the list and the refresh gesture, and starts the first
 * load when online; each swipe repeats that load. loadUpcomingMatches fetches matches
 * asynchronously through Retrofit, copies them into fresh objects and swaps in a new adapter. The
 * callbacks toast through the activity stored in context3 during view creation, so the view must
 * be created before any load.
 */
package com.pelrorex.cricfever.tabs.playingxi;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.pelrorex.cricfever.adapter.UpcomingMatchAdapter;
import com.pelrorex.cricfever.model.response.MatchesResponse;
import com.pelrorex.cricfever.network.ApiService;
import com.pelrorex.guru.R;
import com.pelrorex.guru.utility.App;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpcomingMatchFragment extends BaseFragment {
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Rebuilt on every successful non-empty reply; the new adapter is handed this list.
     */
    private ArrayList<MatchesResponse.Match> matches;
    private SharedPreferences preferences;
    /**
     * Set in onCreateView, either from the stored preference or from the literal placeholder.
     */
    private String adUnitId;
    private UpcomingMatchAdapter adapter;
    private Context context3;

    @Override
    public final View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.upcoming_match_fragment, container, false);
        preferences = App.getInstance().preferences;
        // Both lookups default to "", so a missing key counts as empty. With an APP_ID stored, a
        // non-empty "YOUR_AD_UNIT_ID" value wins; otherwise the literal placeholder is used.
        if (preferences != null && !TextUtils.isEmpty(preferences.getString("APP_ID", ""))) {
            if (TextUtils.isEmpty(preferences.getString("YOUR_AD_UNIT_ID", "")))
                adUnitId = "YOUR_AD_UNIT_ID";
            else adUnitId = preferences.getString("YOUR_AD_UNIT_ID", "");
        } else {
            // Without a stored APP_ID, saveAdUnitId sets the placeholder and stores it under
            // "INTER_3".
            saveAdUnitId();
        }
        // Captured before any load starts, because the callbacks in loadUpcomingMatches toast
        // through context3.
        context3=getActivity();
        recyclerView = view.findViewById(R.id.recyclerUpcoming);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Decoration that draws nothing
        recyclerView.addItemDecoration(new androidx.recyclerview.widget.DividerItemDecoration(getActivity()) {
            @Override
            public final void onDraw(Canvas canvas, RecyclerView parent) {
            }
        });

        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        // Each pull reruns the full load, which restarts the spinner and replaces the adapter on
        // success.
        swipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        loadUpcomingMatches();
                    }
                }
        );
        swipeRefreshLayout.setColorSchemeResources(R.color.toolbar1, R.color.colorPrimaryDark,
                R.color.green2, R.color.teal);
        // The first load runs only while attached to an activity; any exception from the network
        // check or the load is printed and swallowed, so the view is still returned.
        if (getActivity() != null) {
            try {
                if (isNetworkAvailable()) loadUpcomingMatches();
                else Toast.makeText(context, "No internet! Please try again", Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The banner requests an ad every time the view is created, whether or not matches loaded.
        AdView adView = view.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        return view;
    }

    @Override
    public final void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }



    /**
     * Needs preferences to be non-null; apply() writes the value in the background without
     * reporting failure.
     */
    private void saveAdUnitId() {
        adUnitId ="YOUR_AD_UNIT_ID" ;
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("INTER_3", adUnitId);
        editor.apply();
    }

    final void loadUpcomingMatches() {
        //Network call to load matches
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // isDestroyed() exists only from API 17, hence the version check; a destroyed or
            // finishing activity ends the load early, while a null activity does not.
            if (getActivity() != null && getActivity().isDestroyed()) {
                return;
            }
        }
        if (getActivity() != null && getActivity().isFinishing()) {
            return;
        }
        // Without a connection no spinner starts and only a toast appears.
        if (isNetworkAvailable()) {
            // onResponse stops the spinner first, whatever the reply holds. onFailure always stops
            // it.
            startRefresh(swipeRefreshLayout);
            /* Create an execution environment */
            final ApiService service =
                    createApiService(getString(R.string.Base_Url));

            /*  Create the call instance for getUpcomingMatches method*/
            Call<MatchesResponse> call = service.getUpcomingMatches();
            // enqueue runs the request off the main thread, and Retrofit on Android delivers these
            // callbacks on the main thread, so they may touch views directly.
            call.enqueue(new Callback<MatchesResponse>() {
                @Override
                public final void onResponse(Call<MatchesResponse> call, Response<MatchesResponse> response) {
                    try {
                        // Stopped first so that a bad body, caught below, cannot leave the spinner
                        // running.
                        stopRefresh(swipeRefreshLayout);
                        // If the body is null, this line throws into the catch below.
                        if (response.body().success) {
                            matches = new ArrayList<>();
                            MatchesResponse.Match match;
                            // Each reply item is copied field by field into a new Match. For
                            // example, 3 items give a 3-row adapter, while 0 items skip the block
                            // and leave any earlier adapter and rows on screen.
                            int matchesSize = response.body().allMatches.size();
                            if (matchesSize > 0) {
                                for (int i = 0; i < matchesSize; i++) {
                                    match = new MatchesResponse.Match();
                                    match.title = response.body().allMatches.get(i).title;
                                    match.matchTime = response.body().allMatches.get(i).matchTime;
                                    match.venue = response.body().allMatches.get(i).venue;
                                    match.result = response.body().allMatches.get(i).result;
                                    match.teamA = response.body().allMatches.get(i).teamA;
                                    match.teamB = response.body().allMatches.get(i).teamB;
                                    match.teamAImage = response.body().allMatches.get(i).teamAImage;
                                    match.teamBImage = response.body().allMatches.get(i).teamBImage;
                                    match.imageUrl = response.body().allMatches.get(i).imageUrl;
                                    matches.add(match);
                                }
                                // A fresh adapter replaces the old one instead of the old one
                                // being updated in place.
                                adapter = new UpcomingMatchAdapter(getActivity(), matches);
                                recyclerView.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            // A reply with success false keeps whatever list is already shown.
                            showToast(context3, getString(R.string.api_error));
                        }
                    } catch (Exception e) {
                        // A null body, a missing allMatches or getString on a detached fragment
                        // all end here, logged only.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<MatchesResponse> call, Throwable t) {
                    // Network failures stop the spinner and toast a weak-connection message; the
                    // list is left unchanged.
                    stopRefresh(swipeRefreshLayout);
                    showToast(context3, context3.getString(R.string.inter_conn_weak));
                }
            });
        } else {
            showToast(context3, getString(R.string.no_internet));
        }
    }
}
