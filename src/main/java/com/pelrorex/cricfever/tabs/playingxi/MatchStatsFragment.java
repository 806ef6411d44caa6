/*
 * Shows the stats of the match whose id HomeActivity holds as one block of text, loading when the
 * view is created and again on each pull of the swipe layout. loadStats checks the network, starts
 * the spinner and posts the id. On a reply it stops the spinner before it writes the text or shows
 * a toast.
 */
package com.pelrorex.cricfever.tabs.playingxi;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelrorex.cricfever.Activity.HomeActivity;
import com.pelrorex.cricfever.model.MatchListResponse;
import com.pelrorex.guru.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.HashMap;

/**
 * Stats tab: each item's match name and its three stats, reloaded on pull-to-refresh.
 */
public class MatchStatsFragment
  extends BaseFragment
{
  private SwipeRefreshLayout swipeRefresh;
  private TextView statsText;
  
  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    View view = inflater.inflate(R.layout.fragment_match_stats, container, false);
    this.statsText = ((TextView)view.findViewById(R.id.statsTV));
    this.swipeRefresh = ((SwipeRefreshLayout)view.findViewById(R.id.swipeRefreshLayout));
    this.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
    {
      @Override
      public void onRefresh()
      {
        MatchStatsFragment.this.loadStats();
      }
    });
    this.swipeRefresh.setColorSchemeResources(R.color.toolbar1, R.color.colorPrimaryDark, R.color.green2, R.color.teal);
    loadStats();
    return view;
  }
  
  final void loadStats()
  {
    // Without a network only the toast appears: the spinner is never started, so there is nothing
    // to stop.
    if (isNetworkAvailable())
    {
      startRefresh(this.swipeRefresh);
      HashMap<String, String> map = new HashMap<>();
      // The id is sent as a string; a null id would become "null".
      map.put("MatchId", HomeActivity.matchId + "");
      createApiService(getString(R.string.Base_Url)).getMatchStats(map).enqueue(new Callback<MatchListResponse>()
      {
        @Override
        public final void onResponse(Call<MatchListResponse> call, Response<MatchListResponse> response)
        {
          try
          {
            // Stopped first so the spinner ends even when reading the body below throws, for
            // example on a null body; such exceptions are only printed.
            stopRefresh(MatchStatsFragment.this.swipeRefresh);
            if (response.body().success)
            {
              StringBuilder text = new StringBuilder();
              for (MatchListResponse.MatchItem item : response.body().matches) {
                // Each item becomes its name and a blank line, then three name and description
                // pairs separated by blank lines, then two blank lines before the next item.
                text.append(item.matchName).append("\n\n")
                    .append(item.stat1Name).append("\n").append(item.stat1Descr).append("\n\n")
                    .append(item.stat2Name).append("\n").append(item.stat2Descr).append("\n\n")
                    .append(item.stat3Name).append("\n").append(item.stat3Descr).append("\n\n\n");
              }
              // trim drops the last item's trailing newlines; an empty list leaves the view empty.
              MatchStatsFragment.this.statsText.setText(text.toString().trim());
              return;
            }
            // A refused reply leaves the text shown before unchanged.
            showToast(getContext(), MatchStatsFragment.this.getString(R.string.api_error));
          }
          catch (Exception exception)
          {
            exception.printStackTrace();
          }
        }
        
        @Override
        public final void onFailure(Call<MatchListResponse> call, Throwable throwable)
        {
          stopRefresh(MatchStatsFragment.this.swipeRefresh);
          // The message is read through the text view's context, which stays usable after the
          // fragment has left its host, unlike the fragment's own getString.
          showToast(getContext(), MatchStatsFragment.this.statsText.getContext().getString(R.string.inter_conn_weak));
        }
      });
      return;
    }
    showToast(getContext(), getString(R.string.no_internet));
  }
}
