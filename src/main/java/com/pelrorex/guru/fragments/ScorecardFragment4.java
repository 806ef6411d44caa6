/*
 * Fetches one match's scorecard over HTTP and fills a layout with a single innings taken from the
 * feed's "teams" array. loadScorecard reads the match id from shared preferences, checks
 * connectivity and starts ScorecardTask. ScorecardTask's doInBackground returns the raw JSON
 * string, and its onPostExecute parses it on the main thread, appends rows to the shared batsmen
 * and bowlers lists and binds those lists to adapters. onPostExecute writes straight into the
 * views looked up in onCreateView, so the view must exist when the response lands.
 * onActivityCreated empties both lists before each load, because every response appends to them.
 */
package com.pelrorex.guru.fragments;

import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.pelrorex.guru.R;
import com.pelrorex.guru.adapters.BatsmanAdapter;
import com.pelrorex.guru.adapters.BowlerAdapter;
import com.pelrorex.guru.model.Schedule;
import com.pelrorex.guru.model.Series;
import com.pelrorex.guru.net.HttpHelper;
import com.pelrorex.guru.net.HttpRequest;
import com.pelrorex.guru.net.NetworkChecker;
import com.pelrorex.guru.util.ListViewUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Shows the scorecard for the entry at index teamIndex (1 here; 2 and 3 in the subclasses) of the
 * feed's "teams" array: batting rows, bowling rows, extras, total, run rate and fall of wickets.
 */
public class ScorecardFragment4 extends BaseFragment
{
  /**
   * a() inflates a new view into this field each time.
   */
  private View rootView;
  /**
   * Read only inside onPostExecute, so a subclass's value must be in place before the response
   * arrives.
   */
  protected int teamIndex = 1;
  BatsmanAdapter batsmanAdapter;
  BowlerAdapter bowlerAdapter;
  /**
   * Bowling rows; onPostExecute appends to this list, and the same list object is handed to
   * BowlerAdapter.
   */
  public ArrayList<Schedule> bowlers = new ArrayList();
  /**
   * Batting rows for batsmen who have batted; entries whose "out" is "*" never reach this list.
   */
  public ArrayList<Series> batsmen = new ArrayList();
  /**
   * Result of the latest connectivity check in loadScorecard, kept as a Boolean object and read
   * through booleanValue().
   */
  public Boolean isConnected = Boolean.valueOf(false);
  private ScrollView scrollView;
  private TextView team1ScoreText;
  private TextView yetToBatText;
  private ListView batsmanList;
  private ListView bowlerList;
  private TextView extrasText;
  private TextView totalScoreText;
  private TextView runRateText;
  private TextView team2ScoreText;
  private TextView fallOfWicketsText;
  private boolean dataLoaded = false;

  private void loadScorecard()
  {
    // The dialog goes up before the connectivity check, so the offline branch below has to dismiss
    // it again.
    showProgressDialog("Loading...");
    new NetworkChecker();
    this.isConnected = Boolean.valueOf(NetworkChecker.isNetworkAvailable(getContext()));
    // With no id saved under "matchID_pref", null is passed on as the matchid parameter.
    String matchId = getContext().getSharedPreferences("scorepref", 0).getString("matchID_pref", null);
    if (this.isConnected.booleanValue())
    {
      HttpRequest localHttpRequest = new HttpRequest();
      localHttpRequest.method = "GET";
      localHttpRequest.url = "http://www.totalcricinfo.com/cricket/getFeed";
      localHttpRequest.addParam("key", "YOUR_SCORECARD_FEED_KEY");
      localHttpRequest.addParam("type", "scorecard");
      localHttpRequest.addParam("matchid", matchId);
      localHttpRequest.addParam("format", "json");
      localHttpRequest.addParam("scorecardformat", "big");
      // The request runs on AsyncTask's background thread; the dialog stays up until onPostExecute
      // dismisses it.
      new ScorecardFragment4.ScorecardTask().execute(new HttpRequest[] { localHttpRequest });
      return;
    }
    dismissProgressDialog();
    // 0 is Toast.LENGTH_SHORT.
    Toast.makeText(getContext(), "Please check Network Connection", 0).show();
  }

