/*
 * Shows the details of one upcoming match, received as a serialized Match extra, along with a live
 * days/hours/minutes/seconds countdown to its GMT start. onCreate counts how often the screen has
 * been opened in shared preferences and requests an interstitial ad on every tenth opening. It
 * then binds the views and calls refreshMatch. refreshMatch fills the texts and starts a
 * self-restarting one-second timer whose ticks call updateCountdown. When there is no network or
 * no match, it offers a retry dialog that calls refreshMatch again. onDestroy cancels the current
 * timer so the chain stops.
 */
package com.pelrorex.guru.activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.pelrorex.guru.R;
import com.pelrorex.guru.net.NetworkChecker;
import com.pelrorex.guru.schedule.Match;
import com.pelrorex.guru.utility.DialogUtils;
import com.pelrorex.guru.utility.CustomDialog;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class ComingMatchesFullActivity extends BaseActivity {

    TextView titleText;
    TextView typeText;
    TextView dateText;
    TextView localTimeText;
    TextView istTimeText;
    TextView locationText;
    TextView daysText;
    TextView hoursText;
    TextView minutesText;
    TextView timerSecondsText;
    String matchDateTime;
    AdRequest adRequest;
    InterstitialAd mInterstitialAd;
    NetworkChecker networkChecker = new NetworkChecker();
    private Toolbar toolbar;
    private Match matchModel = null;
    final Context context = this;
    public CountDownTimer countDownTimer;
    public Boolean connected = false;
    private ProgressBar progressBar;

    /**
     * Both a network and a received match are required. Without either, the spinner is hidden and
     * the retry dialog reappears on every retry until both hold.
     */
    public final void refreshMatch() {
        connected = NetworkChecker.isNetworkAvailable(getApplicationContext());
        if (connected && matchModel != null) {
            titleText.setText(matchModel.tournamentName);
            typeText.setText(matchModel.type);
            dateText.setText(matchModel.date);
            // The local and GMT start times are shown together, separated by a slash.
            localTimeText.setText(matchModel.localTime + "/" + matchModel.gmtTime);
            istTimeText.setText(matchModel.title);
            locationText.setText(matchModel.location);
            progressBar.setVisibility(View.INVISIBLE);
            // The first update fills the timer fields at once rather than waiting for the first
            // tick.
            updateCountdown();
            startCountdown();
        } else {
            progressBar.setVisibility(View.INVISIBLE);
            DialogUtils.showRetryDialog(this, new ReloadListener());
        }
    }

    final class ReloadListener implements CustomDialog.Callback {
        @Override
        public final void onAction(CustomDialog dialog) {
            dialog.dismiss();
            refreshMatch();
        }
    }

    /**
     * Each timer lasts one second, and onFinish starts a new one, forming an endless loop.
     * countDownTimer always holds the newest timer, which is the one onDestroy cancels.
     */
    public final void startCountdown() {
        countDownTimer = new CountDownTimer(1000, 1000) {

            @Override
            public final void onTick(long millisUntilFinished) {
                new NetworkChecker();
                // The network is rechecked on every tick. While offline, the timer fields stay
                // frozen and the toast is repeated each cycle.
                connected = NetworkChecker.isNetworkAvailable(getApplicationContext());
                if (connected) {
                    updateCountdown();
                } else {
                    Toast.makeText(getApplicationContext(), "Please check Network Connection", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public final void onFinish() {
                startCountdown();
            }
        }.start();
    }

    /**
     * The current time is rendered in GMT as "dd-MM-yy HH:mm:ss" text. That text and matchDateTime
     * are then parsed by the same default-zone formatter, so the two GMT wall-clock times are
     * compared like for like. Both carry only whole seconds and a two-digit year.
     */
    public final void updateCountdown() {

        DateFormat df = new SimpleDateFormat("dd-MM-yy HH:mm:ss");
        df.setTimeZone(TimeZone.getTimeZone("GMT")); // converting local time zone to GMT time zone
        String GMTtime = df.format(new Date());

        //matchDateTime -> started date and time
        String startDateTime = matchDateTime; //format: dd-MM-yy HH:mm:ss
        String format = "dd-MM-yy HH:mm:ss";
        SimpleDateFormat sdf = new SimpleDateFormat(format);

        try {

            Date d1 = sdf.parse(GMTtime); // current date and time
            Date d2 = sdf.parse(startDateTime);

            if (d1.before(d2)) {
                // For example, a gap of 90061000 ms gives 1 second, 1 minute, 1 hour and 1 day.
                // These values are not zero-padded, so 5 seconds shows as "5".
                long diff = d2.getTime() - d1.getTime();
                long seconds = (diff / 1000) % 60;
                long minutes = (diff / (60 * 1000)) % 60;
                long hours = (diff / (60 * 60 * 1000)) % 24;
                long days = diff / (24 * 60 * 60 * 1000);
                daysText.setText(String.valueOf(days));
                hoursText.setText(String.valueOf(hours));
                minutesText.setText(String.valueOf(minutes));
                timerSecondsText.setText(String.valueOf(seconds));
            } else {

                // Once the start time has been reached or passed, the timer freezes at zero.
                daysText.setText("00");
                hoursText.setText("00");
                minutesText.setText("00");
                timerSecondsText.setText("00");

            }
        } catch (Exception e) {
            // an unparsable date leaves the timer unchanged
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setting content view
        setContentView(R.layout.activity_coming_matches_full);
        toolbar = findViewById(R.id.toolbar);
        adRequest = new AdRequest.Builder().build();
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.Interstitial));

        // The opening counter persists across launches. apply writes to disk in the background but
        // updates the in-memory value at once, so the read below sees the incremented count.
        SharedPreferences sp = getSharedPreferences("Modulo", 0);
        SharedPreferences.Editor edit = sp.edit();
        int count = sp.getInt("modulo", 0) + 1;
        edit.putInt("modulo", count);
        edit.apply();

        // the interstitial is only loaded on every tenth opening
        if ((sp.getInt("modulo", 0) % 10) == 0) {
            mInterstitialAd.loadAd(adRequest);

            // The ad is shown as soon as it finishes loading. A load failure is passed to the
            // superclass and nothing else happens.
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public final void onAdLoaded() {
                    super.onAdLoaded();
                    mInterstitialAd.show();

                }

                @Override
                public final void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                }
            });

        }

        // setting toolbar title
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setTitle("Coming Match Details");
        setSupportActionBar(toolbar);

        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_back_arrow));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View v) {
                onBackPressed();
            }
        });

        Bundle extras = getIntent().getExtras();
        // matchDateTime joins the date and GMT time into the same "dd-MM-yy HH:mm:ss" form that
        // updateCountdown parses. Without extras, matchModel stays null and refreshMatch goes
        // straight to the retry dialog.
        if (extras != null) {
            matchModel = (Match) extras.getSerializable(getString(R.string.bundle_coming_match_model));
            matchDateTime = matchModel.date + " " + matchModel.gmtTime; //format: dd-MM-yy HH:mm:ss
        }

        titleText = findViewById(R.id.match_title);
        typeText = findViewById(R.id.match_type);
        dateText = findViewById(R.id.cmminmatch_date);
        localTimeText = findViewById(R.id.cmminmatch_localtime);
        istTimeText = findViewById(R.id.cmminmatch_isttime);
        locationText = findViewById(R.id.cmminmatch_location);
        daysText = findViewById(R.id.timer_days);
        hoursText = findViewById(R.id.timer_hrs);
        minutesText = findViewById(R.id.timer_mints);
        timerSecondsText = findViewById(R.id.timer_sec);
        // The progress bar must be bound before refreshMatch, because both of its branches hide
        // it.
        progressBar = (ProgressBar) findViewById(R.id.cmmingfull_progressBar);
        progressBar.setVisibility(View.VISIBLE);

        refreshMatch();
    }

    @Override
    public void onDestroy() {
        // Cancelling stops the timer before its onFinish can start another one that would keep
        // updating this destroyed screen.
        if (countDownTimer != null) countDownTimer.cancel();
        super.onDestroy();
    }
}
