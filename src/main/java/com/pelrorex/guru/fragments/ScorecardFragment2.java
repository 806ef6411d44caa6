/*
 * Shows the scorecard of the first team entry for the match whose id is saved in the scorepref
 * preferences: batting rows, bowling rows, extras, total, run rate, players yet to bat and fall of
 * wickets. onActivityCreated calls loadScorecard, which checks the network and either starts
 * ScorecardFetchTask or offers a retry dialog that calls loadScorecard again. The task fetches the
 * feed off the main thread, then in onPostExecute parses the JSON into Series and Schedule rows
 * for the two ListViews, fills the text views and scrolls back to the top.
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
import com.pelrorex.guru.utility.DialogUtils;
import com.pelrorex.guru.utility.CustomDialog;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

public final class ScorecardFragment2 extends BaseFragment {

    private ScrollView scrollView;

    private TextView team1ScoreText;
    private TextView team2ScoreText;
    private TextView extrasText;
    private TextView totalText;
    private TextView runRateText;
    private TextView yetToBatText;
    private TextView fallOfWicketsText;

    BowlerAdapter bowlersAdapter;
    private ListView bowlersList;
    /**
     * Filled in onPostExecute and handed to BowlerAdapter; cleared before each reload in
     * onActivityCreated.
     */
    public ArrayList<Schedule> bowlers = new ArrayList<>();

    BatsmanAdapter batsmenAdapter;
    private ListView batsmenList;
    /**
     * Batting rows as Series objects; batsmen whose out value is "*" are not added here but listed
     * in the yet-to-bat text instead.
     */
    public ArrayList<Series> batsmen = new ArrayList<>();

    public Boolean hasNetwork = false;

    private boolean hasLoaded = false;

    /**
     * The last inflated root; onCreateView detaches it from any old parent before inflating a
     * fresh layout.
     */
    private View cachedView = null;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {

        if (cachedView != null) {
            ViewGroup vgParent = (ViewGroup) cachedView.getParent();
            if (vgParent != null) {
                vgParent.removeView(cachedView);
            }
        }
        try {
            cachedView = inflater.inflate(R.layout.fragment_one,parent,false);

            scrollView = (ScrollView) cachedView.findViewById(R.id.fragmentone_scroll);
            team1ScoreText = (TextView) cachedView.findViewById(R.id.tab1_team1sore);
            team2ScoreText = (TextView) cachedView.findViewById(R.id.tab1_team2sore);
            extrasText = (TextView) cachedView.findViewById(R.id.tab1_extras);
            totalText = (TextView) cachedView.findViewById(R.id.tab1_totalscore);
            runRateText = (TextView) cachedView.findViewById(R.id.tab1_runrate);
            yetToBatText = (TextView) cachedView.findViewById(R.id.tab1_yettobat);
            fallOfWicketsText = (TextView) cachedView.findViewById(R.id.tab1_fallofwckt);
            batsmenList = (ListView) cachedView.findViewById(R.id.tab1_listbatsmandetails);
            bowlersList = (ListView) cachedView.findViewById(R.id.tab1_listbowlerdetails);

        } catch (Exception e) {
        }
        return cachedView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Both branches load; rows left from an earlier view are cleared first so the reload does
        // not append duplicates to the adapters' lists.
        if (batsmen.isEmpty() && bowlers.isEmpty()) {
            loadScorecard();
        } else {
            batsmen.clear();
            bowlers.clear();

            loadScorecard();
        }
    }

    //==========================================loading scorecard==========================================//
    private void loadScorecard() {

        this.showProgressDialog("Loading...");

        NetworkChecker check = new NetworkChecker();
        hasNetwork = check.isNetworkAvailable(getContext());
        // Reads the match id saved under matchID_pref; if none was saved, null is passed on as the
        // matchid parameter.
        String matchID = getContext().getSharedPreferences("scorepref", 0).getString("matchID_pref", null);
        if (hasNetwork) {
            HttpRequest request = new HttpRequest();
            request.method = "GET";
            request.url = "http://www.totalcricinfo.com/cricket/getFeed";
            request.addParam("key", "YOUR_API_KEY");
            request.addParam("type", "scorecard");
            request.addParam("matchid", matchID);
            request.addParam("format", "json");
            request.addParam("scorecardformat", "big");
            // The request runs in ScorecardFetchTask so the network call stays off the main
            // thread.
            new ScorecardFetchTask().execute(new HttpRequest[]{request});
        } else {
            dismissProgressDialog();
            // With no network nothing is requested; the retry dialog's callback dismisses it and
            // calls loadScorecard again, which rechecks the network.
            DialogUtils.showRetryDialog(getActivity(), new ScorecardRetryCallback());
        }
    }

    //==========================================FETCHING SCORECARD DETAILS==========================================//
    final class ScorecardFetchTask extends AsyncTask {
        /**
         * Static helper over the varargs array; only the first request is executed.
         */
        private static String fetchScorecard(HttpRequest... params) {
            try {
                // Any Throwable from the request is printed and turned into null, which
                // onPostExecute treats as a network failure.
                return HttpHelper.execute(params[0]);
            } catch (Throwable e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected final void onPreExecute() {
        }

        @Override
        protected final Object doInBackground(Object[] params) {
            return fetchScorecard((HttpRequest[]) params);
        }

        @Override
        protected final void onPostExecute(Object result) {
            // The String returned by doInBackground, or null after any failure in the request.
            String response = (String) result;
            if (response == null) {
                dismissProgressDialog();
                Toast.makeText(getContext(), "Please check network connection", Toast.LENGTH_SHORT).show();
                return;
            }

            try {
                // Only teams[0] is read; the batsman, bowler and fallofwks arrays all come from
                // that same team entry.
                JSONObject data_un = new JSONObject(result.toString());
                JSONObject scorecard = data_un.getJSONObject("scorecard");
                JSONArray teams = scorecard.getJSONArray("teams");

                JSONObject eachTeam = teams.getJSONObject(0);
                JSONArray batsman = eachTeam.getJSONArray("batsman");
                JSONArray bowler = eachTeam.getJSONArray("bowler");
                JSONArray fallOfWickets = eachTeam.getJSONArray("fallofwks");

                Resources res = requireContext().getResources();
                String batsmanSize = String.valueOf(batsman.length());
                if (!(batsmanSize.equals("0"))) {
                    String team_name = teams.getJSONObject(0).getString("name");
                    // Builds the header from name, score, wickets and overs, dropping "XI" and
                    // showing an overs value of 19.6 as 20: name "India XI", score 150, wickets 6,
                    // overs 19.6 give "India  150/6 ( 20 )".
                    team1ScoreText.setText(team_name.replace("XI", "")+" "+teams.getJSONObject(0).getString("score")+"/"+teams.getJSONObject(0).getString("wickets")+ " ( " + teams.getJSONObject(0).getString("overs").replace("19.6","20")+" )" );

                    String extras = "Extras :" + "b - " + teams.getJSONObject(0).getString("byes") + ", " + "w - " + teams.getJSONObject(0).getString("wides") + ", " + "nb - " + teams.getJSONObject(0).getString("noballs") + ", " + "lb - " + teams.getJSONObject(0).getString("lbyes");
                    String total = "Total: " + teams.getJSONObject(0).getString("score") + "/" + teams.getJSONObject(0).getString("wickets");
                    String runRate = "RR: " + teams.getJSONObject(0).getString("runrate");

                    extrasText.setText(extras);
                    totalText.setText(total);
                    runRateText.setText(runRate);

                    StringBuilder stringBuilder = new StringBuilder();
                    ArrayList<String> dataList = new ArrayList<>();

                    for (int i = 0; i < batsman.length(); i++) {
                        JSONObject batsmen = batsman.getJSONObject(i);
                        String outString;
                        // optString returns "" for a missing key, so a batsman lacking a field
                        // still gets a row instead of aborting the parse.
                        outString = batsmen.optString("out", "");
                        if (outString.equals("*")) {
                            dataList.add(batsmen.optString("name", ""));
                            stringBuilder.append(batsmen.optString("name", "") + ", ");
                            Log.e("out", batsmen.optString("name", "") + "," + batsmen.optString("out", ""));
                        } else {
                            Series battingModel = new Series();
                            // Series fields hold batting values under their own names: imageUrl
                            // the name, endDate runs, name balls, startDate fours, status sixes
                            // and subtitle the dismissal text.
                            battingModel.imageUrl = batsmen.optString("name", "");
                            battingModel.endDate = batsmen.optString("runs", "");
                            battingModel.name = batsmen.optString("balls", "");
                            battingModel.startDate = batsmen.optString("fours", "");
                            battingModel.status = batsmen.optString("sixes", "");
                            battingModel.subtitle = batsmen.optString("out", "");

                            // The qualified name is needed because the loop's local batsmen
                            // JSONObject shadows the field.
                            ScorecardFragment2.this.batsmen.add(battingModel);
                        }
                    }
                    batsmenAdapter = new BatsmanAdapter(getActivity(), batsmen, res);
                    batsmenList.setAdapter(batsmenAdapter);
                    ListViewUtils.setListViewHeight(batsmenList);

                    String yettobat = String.valueOf(dataList.size());
                    if (!(yettobat.equals("0"))) {
                        String str = stringBuilder.toString();
                        // Cuts off the trailing ", " left by the loop: "A, B, " becomes "A, B".
                        int index = str.lastIndexOf(",");
                        if (index >= 0) {
                            yetToBatText.setText("Yet to bat : " +str.substring(0, index));
                        }
                    }
                    else {
                        yetToBatText.setText("");
                    }

                } else {
                    dismissProgressDialog();
                }
                //===========================================================================================================
                //------------------------------------------team2nd----------------------------------------------------
                String bowlerSize = String.valueOf(bowler.length());
                if (!(bowlerSize.equals("0"))) {

                    // The bowling side's name is taken from the first bowler's tname, with "XI"
                    // removed.
                    team2ScoreText.setText(bowler.getJSONObject(0).getString("tname").replace("XI", ""));

                    for (int i = 0; i < bowler.length(); i++) {
                        JSONObject eachBowler = bowler.getJSONObject(i);

                        Schedule schedulebowlerModel = new Schedule();
                        // Unlike the batting loop these use getString, so one missing bowler field
                        // throws and skips everything after it, including fall of wickets and the
                        // scroll, though the final dismiss still runs.
                        schedulebowlerModel.title = eachBowler.getString("name");
                        schedulebowlerModel.awayTeam = eachBowler.getString("overs").replace("19.6","20");
                        schedulebowlerModel.homeTeam = eachBowler.getString("madin");
                        schedulebowlerModel.date = eachBowler.getString("runs");
                        schedulebowlerModel.result = eachBowler.getString("wickets");
                        schedulebowlerModel.venue = eachBowler.getString("eco");

                        bowlers.add(schedulebowlerModel);
                    }

                    bowlersAdapter = new BowlerAdapter(getActivity(), bowlers, res);
                    bowlersList.setAdapter(bowlersAdapter);
                    ListViewUtils.setListViewHeight(bowlersList);
                } else {
                    dismissProgressDialog();
                }
                //===========================================================================================================
                String fow = String.valueOf(fallOfWickets.length());
                if (!(fow.equals("0"))) {
                    StringBuilder buildFOW = new StringBuilder();
                    for (int i = 0; i < fallOfWickets.length(); i++) {
                        dismissProgressDialog();
                        JSONObject eachFOW = fallOfWickets.getJSONObject(i);
                        JSONArray tFOW = eachFOW.getJSONArray("tfallofwks");
                        for (int j = 0; j < tFOW.length(); j++) {
                            // Elements of every tfallofwks array are appended back to back with no
                            // separator, in array order.
                            buildFOW.append(tFOW.get(j));
                        }
                    }
                    fallOfWicketsText.setText(buildFOW.toString());

                } else {
                    dismissProgressDialog();
                }
                // Posted rather than called directly, so the scroll to 0,0 happens after this
                // method has finished filling the views.
                scrollView.post(new ScrollToTopTask());
            } catch (Exception e) {
            }
            // Runs after success and after any caught parse exception, so the dialog closes once a
            // response has been handled.
            dismissProgressDialog();
        }
    }

    final class ScorecardRetryCallback implements CustomDialog.Callback {
        @Override
        public final void onAction(CustomDialog dialog) {
            dialog.dismiss();
            // Goes back through loadScorecard, so connectivity is checked again and the retry
            // dialog reappears while the network is still down.
            loadScorecard();
        }
    }

    final class ScrollToTopTask implements Runnable {
        @Override
        public final void run() {
            scrollView.scrollTo(0, 0);
        }
    }
}
