/*
 * Loads the upcoming-match schedule through Retrofit and shows the matches that have not started
 * yet in a RecyclerView. loadUpcomingMatches shows a loading dialog, builds the feed URL from an
 * HttpRequest and enqueues it with a MatchesCallback. The callback closes the dialog and then
 * processes the list. It drops repeated ids, turns team ids into logo resources, rewrites the
 * date, derives IST display strings and keeps only matches that start after the current GMT time.
 * The callback is also the Refreshable handed to ErrorHandler on failure, and its refresh() starts
 * the whole load again.
 */
package com.pelrorex.guru.fragments;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrorex.guru.R;
import com.pelrorex.guru.adapters.ComingMatchesAdapter;
import com.pelrorex.guru.listeners.Refreshable;
import com.pelrorex.guru.schedule.Match;
import com.pelrorex.guru.schedule.ScheduleResponse;
import com.pelrorex.guru.net.HttpRequest;
import com.pelrorex.guru.network.ApiClient;
import com.pelrorex.guru.network.ErrorHandler;
import com.pelrorex.guru.network.FeedService;
import com.pelrorex.guru.util.SeparatorUtils;
import com.pelrorex.guru.utility.Constants;
import com.pelrorex.guru.utility.DateUtils;
import com.pelrorex.guru.utility.DialogUtils;
import com.pelrorex.guru.utility.TeamLogoMapper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public final class UpcomingMatchesFragment extends Fragment {

    final Context context = getContext();
    private RecyclerView matchesList;
    private ComingMatchesAdapter adapter;
    public Boolean isRefreshing = false;
    View rootView;

    /**
     * Assigned on each load; hideLoading dismisses whichever dialog was created last.
     */
    protected Dialog loadingDialog;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_upcoming_matches, container, false);

        matchesList = (RecyclerView) rootView.findViewById(R.id.rec_upcoming);
        matchesList.setLayoutManager(new LinearLayoutManager());
        // A new request is sent every time the view is created.
        loadUpcomingMatches();
        return rootView;
    }


    private void loadUpcomingMatches() {
        loadingDialog = DialogUtils.showProgressDialog(getContext(), getString(R.string.loading_please_wait));
        HttpRequest request = new HttpRequest();
        request.method = "GET";
        request.url = "http://www.totalcricinfo.com/cricket/getFeed";
        request.addParam("key", "YOUR_SCHEDULE_FEED_KEY");
        request.addParam("format", "json");
        request.addParam("type", "schedule");
        request.addParam("period", "100");
        request.addParam("status", "upcoming");

        MatchesCallback matchesCallback = new MatchesCallback();
        // The request only supplies the URL through DialogUtils.buildUrl; Retrofit sends it
        // asynchronously, and on Android its callbacks arrive on the main thread, so the callback
        // can touch views.
        ApiClient.getRetrofit().create(FeedService.class).getSchedule(DialogUtils.buildUrl(request)).enqueue(matchesCallback);

    }

    protected final void hideLoading() {
        // Null until the first load has shown a dialog.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    final class MatchesCallback implements Refreshable, Callback<ScheduleResponse> {
        @Override
        public void refresh() {
            loadUpcomingMatches();
        }


        @Override
        public void onResponse(Call<ScheduleResponse> call, Response<ScheduleResponse> response) {
            // Closed before any check, so the dialog goes away for unsuccessful or empty responses
            // as well.
            hideLoading();
            if (response.isSuccessful() && response.body() != null) {
                ScheduleResponse scheduleResponse = response.body();
                if (scheduleResponse == null) {
                    return;
                }

                if (scheduleResponse.schedule != null) {
                    List<Match> mathches = scheduleResponse.schedule.matches;
                    if (mathches != null) {
                        List<Match> finalMathches = new ArrayList<>();
                        ArrayList<String> matchesids = new ArrayList();
                        for (int i = 0; i < mathches.size(); i++) {
                            Match match = mathches.get(i);
                            // Skip duplicate matches
                            if (!matchesids.contains(match.id)) {
                                matchesids.add(match.id);
                            } else continue;

                            // An id that fails to parse stays 0, and that 0 is what goes to the
                            // logo lookup; if only teamId2 fails, homeid keeps its parsed value.
                            int homeid = 0, awayid =0;
                            try {
                                homeid = Integer.parseInt(match.teamId1);
                                awayid = Integer.parseInt(match.teamId2);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            } catch (Exception e) {

                                e.printStackTrace();
                            }
                            // The logo resources are stored in fields as named: the home logo in
                            // matchOrder and the away logo in status.
                            match.matchOrder = TeamLogoMapper.getLogoResource(homeid);

                            match.status      = TeamLogoMapper.getLogoResource(awayid);
                            // Reorders year-month-day into day-month-year; both parses below
                            // depend on this day-first form.
                            String startDate = DateUtils.formatDate(match.date, "yyyy-MM-dd", "dd-MM-yyyy");
                            match.date = startDate;
                            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
                            Date date = null;
                            try {
                                // Convert the GMT start time to IST (+5:30)
                                date = sdf.parse(startDate + " " + match.gmtTime);
                                Calendar c = Calendar.getInstance();
                                c.setTime(date);
                                // For add, Calendar.HOUR moves the time the same way HOUR_OF_DAY
                                // would.
                                c.add(Calendar.HOUR, 5);
                                c.add(Calendar.MINUTE, 30);
                                // The date moves on with the time: 20:00:00 GMT gives 01:30 AM IST
                                // on the next day.
                                date = c.getTime();

                                // "h" gives hours 1–12, so 12:15 is shown as "12:15 PM".
                                match.shortName = new SimpleDateFormat("dd-MM-yyyy").format(date)+" ("+new SimpleDateFormat("h:mm a").format(date)+" - IST)";
                                // title holds the IST time alone; if parsing fails, shortName and
                                // title are left unchanged.
                                match.title = new SimpleDateFormat("h:mm a").format(date);
                            } catch (Exception e) {

                            }
                            // The current time is written as GMT wall-clock text and then parsed
                            // with the same pattern as the match's GMT text, so both share one
                            // zone and the comparison is between GMT times.
                            DateFormat dateFormat = new SimpleDateFormat("dd-MM-yy HH:mm:ss");
                            dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
                            String dateStr = dateFormat.format(new Date());


                            SimpleDateFormat sdf1 = new SimpleDateFormat("dd-MM-yy HH:mm:ss");
                            try {
                                // The match string has a four-digit year, which "yy" reads
                                // literally when parsing; the current-time string has two digits,
                                // which "yy" places within the century around now.
                                Date matchdate = sdf1.parse(startDate + " " + match.gmtTime);
                                Date todaydate = sdf1.parse(dateStr);
                                // Keep only matches that start in the future
                                if (todaydate.before(matchdate)) {
                                    match.location = match.location;
                                    // The "- GMT" suffix is added only after the comparison,
                                    // because the parse above needs the bare time.
                                    match.gmtTime = match.gmtTime + "- GMT";
                                    finalMathches.add(match);

                                }
                            } catch (Exception e) {

                            }
                        }

                        // When DEFAULT_MODE is 1, the kept matches pass through
                        // SeparatorUtils.insertSeparatorsForSeries before reaching the adapter.
                        if (Constants.DEFAULT_MODE == 1) {
                            adapter = new ComingMatchesAdapter(getContext(), SeparatorUtils.insertSeparatorsForSeries(finalMathches));

                        } else {
                            adapter = new ComingMatchesAdapter(getContext(), finalMathches);
                        }
                        // Each response sets a new adapter, replacing the rows shown before.
                        matchesList.setAdapter(adapter);
                    }
                }

            }
        }

        @Override
        public void onFailure(Call<ScheduleResponse> call, Throwable t) {
            hideLoading();
            // This callback is passed as the Refreshable, and its refresh() reruns
            // loadUpcomingMatches.
            ErrorHandler.handleError(getActivity(), this, t);


        }
    }

}
