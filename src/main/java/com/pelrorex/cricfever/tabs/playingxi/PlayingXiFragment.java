/*
 * Shows the players of the current match in two tabs, one per team. onCreateView chooses an ad
 * unit id from preferences, wires pull-to-refresh, starts loadMatches, and builds a pager with
 * TeamAFragment at page 0 and TeamBFragment at page 1. loadMatches sends HomeActivity.matchId to
 * getAllPlayers. The response callback splits the players by teamSide into two lists, names the
 * tabs after the teams, and gives each list to a PlayerScoreAdapter set on the matching child
 * fragment's recyclerView.
 */
package com.pelrorex.cricfever.tabs.playingxi;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;
import com.pelrorex.cricfever.Activity.HomeActivity;
import com.pelrorex.cricfever.adapter.PlayerScoreAdapter;
import com.pelrorex.cricfever.model.response.PlayersResponse;
import com.pelrorex.cricfever.tabs.TabPagerAdapter;
import com.pelrorex.cricfever.utility.NonSwipeableViewPager;
import com.pelrorex.guru.R;
import com.pelrorex.guru.utility.App;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

public class PlayingXiFragment
  extends BaseFragment
{
  private String adUnitId;
  private Context context2;
  private LinearLayout mainLayout;
  private SharedPreferences prefs;
  private TabPagerAdapter tabPagerAdapter;
  private ArrayList<PlayersResponse.Player> teamAPlayers;
  private ArrayList<PlayersResponse.Player> teamBPlayers;
  private SwipeRefreshLayout swipeRefresh;
  public List<Fragment> fragments = new Vector<>();
  NonSwipeableViewPager viewPager;
  TabLayout tabLayout;
  
  /**
   * Stores the fixed id under "INTER_2"; apply writes it in the background without blocking.
   */
  private void saveAdUnitId()
  {
    this.adUnitId = "ca-app-pub-0000000000000000/0000000000";
    SharedPreferences.Editor editor = this.prefs.edit();
    editor.putString("INTER_2", this.adUnitId);
    editor.apply();
  }
  
  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    View view = inflater.inflate(R.layout.playing_xi_fragment, container, false);
    this.prefs = App.getInstance().preferences;
    // When prefs is null or "APP_ID" is empty, saveAdUnitId runs. Otherwise the preference whose
    // key is that same id string is read, and the fixed id is used when that value is empty.
    if ((this.prefs == null) || (TextUtils.isEmpty(this.prefs.getString("APP_ID", "")))) {
      saveAdUnitId();
    } else if (TextUtils.isEmpty(this.prefs.getString("ca-app-pub-0000000000000000/0000000000", ""))) {
      this.adUnitId = "ca-app-pub-0000000000000000/0000000000";
    } else {
      this.adUnitId = this.prefs.getString("ca-app-pub-0000000000000000/0000000000", "");
    }
    this.context2 = getActivity();
    this.tabLayout = ((TabLayout)view.findViewById(R.id.tabLayout));
    this.viewPager = ((NonSwipeableViewPager)view.findViewById(R.id.pager));
    this.mainLayout = ((LinearLayout)view.findViewById(R.id.mainLL));
    this.swipeRefresh = ((SwipeRefreshLayout)view.findViewById(R.id.swipeRefreshLayout));
    // Each pull runs loadMatches again, which repeats the request and rebuilds both player lists.
    this.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
    {
      @Override
      public final void onRefresh()
      {
        PlayingXiFragment.this.loadMatches();
      }
    });
    this.swipeRefresh.setColorSchemeResources(R.color.toolbar1, R.color.colorPrimaryDark, R.color.green2, R.color.teal);
    // The request only gets enqueued here. Its callback reads tabPagerAdapter, which is assigned
    // below, and because Retrofit delivers callbacks on the main thread, it cannot run before this
    // method returns.
    loadMatches();
    // The list field outlives the view, so clearing it first keeps exactly two pages when the view
    // is created again.
    this.fragments.clear();
    this.fragments.add(new TeamAFragment());
    this.fragments.add(new TeamBFragment());
    // The adapter shares this list, so page 0 is TeamAFragment and page 1 is TeamBFragment,
    // matching the casts in the response handler.
    this.tabPagerAdapter = new TabPagerAdapter(getActivity().getSupportFragmentManager(), this.tabLayout.getTabCount(), this.fragments);
    this.viewPager.setAdapter(this.tabPagerAdapter);
    this.tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener()
    {
      @Override
      public final void onTabSelected(TabLayout.Tab tab)
      {
        // Selecting tab n shows page n; no listener moves the tabs when the page changes.
        PlayingXiFragment.this.viewPager.setCurrentItem(tab.getPosition());
      }
    });
    ((AdView)view.findViewById(R.id.adView)).loadAd(new AdRequest.Builder().build());
    return view;
  }
  
  @Override
  public final void onActivityCreated(Bundle bundle)
  {
    super.onActivityCreated(bundle);
  }
  
  final void loadMatches()
  {
    // Activity.isDestroyed exists only from API 17, hence the version check. On older devices only
    // the isFinishing check applies, and either check ends the load silently.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
    {
      FragmentActivity activity = getActivity();
      if ((activity != null) && (activity.isDestroyed())) {
        return;
      }
    }
    FragmentActivity activity = getActivity();
    if ((activity != null) && (activity.isFinishing())) {
      return;
    }
    // Without a network, the spinner is not started and the no_internet string is toasted instead.
    if (isNetworkAvailable())
    {
      startRefresh(this.swipeRefresh);
      HashMap map = new HashMap<>();
      // Concatenating with "" turns the match id into the string value sent as "MatchId".
      map.put("MatchId", HomeActivity.matchId + "");
      createApiService(getString(R.string.Base_Url)).getAllPlayers(map).enqueue(new Callback<PlayersResponse>()
      {
        @Override
        public final void onResponse(Call<PlayersResponse> call, Response<PlayersResponse> response)
        {
          try
          {
            // The spinner is stopped before anything else, so it ends on every outcome, including
            // the exceptions caught below.
            PlayingXiFragment.stopRefresh(PlayingXiFragment.this.swipeRefresh);
            // A null body, as Retrofit gives for a non-2xx status, throws here and ends in the
            // catch.
            if (response.body().success)
            {
              PlayingXiFragment.this.mainLayout.setVisibility(View.VISIBLE);
              PlayingXiFragment.this.teamAPlayers = new ArrayList<>();
              PlayingXiFragment.this.teamBPlayers = new ArrayList<>();
              int size = response.body().players.size();
              if (size > 0)
              {
                String teamAName = null;
                String teamBName = null;
                for (int index = 0; index < size; index++)
                {
                  // Any side other than "Team A", ignoring case, counts as team B. Each tab name
                  // is the teamName of the last player on that side, and a side with no players
                  // keeps a null name. For example, A1 "Team A", B1 "team b" and A2 "TEAM A" give
                  // team A [A1, A2] and team B [B1].
                  if (response.body().players.get(index).teamSide.equalsIgnoreCase("Team A"))
                  {
                    teamAName = response.body().players.get(index).teamName;
                    PlayingXiFragment.this.teamAPlayers.add(response.body().players.get(index));
                  }
                  else
                  {
                    teamBName = response.body().players.get(index).teamName;
                    PlayingXiFragment.this.teamBPlayers.add(response.body().players.get(index));
                  }
                }
                try
                {
                  // The first load adds both tabs. Later loads rename tabs 0 and 1 in place,
                  // skipping any that are missing; the else branch runs for any nonzero count.
                  if (PlayingXiFragment.this.tabLayout.getTabCount() == 0)
                  {
                    PlayingXiFragment.this.tabLayout.addTab(PlayingXiFragment.this.tabLayout.newTab().setText(teamAName));
                    PlayingXiFragment.this.tabLayout.addTab(PlayingXiFragment.this.tabLayout.newTab().setText(teamBName));
                  }
                  else if (PlayingXiFragment.this.tabLayout.getTabCount() >= 0)
                  {
                    TabLayout.Tab firstTab = PlayingXiFragment.this.tabLayout.getTabAt(0);
                    if (firstTab != null) {
                      firstTab.setText(teamAName);
                    }
                    TabLayout.Tab secondTab = PlayingXiFragment.this.tabLayout.getTabAt(1);
                    if (secondTab != null) {
                      secondTab.setText(teamBName);
                    }
                  }
                }
                catch (Exception ignored)
                {
                  // tab title failures are ignored
                }
                // 0 is TabLayout.GRAVITY_FILL, which spreads the tabs across the full width.
                PlayingXiFragment.this.tabLayout.setTabGravity(0);
                // Positions 1 and 0 must hold TeamBFragment and TeamAFragment with their
                // recyclerView already created. Otherwise the exception lands in the catch below.
                TeamBFragment teamBFragment = (TeamBFragment)PlayingXiFragment.this.tabPagerAdapter.getItem(1);
                TeamAFragment teamAFragment = (TeamAFragment)PlayingXiFragment.this.tabPagerAdapter.getItem(0);
                // A fresh adapter replaces the old one on each load, so a refresh shows only the
                // latest lists.
                teamAFragment.adapter = new PlayerScoreAdapter(teamAFragment.getActivity(), PlayingXiFragment.this.teamAPlayers);
                teamAFragment.recyclerView.setAdapter(teamAFragment.adapter);
                teamBFragment.adapter = new PlayerScoreAdapter(teamBFragment.getActivity(), PlayingXiFragment.this.teamBPlayers);
                teamBFragment.recyclerView.setAdapter(teamBFragment.adapter);
              }
              // When the call succeeds with no players, mainLayout is shown but the tabs and lists
              // keep their previous contents.
              return;
            }
            // Reached when success is false.
            PlayingXiFragment.this.showToast(PlayingXiFragment.this.context2, PlayingXiFragment.this.getString(R.string.api_error));
            return;
          }
          catch (Exception exception)
          {
            // Any exception while handling the response is printed; the refresh has already stopped.
            exception.printStackTrace();
            return;
          }
        }
        
        @Override
        public final void onFailure(Call<PlayersResponse> call, Throwable throwable)
        {
          // A network or conversion failure stops the spinner and toasts the inter_conn_weak
          // string through context2.
          PlayingXiFragment.stopRefresh(PlayingXiFragment.this.swipeRefresh);
          PlayingXiFragment.this.showToast(PlayingXiFragment.this.context2, PlayingXiFragment.this.context2.getString(R.string.inter_conn_weak));
        }
      });
      return;
    }
    showToast(this.context2, getString(R.string.no_internet));
  }
  
  @Override
  public final void onResume()
  {
    super.onResume();
  }
}