  @Override
  public final View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
  {
    // A view from an earlier call is detached from its previous parent
    if (rootView != null)
    {
      ViewGroup localViewGroup = (ViewGroup)rootView.getParent();
      if (localViewGroup != null)
        localViewGroup.removeView(rootView);
    }
    try
    {
      // attachToRoot is false because the container adds the returned view itself.
      rootView = paramLayoutInflater.inflate(R.layout.fragment_two, paramViewGroup, false);
      this.team1ScoreText = ((TextView)rootView.findViewById(R.id.tab2_team1sore));
      this.team2ScoreText = ((TextView)rootView.findViewById(R.id.tab2_team2sore));
      this.extrasText = ((TextView)rootView.findViewById(R.id.tab2_extras));
      this.totalScoreText = ((TextView)rootView.findViewById(R.id.tab2_totalscore));
      this.runRateText = ((TextView)rootView.findViewById(R.id.tab2_runrate));
      this.yetToBatText = ((TextView)rootView.findViewById(R.id.tab2_yettobat));
      this.fallOfWicketsText = ((TextView)rootView.findViewById(R.id.tab2_fallofwckt));
      this.scrollView = ((ScrollView)rootView.findViewById(R.id.scrollview_tab2));
      this.batsmanList = ((ListView)rootView.findViewById(R.id.tab2_listbatsmandetails));
      this.bowlerList = ((ListView)rootView.findViewById(R.id.tab2_listbowlerdetails));
      return rootView;
    }
    catch (Exception localException)
    {
    }
    // Reached only when inflation or a lookup threw; the exception is swallowed and rootView is
    // returned as it stands, which may be the earlier view or null.
    return rootView;
  }

