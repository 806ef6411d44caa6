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
    public ArrayList<Schedule> bowlers = new ArrayList<>();

    BatsmanAdapter batsmenAdapter;
    private ListView batsmenList;
    public ArrayList<Series> batsmen = new ArrayList<>();

    public Boolean hasNetwork = false;

    private boolean hasLoaded = false;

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
            new ScorecardFetchTask().execute(new HttpRequest[]{request});
        } else {
            dismissProgressDialog();
            DialogUtils.showRetryDialog(getActivity(), new ScorecardRetryCallback());
        }
    }

    //==========================================FETCHING SCORECARD DETAILS==========================================//
    final class ScorecardFetchTask extends AsyncTask {
        private static String fetchScorecard(HttpRequest... params) {
            try {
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
            String response = (String) result;
            if (response == null) {
                dismissProgressDialog();
                Toast.makeText(getContext(), "Please check network connection", Toast.LENGTH_SHORT).show();
                return;
            }

            try {
                org.a.c_2 data_un = new org.a.c_2(result.toString());
                org.a.c_2 scorecard = data_un.f("scorecard");
                org.a.a_2 teams = scorecard.e("teams");

                org.a.c_2 eachTeam = teams.b(0);
                org.a.a_2 batsman = eachTeam.e("batsman");
                org.a.a_2 bowler = eachTeam.e("bowler");
                org.a.a_2 fallOfWickets = eachTeam.e("fallofwks");

                Resources res = requireContext().getResources();
                String batsmanSize = String.valueOf(batsman.a.size());
                if (!(batsmanSize.equals("0"))) {
                    String team_name = teams.b(0).g("name");
                    team1ScoreText.setText(team_name.replace("XI", "")+" "+teams.b(0).g("score")+"/"+teams.b(0).g("wickets")+ " ( " + teams.b(0).g("overs").replace("19.6","20")+" )" );

                    String extras = "Extras :" + "b - " + teams.b(0).g("byes") + ", " + "w - " + teams.b(0).g("wides") + ", " + "nb - " + teams.b(0).g("noballs") + ", " + "lb - " + teams.b(0).g("lbyes");
                    String total = "Total: " + teams.b(0).g("score") + "/" + teams.b(0).g("wickets");
                    String runRate = "RR: " + teams.b(0).g("runrate");

                    extrasText.setText(extras);
                    totalText.setText(total);
                    runRateText.setText(runRate);

                    StringBuilder stringBuilder = new StringBuilder();
                    ArrayList<String> dataList = new ArrayList<>();

                    for (int i = 0; i < batsman.a.size(); i++) {
                        org.a.c_2 batsmen = batsman.b(i);
                        String outString;
                        outString = batsmen.a("out", "");
                        if (outString.equals("*")) {
                            dataList.add(batsmen.a("name", ""));
                            stringBuilder.append(batsmen.a("name", "") + ", ");
                            Log.e("out", batsmen.a("name", "") + "," + batsmen.a("out", ""));
                        } else {
                            Series battingModel = new Series();
                            battingModel.imageUrl = batsmen.a("name", "");
                            battingModel.endDate = batsmen.a("runs", "");
                            battingModel.name = batsmen.a("balls", "");
                            battingModel.startDate = batsmen.a("fours", "");
                            battingModel.status = batsmen.a("sixes", "");
                            battingModel.subtitle = batsmen.a("out", "");

                            ScorecardFragment2.this.batsmen.add(battingModel);
                        }
                    }
                    batsmenAdapter = new BatsmanAdapter(getActivity(), batsmen, res);
                    batsmenList.setAdapter(batsmenAdapter);
                    ListViewUtils.setListViewHeight(batsmenList);

                    String yettobat = String.valueOf(dataList.size());
                    if (!(yettobat.equals("0"))) {
                        String str = stringBuilder.toString();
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
                String bowlerSize = String.valueOf(bowler.a.size());
                if (!(bowlerSize.equals("0"))) {

                    team2ScoreText.setText(bowler.b(0).g("tname").replace("XI", ""));

                    for (int i = 0; i < bowler.a.size(); i++) {
                        org.a.c_2 eachBowler = bowler.b(i);

                        Schedule schedulebowlerModel = new Schedule();
                        schedulebowlerModel.title = eachBowler.g("name");
                        schedulebowlerModel.awayTeam = eachBowler.g("overs").replace("19.6","20");
                        schedulebowlerModel.homeTeam = eachBowler.g("madin");
                        schedulebowlerModel.date = eachBowler.g("runs");
                        schedulebowlerModel.result = eachBowler.g("wickets");
                        schedulebowlerModel.venue = eachBowler.g("eco");

                        bowlers.add(schedulebowlerModel);
                    }

                    bowlersAdapter = new BowlerAdapter(getActivity(), bowlers, res);
                    bowlersList.setAdapter(bowlersAdapter);
                    ListViewUtils.setListViewHeight(bowlersList);
                } else {
                    dismissProgressDialog();
                }
                //===========================================================================================================
                String fow = String.valueOf(fallOfWickets.a.size());
                if (!(fow.equals("0"))) {
                    StringBuilder buildFOW = new StringBuilder();
                    for (int i = 0; i < fallOfWickets.a.size(); i++) {
                        dismissProgressDialog();
                        org.a.c_2 eachFOW = fallOfWickets.b(i);
                        org.a.a_2 tFOW = eachFOW.e("tfallofwks");
                        for (int j = 0; j < tFOW.a.size(); j++) {
                            buildFOW.append(tFOW.c(j));
                        }
                    }
                    fallOfWicketsText.setText(buildFOW.toString());

                } else {
                    dismissProgressDialog();
                }
                scrollView.post(new ScrollToTopTask());
            } catch (Exception e) {
            }
            dismissProgressDialog();
        }
    }

    final class ScorecardRetryCallback implements CustomDialog.Callback {
        @Override
        public final void onAction(CustomDialog dialog) {
            dialog.dismiss();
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