  @Override
  public final void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
  }

  @Override
  public final void onActivityCreated(Bundle paramBundle)
  {
    super.onActivityCreated(paramBundle);
    // Empty lists mean a first load; otherwise rows from an earlier response are cleared, since
    // the new response appends its own. Both paths end in loadScorecard.
    if ((this.batsmen.isEmpty()) && (this.bowlers.isEmpty()))
    {
      loadScorecard();
      return;
    }
    this.batsmen.clear();
    this.bowlers.clear();
    loadScorecard();
  }

  /**
   * Raw AsyncTask: the parameter is an HttpRequest array and the result is the response body as a
   * String, or null on failure.
   */
  final class ScorecardTask extends AsyncTask
  {
    private ScorecardTask()
    {
    }

    /**
     * Only the first request of the array is sent. Any Throwable, errors included, is logged and
     * turned into null, which onPostExecute reports as a network problem.
     */
    private String fetch(HttpRequest... requests)
    {
      try
      {
        return HttpHelper.execute(requests[0]);
      }
      catch (Throwable localThrowable)
      {
        localThrowable.printStackTrace();
        return null;
      }
    }

    @Override
    protected final Object doInBackground(Object[] paramArrayOfObject)
    {
      return fetch((HttpRequest[])paramArrayOfObject);
    }

    @Override
    protected final void onPostExecute(Object paramObject)
    {
      // Runs on the main thread, so the views below can be set directly.
      String json = (String)paramObject;
      if (json == null)
      {
        ScorecardFragment4.this.dismissProgressDialog();
        Toast.makeText(ScorecardFragment4.this.getContext(), "Please check network connection", 0).show();
        return;
      }
      try
      {
        // Index teamIndex is the innings in feed order. The header, extras, totals and both lists
        // are all read from it.
        JSONArray teams = new JSONObject(json).getJSONObject("scorecard").getJSONArray("teams");
        // Throws when "teams" has no element at teamIndex; the catch below then skips all updates
        // and only the dialog is closed. Every later teams.getJSONObject(teamIndex) returns this
        // same object.
        JSONObject team = teams.getJSONObject(teamIndex);
        JSONArray batsmanArray = team.getJSONArray("batsman");
        JSONArray bowlerArray = team.getJSONArray("bowler");
        JSONArray fallOfWicketsArray = team.getJSONArray("fallofwks");
        // requireContext throws IllegalStateException once the fragment is detached, and that is
        // absorbed by the same catch.
        Resources localResources = ScorecardFragment4.this.requireContext().getResources();
        if (String.valueOf(batsmanArray.length()) != "0")
        {
          // Example: name "India XI", score 150, wickets 3, overs "19.6" gives "India  150/3 ( 20
          // )", with two spaces because removing "XI" leaves a trailing space.
          ScorecardFragment4.this.team1ScoreText.setText(teams.getJSONObject(teamIndex).getString("name").replace("XI", "") + " " + teams.getJSONObject(teamIndex).getString("score") + "/" + teams.getJSONObject(teamIndex).getString("wickets") + " ( " + teams.getJSONObject(teamIndex).getString("overs").replace("19.6", "20") + " )");
          // Example: byes 1, wides 4, noballs 0, lbyes 2 gives "Extras :b - 1, w - 4, nb - 0, lb -
          // 2".
          String extras = "Extras :b - " + teams.getJSONObject(teamIndex).getString("byes") + ", w - " + teams.getJSONObject(teamIndex).getString("wides") + ", nb - " + teams.getJSONObject(teamIndex).getString("noballs") + ", lb - " + teams.getJSONObject(teamIndex).getString("lbyes");
          String total = "Total: " + teams.getJSONObject(teamIndex).getString("score") + "/" + teams.getJSONObject(teamIndex).getString("wickets");
          String runRate = "RR: " + teams.getJSONObject(teamIndex).getString("runrate");
          ScorecardFragment4.this.extrasText.setText(extras);
          ScorecardFragment4.this.totalScoreText.setText(total);
          ScorecardFragment4.this.runRateText.setText(runRate);
          ArrayList yetToBat = new ArrayList();
          StringBuilder yetToBatBuilder = new StringBuilder();
          // Each batsman goes either to the yet-to-bat text or to a Series row, never both.
          for (int index = 0; index < batsmanArray.length(); index++)
          {
            JSONObject batsman = batsmanArray.getJSONObject(index);
            // "*" marks a batsman who has not batted yet
            if (batsman.getString("out").equals("*"))
            {
              yetToBat.add(batsman.getString("name"));
              yetToBatBuilder.append(batsman.getString("name") + ", ");
              Log.e("out", batsman.getString("name") + "," + batsman.getString("out"));
            }
            else
            {
              // The batting figures go into Series fields as named: name into imageUrl, runs into
              // endDate, balls into name, fours into startDate, sixes into status and the
              // dismissal text into subtitle.
              Series localSeries = new Series();
              localSeries.imageUrl = batsman.getString("name");
              localSeries.endDate = batsman.getString("runs");
              localSeries.name = batsman.getString("balls");
              localSeries.startDate = batsman.getString("fours");
              localSeries.status = batsman.getString("sixes");
              localSeries.subtitle = batsman.getString("out");
              ScorecardFragment4.this.batsmen.add(localSeries);
            }
          }
          ScorecardFragment4.this.batsmanAdapter = new BatsmanAdapter(ScorecardFragment4.this.getActivity(), ScorecardFragment4.this.batsmen, localResources);
          ScorecardFragment4.this.batsmanList.setAdapter(ScorecardFragment4.this.batsmanAdapter);
          ListViewUtils.setListViewHeight(ScorecardFragment4.this.batsmanList);
          if (yetToBat.size() != 0)
          {
            // Trims the trailing separator: "Ali, Ben, " becomes "Ali, Ben".
            int lastComma = yetToBatBuilder.toString().lastIndexOf(",");
            if (lastComma >= 0)
              ScorecardFragment4.this.yetToBatText.setText("Yet to bat : " + yetToBatBuilder.toString().substring(0, lastComma));
          }
          else
          {
            // An innings with nobody left to bat shows an empty line.
            ScorecardFragment4.this.yetToBatText.setText("");
          }
        }
        else
        {
          ScorecardFragment4.this.dismissProgressDialog();
        }
        if (bowlerArray.length() != 0)
        {
          // The bowling side's name is read from the "tname" of the bowler entry at index 0.
          ScorecardFragment4.this.team2ScoreText.setText(bowlerArray.getJSONObject(0).getString("tname").replace("XI", ""));
          for (int index = 0; index < bowlerArray.length(); index++)
          {
            JSONObject bowler = bowlerArray.getJSONObject(index);
            Schedule localSchedule = new Schedule();
            localSchedule.title = bowler.getString("name");
            // A completed twentieth over, "19.6", is shown as "20"; replace matches that text
            // anywhere in the string.
            localSchedule.awayTeam = bowler.getString("overs").replace("19.6", "20");
            // Bowling figures are stored as named: name in title, overs in awayTeam, "madin" in
            // homeTeam, runs in date, wickets in result and "eco" in venue.
            localSchedule.homeTeam = bowler.getString("madin");
            localSchedule.date = bowler.getString("runs");
            localSchedule.result = bowler.getString("wickets");
            localSchedule.venue = bowler.getString("eco");
            ScorecardFragment4.this.bowlers.add(localSchedule);
          }
          ScorecardFragment4.this.bowlerAdapter = new BowlerAdapter(ScorecardFragment4.this.getActivity(), ScorecardFragment4.this.bowlers, localResources);
          ScorecardFragment4.this.bowlerList.setAdapter(ScorecardFragment4.this.bowlerAdapter);
          ListViewUtils.setListViewHeight(ScorecardFragment4.this.bowlerList);
        }
        else
        {
          ScorecardFragment4.this.dismissProgressDialog();
        }
        if (String.valueOf(fallOfWicketsArray.length()) != "0")
        {
          StringBuilder fallOfWicketsBuilder = new StringBuilder();
          for (int index = 0; index < fallOfWicketsArray.length(); index++)
          {
            JSONObject entry = fallOfWicketsArray.getJSONObject(index);
            // opt returns null for a missing key, so entries without a "tfallofwks" array are
            // skipped instead of throwing.
            if (entry.opt("tfallofwks") instanceof JSONArray)
            {
              JSONArray wickets = entry.getJSONArray("tfallofwks");
              for (int wicketIndex = 0; wicketIndex < wickets.length(); wicketIndex++)
                fallOfWicketsBuilder.append(String.valueOf(wickets.get(wicketIndex)));
            }
          }
          ScorecardFragment4.this.fallOfWicketsText.setText(fallOfWicketsBuilder.toString());
        }
        else
        {
          ScorecardFragment4.this.dismissProgressDialog();
        }
        // Queued rather than run directly, so the scroll reset happens after this callback has
        // finished filling the lists.
        ScorecardFragment4.this.scrollView.post(new ScorecardFragment4.ScrollToTopRunnable());
      }
      catch (Exception localException)
      {
      }
      // Reached for every non-null response, whether parsing finished or an exception was caught,
      // so the dialog closes even when an else branch above already closed it.
      ScorecardFragment4.this.dismissProgressDialog();
    }

    @Override
    protected final void onPreExecute()
    {
    }
  }

  /**
   * Resets the scroll view to its top-left corner when run from the posted queue.
   */
  final class ScrollToTopRunnable
    implements Runnable
  {
    @Override
    public final void run()
    {
      ScorecardFragment4.this.scrollView.scrollTo(0, 0);
    }
  }
}
