/*
 * Shows the live score for HomeActivity.matchId and keeps it current. It requests getLiveLine once
 * a second from a single-thread scheduled executor, and again on each swipe-to-refresh. Each reply
 * holds two JSON strings that Gson turns into ScoreDetails and MarketRates, which fill the score,
 * batsman, bowler, target, rate and last-six-balls views and load team images through Glide. A
 * changed score text blinks the commentary and may be spoken through TextToSpeech. onResume starts
 * the timer and speech engine, onPause stops both, onDestroyView stops the timer, and onDestroy
 * releases the native ad loaded in onCreateView.
 */
package com.pelrorex.cricfever.tabs.playingxi;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.gson.Gson;
import com.pelrorex.cricfever.Activity.HomeActivity;
import com.pelrorex.cricfever.model.MarketRates;
import com.pelrorex.cricfever.model.RunsResponse;
import com.pelrorex.cricfever.model.ScoreDetails;
import com.pelrorex.cricfever.model.ScoreResponse;
import com.pelrorex.cricfever.model.response.LiveLineResponse;
import com.pelrorex.cricfever.utility.DampedOscillatorInterpolator;
import com.pelrorex.guru.R;
import com.pelrorex.guru.utility.App;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class LivelineFragment extends BaseFragment {

    /**
     * The hosting activity as it was in onCreateView. The Glide loads and the api_error toast use
     * this stored reference rather than asking getActivity() again, so they keep using that
     * activity for as long as replies arrive.
     */
    Context context4;
    private NestedScrollView scrollView;
    private SharedPreferences preferences;
    SwipeRefreshLayout refreshLayout;
    private LinearLayout liveLineLayout;
    View rootView;
    /**
     * These are two separate Animation objects loaded from the same blink resource. Only
     * blinkAnimation is ever started, on commentaryView. blinkAnimation2 only has its interpolator
     * set, each time a reply shows the six-balls strip.
     */
    Animation blinkAnimation, blinkAnimation2;

    /**
     * Some of these views also act as state. scoreView, scoreBView and oversView hold the last
     * wicketsA, wicketsB and oversA texts, and the target calculation reads those texts back from
     * the views rather than from the reply.
     */
    TextView summaryView, addContentView, teamAView, teamBView, oversView, scoreView, scoreBView, rateView, rateeView,
            titleView, favView, bowlerTitleView, bowlerStatusView, sessionOverView, sessionView, sessionBView,
            strikerBatsmanView, batsmanView, strikerRunsView, sessionRunXView, sessionBallXView, commentaryView;

    TextView strikerBallsView, nonStrikerRunsView, nonStrikerBallsView, targetView;

    ImageView teamAImageView, teamBImageView, flagImageView;

    TextView fifthBallScoreView, fourthBallScoreView, firstBallScoreView, sixthBallScoreView, thirdBallScoreView, secondBallScoreView;

    CardView cardView;
    /**
     * ball1View to ball6View form the coloured last-six-balls strip drawn by showBall. The six
     * *BallScoreView fields above show the same entries as plain lowercase text.
     */
    TextView ball1View, ball2View, ball3View, ball4View, ball5View, ball6View, newTeamNameView;

    LinearLayout sixBallsLayout;

    /**
     * Holds only the most recently loaded native ad. The load listener destroys the previous one
     * before replacing it, and onDestroy destroys the one held at the end.
     */
    UnifiedNativeAd nativeAd;
    public FrameLayout adFrame;
    public ImageView footerImage;

    /**
     * Set on every parsed reply. It is true for the first reply or when the score text differs
     * from lastTarget, and false when the score repeats. It decides whether the commentary blinks
     * and is spoken, or has its blink cleared.
     */
    boolean animateBall;

    /**
     * lastTarget holds the score text of the last change and lastBall the newest score text,
     * compared ignoring case. While lastTarget is still empty, the next reply counts as the first.
     * Example: replies "1", "1", "W" set animateBall to true, false, true.
     */
    String lastBall = "", lastTarget = "";
    /**
     * Created anew in onResume and shut down in onPause. The reply handlers read it only while
     * HomeActivity.checkBox is checked.
     */
    TextToSpeech speechEngine;

    /**
     * Each of these fields keeps the banner path last handed to Glide for one image view, so a
     * reply reloads an image only when its path changes. teamAFlagUrl serves flagImageView,
     * teamBFlagUrl serves teamAImageView and stores a teamABanner path, and teamBImageUrl serves
     * teamBImageView. Since each field starts empty, the first non-empty path differs from it and
     * is loaded.
     */
    public String teamAFlagUrl = "";
    public String teamBFlagUrl = "";
    public String teamBImageUrl = "";

    private int refreshCounter;
    /**
     * startRefreshTimer creates both of these together and stopRefreshTimer clears them. A
     * non-null refreshExecutor means a polling timer exists.
     */
    private ScheduledExecutorService refreshExecutor;
    private ScheduledFuture<?> refreshTask;

    /**
     * Draws one ball of the strip. A non-empty score is shown as text: "W" in any case gets the
     * red circle and white text. Any other score first resets the five views in viewArray to the
     * plain circle with dark gray text, then gets the yellow circle with dark gray text. A null or
     * empty score shows "-" on the plain circle. viewArray must hold at least five views, and
     * callers pass the other five strip views.
     */
    final void showBall(String score, TextView selectedView, TextView[] viewArray) {
        int color;
        if (score != null && score.length() > 0) {
            selectedView.setText(score);
            // The W branch leaves the other views alone, while every other score resets them. The
            // callers go from ball1View to ball6View, so a later non-W call repaints earlier
            // colours. For "1-4-W-0-2-6", the call for ball6View leaves ball6View yellow and
            // ball1View to ball5View plain, ball3View included.
            if (score.equalsIgnoreCase("W")) {
                selectedView.setBackgroundResource(R.drawable.circle_background_red);
                // requireContext() throws IllegalStateException when the fragment has no context.
                // Both callers reach showBall only inside a getActivity() != null check.
                color = requireContext().getResources().getColor(R.color.white);
            } else {
                for (int i = 0; i < 5; i++) {
                    viewArray[i].setTextColor(requireContext().getResources().getColor(R.color.dark_gray_2));
                    viewArray[i].setBackgroundResource(R.drawable.circle_background);
                }
                selectedView.setBackgroundResource(R.drawable.circle_background_yello);
                color = requireContext().getResources().getColor(R.color.dark_gray_2);
            }
        } else {
            selectedView.setText("-");
            selectedView.setBackgroundResource(R.drawable.circle_background);
            color = requireContext().getResources().getColor(R.color.dark_gray_2);
        }
        selectedView.setTextColor(color);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with attachToRoot false, so the fragment host adds it. rootView
        // is kept in a field because the native ad listener later looks up fl_adplaceholder in it.
        rootView = inflater.inflate(R.layout.activity_liveline_sample, container, false);
        // All lookups and setup steps sit in one try. An exception stops the remaining wiring, but
        // rootView is still returned, so the screen appears with whatever was bound before the
        // failure.
        try {
            preferences = App.getInstance().preferences;
            context4 = getActivity();
            footerImage = rootView.findViewById(R.id.adCustomeFooter);
            adFrame = rootView.findViewById(R.id.adView);
            liveLineLayout = rootView.findViewById(R.id.liveline_view);
            scrollView = rootView.findViewById(R.id.scrollView);

            summaryView = rootView.findViewById(R.id.summary);
            addContentView = rootView.findViewById(R.id.addContent);
            teamAView = rootView.findViewById(R.id.teama);
            teamBView = rootView.findViewById(R.id.teamb);
            oversView = rootView.findViewById(R.id.overs);
            scoreView = rootView.findViewById(R.id.score);
            scoreBView = rootView.findViewById(R.id.scoreb);
            rateView = rootView.findViewById(R.id.rate);
            rateeView = rootView.findViewById(R.id.rateee);
            favView = rootView.findViewById(R.id.fav);
            sessionOverView = rootView.findViewById(R.id.sessionover);
            sessionView = rootView.findViewById(R.id.session);
            sessionBView = rootView.findViewById(R.id.sessionb);
            sessionRunXView = rootView.findViewById(R.id.sessionrunx);
            sessionBallXView = rootView.findViewById(R.id.sessionballx);

            titleView = rootView.findViewById(R.id.title);
            bowlerTitleView = rootView.findViewById(R.id.bowlertitle);
            bowlerStatusView = rootView.findViewById(R.id.bowlerstatus);

            strikerBatsmanView = rootView.findViewById(R.id.strikerbatsman);
            batsmanView = rootView.findViewById(R.id.batsman);

            strikerRunsView = rootView.findViewById(R.id.strikerruns);
            strikerBallsView = rootView.findViewById(R.id.strikerballs);

            nonStrikerRunsView = rootView.findViewById(R.id.nonstrikerruns);
            nonStrikerBallsView = rootView.findViewById(R.id.nonstrikerballs);

            sixBallsLayout = rootView.findViewById(R.id.layout6Balls);
            targetView = rootView.findViewById(R.id.target);

            ball1View = rootView.findViewById(R.id.txtBall1);
            ball2View = rootView.findViewById(R.id.txtBall2);
            ball3View = rootView.findViewById(R.id.txtBall3);
            ball4View = rootView.findViewById(R.id.txtBall4);
            ball5View = rootView.findViewById(R.id.txtBall5);
            ball6View = rootView.findViewById(R.id.txtBall6);

            refreshLayout = rootView.findViewById(R.id.swipeRefreshLayout);

            firstBallScoreView = rootView.findViewById(R.id.textFirstballScore);
            secondBallScoreView = rootView.findViewById(R.id.textSecondballScore);
            thirdBallScoreView = rootView.findViewById(R.id.textThirdballScore);
            fourthBallScoreView = rootView.findViewById(R.id.textFourthballScore);
            fifthBallScoreView = rootView.findViewById(R.id.textFifthballScore);
            sixthBallScoreView = rootView.findViewById(R.id.textSixthballScore);

            teamAImageView = rootView.findViewById(R.id.img_teamA);
            teamBImageView = rootView.findViewById(R.id.img_teamB);
            flagImageView = rootView.findViewById(R.id.newImgTeamFlag);
            newTeamNameView = rootView.findViewById(R.id.newtextTeamName);
            cardView = rootView.findViewById(R.id.card_view2222);

            commentaryView = rootView.findViewById(R.id.textView99);
            // ScrollingMovementMethod lets commentaryView scroll its own text. The two touch
            // listeners below decide whether the outer NestedScrollView or the text view gets the
            // gesture.
            commentaryView.setMovementMethod(new ScrollingMovementMethod());

            scrollView.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    // Touching the outer scroll view lets the parent intercept touch events again
                    commentaryView.getParent().requestDisallowInterceptTouchEvent(false);
                    // Returning false leaves the event unconsumed, so the scroll view's normal
                    // scrolling still runs.
                    return false;
                }
            });

            // While the commentary text is touched, the parent may not intercept the touch events,
            // so the text view does the scrolling itself

            commentaryView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    commentaryView.getParent().requestDisallowInterceptTouchEvent(true);
                    // Returning false leaves the event unconsumed, so the text view's own
                    // scrolling handles it once the parent has been told not to intercept.
                    return false;
                }
            });

            // loadAnimation builds a new Animation object on each call, so setting an interpolator
            // on one field does not change the other.
            blinkAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.blink);
            blinkAnimation2 = AnimationUtils.loadAnimation(getActivity(), R.anim.blink);

            // A swipe sends one live-line request at once and applies the reply with the same
            // steps as each timer tick. Both paths share lastTarget, the flag URL fields and the
            // HomeActivity counters.
            refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // isDestroyed exists only from API 17 (JELLY_BEAN_MR1), so older versions
                    // check isFinishing instead. A null getActivity() skips both checks and the request
                    // still goes out.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        if (getActivity() != null) {
                            if (getActivity().isDestroyed()) return;
                        }
                    } else {
                        if (getActivity() != null) {
                            if (getActivity().isFinishing()) return;
                        }
                    }

                    // When offline, the refresh is skipped silently. The swipe spinner is not
                    // stopped on this path, because stopRefresh is called only from the reply and
                    // failure callbacks.
                    if (isNetworkAvailable()) {
                        HashMap<String, String> params = new HashMap<>();
                        // MatchId is the only parameter. The string concatenation turns the static
                        // into text, so a match id of 1234 is sent as "1234".
                        params.put("MatchId", HomeActivity.matchId + "");

                        // createApiService, inherited from BaseFragment, is given Base_Url for
                        // this request. Retrofit's enqueue runs the call off the main thread, and
                        // on Android it delivers onResponse and onFailure on the main thread, so
                        // the view updates below happen there.
                        createApiService(getString(R.string.Base_Url)).getLiveLine(params).enqueue(new Callback<ArrayList<LiveLineResponse>>() {
                            @Override
                            public void onResponse(Call<ArrayList<LiveLineResponse>> call, Response<ArrayList<LiveLineResponse>> response) {
                                try {
                                    // The spinner is stopped before anything is parsed, so a parse
                                    // failure caught below still hides it.
                                    stopRefresh(refreshLayout);
                                    // Only status 200 is parsed; codes such as 404 or 500 show the
                                    // api_error toast. An empty body list makes get(0) throw, and
                                    // the outer catch logs it while the screen keeps its old
                                    // values.
                                    if (response.code() == 200) {
                                        // Gson returns null for a null JSON string, so this parse
                                        // ahead of the null check does not throw when jsonData is
                                        // missing. The check below then skips the whole update.
                                        ScoreResponse scoreReponse = new Gson().fromJson(response.body().get(0).jsonData, ScoreResponse.class);

                                        if (response.body().get(0).jsonData != null && response.body().get(0).jsonRuns != null) {
                                            // jsonRuns is a second JSON string in the same list
                                            // element. Its runs field supplies the MarketRates
                                            // written to the rate, session and favourite views
                                            // further down.
                                            RunsResponse liveLineResponse = new Gson().fromJson(response.body().get(0).jsonRuns, RunsResponse.class);

                                            ScoreDetails details = scoreReponse.scoreDetails;
                                            MarketRates rates = liveLineResponse.runs;

                                            // This is the change detection. The first reply, while
                                            // lastTarget is empty, sets animateBall and stores its
                                            // score; later replies compare ignoring case. Trace:
                                            // "2", "2", "4" give true, false, true, with
                                            // lastTarget ending at "4". An empty first score
                                            // leaves lastTarget empty, so the next reply again
                                            // counts as the first.
                                            if (lastTarget.equalsIgnoreCase("")) {
                                                animateBall = true;
                                                lastTarget = details.score;
                                            } else {
                                                lastBall = details.score;

                                                if (lastBall.equalsIgnoreCase(lastTarget)) {
                                                    animateBall = false;
                                                } else {
                                                    animateBall = true;
                                                    lastTarget = details.score;
                                                }
                                            }

                                            // addContentView is hidden on every parsed reply, and
                                            // no code in this fragment makes it visible again.
                                            addContentView.setVisibility(View.GONE);

                                            if (!details.score.contains("break")) {
                                                details.score.contains("time");
                                            }
                                            if (!details.last6Balls.equalsIgnoreCase("------")) {
                                                details.totalBalls.equalsIgnoreCase("00");
                                            }

                                            // This block runs only when the score text is
                                            // non-empty. With an empty score, the score, overs,
                                            // names, commentary and ball texts keep their previous
                                            // values. The target calculation further down then
                                            // reads those earlier values from the views.
                                            if (commentaryView.getText() != null && details.score.length() > 0) {
                                                scoreView.setText(details.wicketsA);
                                                scoreBView.setText(details.wicketsB);
                                                oversView.setText(details.oversA);
                                                commentaryView.setText(details.score);
                                                teamAView.setText(details.teamAName);
                                                teamBView.setText(details.teamBName);
                                                newTeamNameView.setText(details.teamAName);

                                                // The image for flagImageView loads only when
                                                // teamABanner is non-empty and differs from
                                                // teamAFlagUrl, so an unchanged banner is fetched
                                                // once rather than on every tick. The URL is the
                                                // TeamImage_Base_Url string followed by the banner
                                                // path, for example the base plus "teamA.png".
                                                if (getActivity() != null && !TextUtils.isEmpty(details.teamABanner)) {
                                                    if (!details.teamABanner.equals(teamAFlagUrl)) {
                                                        teamAFlagUrl = details.teamABanner;

                                                        RequestOptions requestOptions = new RequestOptions()
                                                                .a(R.drawable.flag_icon)
                                                                .d()
                                                                .b(R.drawable.flag_icon);

                                                        // Glide.with(context4) ties the load to the activity
                                                        // captured in onCreateView. The same flag_icon
                                                        // RequestOptions are built and applied for each of
                                                        // the three image loads.
                                                        Glide.with(context4)
                                                                .load(LivelineFragment.this.getString(R.string.TeamImage_Base_Url) + details.teamABanner)
                                                                .apply(requestOptions)
                                                                .into(flagImageView);
                                                    }
                                                }

                                                if (details.last6Balls != null || !TextUtils.isEmpty(details.last6Balls)) {
                                                    // The last six balls arrive as one dash-separated
                                                    // string. "1-4-W-0-2-6" fills the six text views
                                                    // with "1", "4", "w", "0", "2", "6". A shorter list
                                                    // updates only the leading views, and entries past
                                                    // the sixth are ignored. "------" splits to an empty
                                                    // array, because String.split drops trailing empty
                                                    // strings, so no view changes.
                                                    String[] balls = details.last6Balls.split("-");
                                                    if (balls.length > 0) {
                                                        firstBallScoreView.setText(balls[0].toLowerCase());
                                                        if (balls.length > 1) secondBallScoreView.setText(balls[1].toLowerCase());
                                                        if (balls.length > 2) thirdBallScoreView.setText(balls[2].toLowerCase());
                                                        if (balls.length > 3) fourthBallScoreView.setText(balls[3].toLowerCase());
                                                        if (balls.length > 4) fifthBallScoreView.setText(balls[4].toLowerCase());
                                                        if (balls.length > 5) sixthBallScoreView.setText(balls[5].toLowerCase());
                                                    }
                                                }

                                                // Blink and speech happen only for a changed score.
                                                // An unchanged score clears any blink still running
                                                // on commentaryView.
                                                if (animateBall) {
                                                    if (blinkAnimation != null) {
                                                        // A new DampedOscillatorInterpolator is set on every
                                                        // change before the animation is restarted on
                                                        // commentaryView.
                                                        blinkAnimation.setInterpolator(new DampedOscillatorInterpolator(0.2, 20));
                                                        commentaryView.startAnimation(blinkAnimation);

                                                        String scoreVal = details.score;
                                                        try {
                                                            if (HomeActivity.checkBox.isChecked()) {
                                                                if (scoreVal.equalsIgnoreCase("4-4-4")) {
                                                                    scoreVal = "4 run";
                                                                } else if (scoreVal.equalsIgnoreCase("6-6-6")) {
                                                                    scoreVal = "6 run";
                                                                }

                                                                TextToSpeech engine = speechEngine;
                                                                // The digit check uses the raw score. Scores "0" to
                                                                // "6" are spoken with " run" after them, so "4"
                                                                // becomes "4 run". Any other text is spoken as it
                                                                // is: "W" stays "W", and "4-4-4", already turned
                                                                // into "4 run" above, is spoken as "4 run".
                                                                // QUEUE_FLUSH drops speech still queued, so a quick
                                                                // run of changes interrupts older announcements.
                                                                if (!details.score.equalsIgnoreCase("0") && !details.score.equalsIgnoreCase("1") && !details.score.equalsIgnoreCase("2") &&
                                                                        !details.score.equalsIgnoreCase("3") && !details.score.equalsIgnoreCase("4") && !details.score.equalsIgnoreCase("5") &&
                                                                        !details.score.equalsIgnoreCase("6")) {
                                                                    engine.speak("" + scoreVal, TextToSpeech.QUEUE_FLUSH, null);
                                                                } else
                                                                    engine.speak(scoreVal + " run", TextToSpeech.QUEUE_FLUSH, null);
                                                            }
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                } else if (blinkAnimation != null) {
                                                    commentaryView.clearAnimation();
                                                }
                                            }

                                            // This second load uses teamABanner again, puts it
                                            // into teamAImageView, and is tracked by teamBFlagUrl.
                                            // It sits outside the non-empty-score block, so it
                                            // runs even when the score text is empty.
                                            if (getActivity() != null && !TextUtils.isEmpty(details.teamABanner)) {
                                                if (!details.teamABanner.equals(teamBFlagUrl)) {
                                                    teamBFlagUrl = details.teamABanner;

                                                    RequestOptions requestOptions = new RequestOptions()
                                                            .a(R.drawable.flag_icon)
                                                            .d()
                                                            .b(R.drawable.flag_icon);

                                                    Glide.with(context4)
                                                            .load(LivelineFragment.this.getString(R.string.TeamImage_Base_Url) + details.teamABanner)
                                                            .apply(requestOptions)
                                                            .into(teamAImageView);
                                                }
                                            }

                                            // The team B image has no emptiness check. A null
                                            // teamBBanner throws at equals, and the outer catch
                                            // then skips every update below, including title,
                                            // batsmen, target and rates.
                                            if (getActivity() != null) {
                                                if (!details.teamBBanner.equals(teamBImageUrl)) {
                                                    teamBImageUrl = details.teamBBanner;

                                                    RequestOptions requestOptions = new RequestOptions()
                                                            .a(R.drawable.flag_icon)
                                                            .d()
                                                            .b(R.drawable.flag_icon);

                                                    Glide.with(context4)
                                                            .load(LivelineFragment.this.getString(R.string.TeamImage_Base_Url) + details.teamBBanner)
                                                            .apply(requestOptions)
                                                            .into(teamBImageView);
                                                }
                                            }

                                            // Title and batsman texts are pipe-separated. With
                                            // batsman "P1|P2", strikerBatsmanView gets "P1" and
                                            // batsmanView gets "P2". A title or batsman without
                                            // "|" makes indexOf return -1, substring(0, -1)
                                            // throws, and the outer catch skips everything below,
                                            // rates included.
                                            titleView.setText(details.title.substring(0, details.title.indexOf("|")));
                                            strikerBatsmanView.setText(details.batsman.substring(0, details.batsman.indexOf("|")));
                                            batsmanView.setText(details.batsman.substring(details.batsman.indexOf("|") + 1));

                                            // oversB carries runs and balls for both batsmen as
                                            // "runs|balls", each part a comma pair. Example
                                            // "12,30|10,25": nonStrikerRunsView gets "12",
                                            // strikerRunsView "30", nonStrikerBallsView "10" and
                                            // strikerBallsView "25". The first entry of each pair
                                            // goes to the non-striker views.
                                            String playerRuns = details.oversB.substring(0, details.oversB.indexOf("|"));
                                            if (playerRuns != null && playerRuns.length() > 0) {
                                                String[] scores = playerRuns.split(",");

                                                if (scores.length > 0) {
                                                    if (scores[0] != null) nonStrikerRunsView.setText(scores[0]);
                                                    if (scores.length > 1) strikerRunsView.setText(scores[1]);
                                                    // The card is shown once any runs entry exists. A
                                                    // runs part of only commas, such as ",", splits to
                                                    // an empty array and hides the card, while an empty
                                                    // runs part leaves the card as it was.
                                                    cardView.setVisibility(View.VISIBLE);
                                                } else {
                                                    cardView.setVisibility(View.GONE);
                                                }
                                            }

                                            // If oversB has no "|", the substring above has
                                            // already thrown, so this line only runs when the pipe
                                            // is present.
                                            String playerBalls = details.oversB.substring(details.oversB.indexOf("|") + 1);
                                            if (playerBalls != null && playerBalls.length() > 0) {
                                                String[] scores = playerBalls.split(",");
                                                if (scores.length > 0) {
                                                    if (scores[0] != null) nonStrikerBallsView.setText(playerBalls.split(",")[0]);
                                                    if (scores.length > 1) strikerBallsView.setText(playerBalls.split(",")[1]);
                                                }
                                            }

                                            bowlerTitleView.setText("Bowler");
                                            bowlerStatusView.setText(details.bowler);

                                            // totalBalls decides the target line's state. null, ""
                                            // or "0" hide it. "00" leaves both its visibility and
                                            // its text unchanged. Any other value shows it and
                                            // recomputes the text.
                                            if (details.totalBalls == null) {
                                                targetView.setVisibility(View.GONE);
                                            } else if (details.totalBalls.equalsIgnoreCase("")) {
                                                targetView.setVisibility(View.GONE);
                                            } else if (details.totalBalls.equalsIgnoreCase("0")) {
                                                targetView.setVisibility(View.GONE);
                                            } else if (details.totalBalls.equalsIgnoreCase("00")) {
                                                // the target stays as it is
                                            } else {
                                                targetView.setVisibility(View.VISIBLE);
                                                try {
                                                    // Runs needed is the runs before "/" in scoreBView,
                                                    // minus the runs before "/" in scoreView, plus 1.
                                                    // Balls left is totalBalls minus completed overs
                                                    // times 6, minus the balls of the current over.
                                                    // Example: scoreB "150/8", score "120/3", overs
                                                    // "15.2" and totalBalls "120" give 150 - 120 + 1 =
                                                    // 31 runs and 120 - 90 - 2 = 28 balls. The line then
                                                    // reads "<teamAName> needs 31 runs in 28 balls to
                                                    // win".
                                                    int runsToWin = Integer.parseInt(scoreBView.getText().toString().substring(0, scoreBView.getText().toString().indexOf("/")))
                                                            - Integer.parseInt(scoreView.getText().toString().substring(0, scoreView.getText().toString().indexOf("/"))) + 1;
                                                    int ballsRemaining = Integer.parseInt(details.totalBalls) - (Integer.parseInt(oversView.getText().toString().substring(0, oversView.getText().toString().indexOf("."))) * 6) -
                                                            Integer.parseInt(oversView.getText().toString().substring(oversView.getText().toString().indexOf(".") + 1));
                                                    targetView.setText(details.teamAName + " needs " + runsToWin + " runs in " + ballsRemaining + " balls to win");
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }

                                            // MarketRates fields go straight into the rate,
                                            // session and favourite views. A null summary throws
                                            // at trim(), and the outer catch then skips the ball
                                            // strip and the counters below.
                                            rateView.setText(rates.rateA);
                                            rateeView.setText(rates.rateB);
                                            sessionView.setText(rates.sessionA);
                                            sessionBView.setText(rates.sessionB);
                                            sessionOverView.setText(rates.sessionOver);
                                            favView.setText(rates.fav);
                                            summaryView.setText(rates.summary.trim());
                                            sessionRunXView.setText(rates.runsA);
                                            sessionBallXView.setText(rates.runsB);

                                            // The coloured strip uses the same last6Balls string
                                            // split on dashes. Each present entry is drawn by
                                            // showBall, with the other five views passed for
                                            // resetting. An empty entry, such as the middle one in
                                            // "1--4", is drawn as "-".
                                            String recentBalls = details.last6Balls;
                                            if (recentBalls != null && recentBalls.length() > 0) {
                                                String[] balls = recentBalls.split("-");

                                                if (getActivity() != null) {
                                                    if (balls.length > 0) {
                                                        showBall(balls[0], ball1View, new TextView[] {ball2View, ball3View, ball4View, ball5View, ball6View});
                                                    }
                                                    if (balls.length > 1) {
                                                        showBall(balls[1], ball2View, new TextView[] {ball1View, ball3View, ball4View, ball5View, ball6View});
                                                    }
                                                    if (balls.length > 2) {
                                                        showBall(balls[2], ball3View, new TextView[] {ball2View, ball1View, ball4View, ball5View, ball6View});
                                                    }
                                                    if (balls.length > 3) {
                                                        showBall(balls[3], ball4View, new TextView[] {ball2View, ball3View, ball1View, ball5View, ball6View});
                                                    }
                                                    if (balls.length > 4) {
                                                        showBall(balls[4], ball5View, new TextView[] {ball2View, ball3View, ball4View, ball1View, ball6View});
                                                    }
                                                    if (balls.length > 5) {
                                                        showBall(balls[5], ball6View, new TextView[] {ball2View, ball3View, ball4View, ball5View, ball1View});
                                                    }
                                                }

                                            }

                                            // A bowler text of exactly "0" hides the six-balls
                                            // strip, and any other value shows it. A null bowler
                                            // throws at equalsIgnoreCase and is caught by the
                                            // outer catch.
                                            if (details.bowler.equalsIgnoreCase("0")) {
                                                sixBallsLayout.setVisibility(View.GONE);
                                                HomeActivity.instance.runOnUiThread(new Runnable() {
                                                    public void run() {
                                                    }
                                                });
                                            } else {
                                                sixBallsLayout.setVisibility(View.VISIBLE);
                                                // Activity.runOnUiThread runs the action at once
                                                // when the caller is already on the UI thread, as
                                                // this Retrofit callback is. So the interpolator is
                                                // set before the rest of this method continues.
                                                HomeActivity.instance.runOnUiThread(new Runnable() {
                                                    public void run() {
                                                        if (blinkAnimation2 != null) {
                                                            blinkAnimation2.setInterpolator(new DampedOscillatorInterpolator(0.1, 15));
                                                        }
                                                    }
                                                });
                                            }

                                            // The popup gate needs starsPlad1 and starsPladShow
                                            // both equal to "1" after trimming, and
                                            // HomeActivity.launchCount equal to 0. showAlert gets
                                            // the trimmed popup text and redirect URL only when
                                            // starsPlPopupShown is "1". In either case launchCount
                                            // becomes 1, which closes the gate until the counters
                                            // reset.
                                            if (details.starsPlad1 != null && details.starsPlad1.trim().equals("1") && details.starsPladShow.trim().equals("1")) {
                                                if (HomeActivity.launchCount == 0) {
                                                    if (details.starsPlPopupShown.equals("1")) {
                                                        showAlert(details.starsPlPopupText.trim(), details.starsPlRedirectUrl.trim());
                                                    } else {
                                                        TextUtils.isEmpty(details.starsPlad1Url);
                                                    }

                                                    HomeActivity.launchCount = 1;
                                                }
                                            }

                                            // While launchCount is nonzero, each reply that
                                            // reaches this point adds one to adLoadCount, and
                                            // reaching 60 resets both to 0. Starting from
                                            // adLoadCount 0, the reply that set launchCount counts
                                            // as 1, so the gate reopens on the 59th reply after
                                            // it.
                                            if (HomeActivity.launchCount != 0) HomeActivity.adLoadCount++;

                                            if (HomeActivity.adLoadCount == 60) {
                                                HomeActivity.launchCount = 0;
                                                HomeActivity.adLoadCount = 0;
                                            }

                                            // promoCount is advanced by each timer tick, so a
                                            // swipe reply compares the adN timers against whatever
                                            // value the latest tick left.
                                            if (details.ad1 != null && details.ad1.trim().equals("1") && details.ad1Timer != null
                                                    && HomeActivity.promoCount == Integer.parseInt(details.ad1Timer.trim())
                                                    && !TextUtils.isEmpty(details.ad1Url)) {
                                                TextUtils.isEmpty(details.ad1RedirectUrl);
                                            }

                                            if (details.ad2 != null && details.ad2.trim().equals("1") && details.ad2Timer != null
                                                    && HomeActivity.promoCount == Integer.parseInt(details.ad2Timer.trim())
                                                    && !TextUtils.isEmpty(details.ad2Url)) {
                                                TextUtils.isEmpty(details.ad2RedirectUrl);
                                            }

                                            if (details.ad3 != null && details.ad3.trim().equals("1") && details.ad3Timer != null
                                                    && HomeActivity.promoCount == Integer.parseInt(details.ad3Timer.trim())
                                                    && !TextUtils.isEmpty(details.ad3Url)) {
                                                TextUtils.isEmpty(details.ad3RedirectUrl);
                                            }
                                        }

                                    } else {
                                        // A reply with any status other than 200 only shows the
                                        // api_error toast through context4; the views keep their
                                        // values.
                                        showToast(context4, LivelineFragment.this.getString(R.string.api_error));
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onFailure(Call<ArrayList<LiveLineResponse>> call, Throwable t) {
                                // Network or conversion failures only hide the spinner. The screen
                                // keeps its last values and no message is shown.
                                stopRefresh(refreshLayout);
                                t.getMessage();
                            }
                        });

                    }
                }
            });

            // The refresh spinner cycles through these four colours.
            refreshLayout.setColorSchemeResources(R.color.toolbar1, R.color.colorPrimaryDark, R.color.green2, R.color.teal);


            // The ad unit id comes from the Native string resource. The builder, options and
            // listener below are assembled here, and loadAd is called once per onCreateView.
            AdLoader.Builder builder = new AdLoader.Builder(getContext(), requireContext().getResources().getString(R.string.Native));

            builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                @Override
                public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
                    // OnUnifiedNativeAdLoadedListener implementation.
                    if (LivelineFragment.this.nativeAd != null) {
                        // Only one native ad is held. The previous one gets destroy() before the field
                        // is overwritten, the same call onDestroy() makes.
                        LivelineFragment.this.nativeAd.destroy();
                    }
                    LivelineFragment.this.nativeAd = nativeAd;

                    // fl_adplaceholder is looked up in rootView each time an ad arrives, and its
                    // children are replaced at the end, so only the newest ad view is shown.
                    FrameLayout frameLayout = rootView.findViewById(R.id.fl_adplaceholder);
                    UnifiedNativeAdView v;

                    Fragment fragment = LivelineFragment.this;
                    LayoutInflater inflater = fragment.getLayoutInflater();

                    // The ad view is inflated without a parent. ad_unified must provide every id
                    // registered below, because each view the getters return is cast and used
                    // without a null check.
                    v = (UnifiedNativeAdView) inflater.inflate(R.layout.ad_unified, null);
                    MediaView mediaView = v.findViewById(R.id.ad_media);
                    v.setMediaView(mediaView);

                    // Each asset view is registered with the ad view before setNativeAd, so the ad
                    // view knows which child shows which asset.
                    v.setHeadlineView(v.findViewById(R.id.ad_headline));
                    v.setBodyView(v.findViewById(R.id.ad_body));
                    v.setCallToActionView(v.findViewById(R.id.ad_call_to_action));
                    v.setIconView(v.findViewById(R.id.ad_app_icon));
                    v.setPriceView(v.findViewById(R.id.ad_price));
                    v.setStarRatingView(v.findViewById(R.id.ad_stars));
                    v.setStoreView(v.findViewById(R.id.ad_store));
                    v.setAdvertiserView(v.findViewById(R.id.ad_advertiser));

                    ((TextView) v.getHeadlineView()).setText(nativeAd.getHeadline());

                    // A missing body, call to action, price, store, rating or advertiser is made
                    // INVISIBLE, which keeps its layout space. Only a missing icon uses GONE and
                    // gives up its space.
                    if (nativeAd.getBody() == null) {
                        v.getBodyView().setVisibility(View.INVISIBLE);
                    } else {
                        v.getBodyView().setVisibility(View.VISIBLE);
                        ((TextView) v.getBodyView()).setText(nativeAd.getBody());
                    }

                    if (nativeAd.getCallToAction() == null) {
                        v.getCallToActionView().setVisibility(View.INVISIBLE);
                    } else {
                        v.getCallToActionView().setVisibility(View.VISIBLE);
                        ((Button) v.getCallToActionView()).setText(nativeAd.getCallToAction());
                    }

                    if (nativeAd.getIcon() == null) {
                        v.getIconView().setVisibility(View.GONE);
                    } else {
                        ((ImageView) v.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                        v.getIconView().setVisibility(View.VISIBLE);
                    }

                    if (nativeAd.getPrice() == null) {
                        v.getPriceView().setVisibility(View.INVISIBLE);
                    } else {
                        v.getPriceView().setVisibility(View.VISIBLE);
                        ((TextView) v.getPriceView()).setText(nativeAd.getPrice());
                    }

                    if (nativeAd.getStore() == null) {
                        v.getStoreView().setVisibility(View.INVISIBLE);
                    } else {
                        v.getStoreView().setVisibility(View.VISIBLE);
                        ((TextView) v.getStoreView()).setText(nativeAd.getStore());
                    }

                    if (nativeAd.getStarRating() == null) {
                        v.getStarRatingView().setVisibility(View.INVISIBLE);
                    } else {
                        ((RatingBar) v.getStarRatingView())
                                .setRating(nativeAd.getStarRating().floatValue());
                        v.getStarRatingView().setVisibility(View.VISIBLE);
                    }

                    if (nativeAd.getAdvertiser() == null) {
                        v.getAdvertiserView().setVisibility(View.INVISIBLE);
                    } else {
                        ((TextView) v.getAdvertiserView()).setText(nativeAd.getAdvertiser());
                        v.getAdvertiserView().setVisibility(View.VISIBLE);
                    }

                    // setNativeAd comes after every asset view is registered and filled, and binds
                    // this ad to the view.
                    v.setNativeAd(nativeAd);

                    VideoController vc = nativeAd.getVideoController();

                    if (vc.hasVideoContent()) {
                        vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                        });
                    }

                    // removeAllViews drops the previous ad view before the new one is added.
                    frameLayout.removeAllViews();
                    frameLayout.addView(v);
                }
            });

            // setStartMuted(false) makes video ads start with sound.
            VideoOptions videoOptions = new VideoOptions.Builder()
                    .setStartMuted(false)
                    .build();

            NativeAdOptions adOptions = new NativeAdOptions.Builder()
                    .setVideoOptions(videoOptions)
                    .build();

            builder.withNativeAdOptions(adOptions);

            // Load failures are ignored, and the placeholder keeps whatever it already held.
            AdListener adListener = new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                }
            };

            // loadAd with a default AdRequest starts the request; the listener above runs when an
            // ad arrives.
            builder.withAdListener(adListener).build().loadAd(new AdRequest.Builder().build());

            // Shows the spinner before the first reply arrives. Every reply and failure path later
            // calls stopRefresh.
            startRefresh(refreshLayout);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    isNetworkAvailable();
                }
            }, 15000);

            // onResume() also calls startRefreshTimer. Each start stops any running timer first, so
            // together they leave a single timer.
            startRefreshTimer();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return rootView;
    }

    /**
     * Opens url in whatever app handles ACTION_VIEW for it, and ignores null or empty urls. A null
     * activity, or no app that can handle the link, throws inside the try and is only logged.
     */
    @Override
    public final void openUrl(String url) {
        try {
            if (!TextUtils.isEmpty(url)) if (url.length() > 0) {
                Intent webIntent = new Intent(Intent.ACTION_VIEW);
                webIntent.setData(Uri.parse(url));
                getActivity().startActivity(webIntent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks ConnectivityManager for the active network and returns true only when one exists and
     * reports connected. Both request paths and startRefreshTimer check it before doing any work.
     */
    @Override
    public final boolean isNetworkAvailable() {
        // Returns false whenever getActivity() is null, so callers skip the request.
        if (getActivity() == null) return false;
        ConnectivityManager conMgr = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    /**
     * Starts the one-second polling loop. synchronized makes stop-then-create one step per caller.
     * The loop starts only if the network is up at this moment; otherwise no timer exists until
     * the next call from onResume or onCreateView.
     */
    private synchronized void startRefreshTimer() {
        try {
            refreshCounter = 86;
            if (isNetworkAvailable()) {
                try {
                    // A timer that is still running is stopped before a new one starts
                    stopRefreshTimer();
                    refreshExecutor = Executors.newSingleThreadScheduledExecutor();
                    // scheduleAtFixedRate with initial delay 0 and period 1 fires the first tick
                    // immediately and then one every second, whether or not the previous request
                    // has replied. Several requests can therefore be in flight, and their replies
                    // are applied in the order they arrive.
                    refreshTask = refreshExecutor.scheduleAtFixedRate(new Runnable() {
                        public void run() {
                            // Ticks that find getActivity() null post nothing.
                            if (getActivity() != null) {
                                // The tick itself runs on the executor thread. Views and requests
                                // are touched only inside this runOnUiThread post.
                                getActivity().runOnUiThread(new Runnable() {
                                    public void run() {
                                        try {
                                            // promoCount rises once per tick, before the lifecycle
                                            // and network checks, so it keeps counting seconds
                                            // even when offline. The adN checks compare it against
                                            // their parsed timers.
                                            HomeActivity.promoCount++;

                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                                                if (getActivity() != null) {
                                                    if (getActivity().isDestroyed()) return;
                                                }
                                            } else {
                                                if (getActivity() != null) {
                                                    if (getActivity().isFinishing()) return;
                                                }
                                            }

                                            // Offline ticks send nothing, and the screen keeps its
                                            // last values.
                                            if (isNetworkAvailable()) {
                                                HashMap<String, String> params = new HashMap<>();
                                                params.put("MatchId", HomeActivity.matchId + "");

                                                // Each tick builds the same request as the swipe
                                                // path, with the MatchId parameter read fresh from
                                                // HomeActivity.
                                                createApiService(getString(R.string.Base_Url)).getLiveLine(params).enqueue(new Callback<ArrayList<LiveLineResponse>>() {
                                                    @Override
                                                    public void onResponse(Call<ArrayList<LiveLineResponse>> call, Response<ArrayList<LiveLineResponse>> response) {
                                                        try {
                                                            // Every reply stops the refresh indicator first. The
                                                            // update continues only when response.code() equals
                                                            // 200, and any other value shows the api_error
                                                            // toast. An empty list throws at get(0) and lands in
                                                            // the catch.
                                                            stopRefresh(refreshLayout);
                                                            if (response.code() == 200) {
                                                                ScoreResponse scoreReponse = new Gson().fromJson(response.body().get(0).jsonData, ScoreResponse.class);
                                                                // Both payloads are JSON strings parsed with Gson
                                                                // into ScoreResponse and RunsResponse. When either
                                                                // one is null, nothing else on screen changes.
                                                                if (response.body().get(0).jsonData != null && response.body().get(0).jsonRuns != null) {
                                                                    RunsResponse liveLineResponse = new Gson().fromJson(response.body().get(0).jsonRuns, RunsResponse.class);

                                                                    ScoreDetails details = scoreReponse.scoreDetails;
                                                                    MarketRates rates = liveLineResponse.runs;

                                                                    // This is the same change detection as the swipe
                                                                    // path, and both paths share lastTarget. If a swipe
                                                                    // reply already stored a new score, the next tick
                                                                    // with that score counts as unchanged and does not
                                                                    // blink or speak.
                                                                    if (lastTarget.equalsIgnoreCase("")) {
                                                                        animateBall = true;
                                                                        lastTarget = details.score;
                                                                    } else {
                                                                        lastBall = details.score;

                                                                        if (lastBall.equalsIgnoreCase(lastTarget)) {
                                                                            animateBall = false;
                                                                        } else {
                                                                            animateBall = true;
                                                                            lastTarget = details.score;
                                                                        }
                                                                    }

                                                                    addContentView.setVisibility(View.GONE);

                                                                    if (!details.score.contains("break")) {
                                                                        details.score.contains("time");
                                                                    }
                                                                    if (!details.last6Balls.equalsIgnoreCase("------")) {
                                                                        details.totalBalls.equalsIgnoreCase("00");
                                                                    }

                                                                    if (commentaryView.getText() != null && details.score.length() > 0) {
                                                                        scoreView.setText(details.wicketsA);
                                                                        scoreBView.setText(details.wicketsB);
                                                                        oversView.setText(details.oversA);
                                                                        commentaryView.setText(details.score);
                                                                        teamAView.setText(details.teamAName);
                                                                        teamBView.setText(details.teamBName);
                                                                        newTeamNameView.setText(details.teamAName);

                                                                        // This is the same flag logic as the swipe reply.
                                                                        // Because teamAFlagUrl is shared, a path already
                                                                        // loaded by one path is not reloaded by the other.
                                                                        if (getActivity() != null && !TextUtils.isEmpty(details.teamABanner)) {
                                                                            if (!details.teamABanner.equals(teamAFlagUrl)) {
                                                                                teamAFlagUrl = details.teamABanner;

                                                                                RequestOptions requestOptions = new RequestOptions()
                                                                                        .a(R.drawable.flag_icon)
                                                                                        .d()
                                                                                        .b(R.drawable.flag_icon);

                                                                                Glide.with(context4)
                                                                                        .load(LivelineFragment.this.getString(R.string.TeamImage_Base_Url) + details.teamABanner)
                                                                                        .apply(requestOptions)
                                                                                        .into(flagImageView);
                                                                            }
                                                                        }

                                                                        if (details.last6Balls != null || !TextUtils.isEmpty(details.last6Balls)) {
                                                                            // With fewer entries, for example "1-4", only the
                                                                            // first two text views become "1" and "4"; the third
                                                                            // to sixth keep the values from an earlier reply.
                                                                            String[] balls = details.last6Balls.split("-");
                                                                            if (balls.length > 0) {
                                                                                firstBallScoreView.setText(balls[0].toLowerCase());
                                                                                if (balls.length > 1) secondBallScoreView.setText(balls[1].toLowerCase());
                                                                                if (balls.length > 2) thirdBallScoreView.setText(balls[2].toLowerCase());
                                                                                if (balls.length > 3) fourthBallScoreView.setText(balls[3].toLowerCase());
                                                                                if (balls.length > 4) fifthBallScoreView.setText(balls[4].toLowerCase());
                                                                                if (balls.length > 5) sixthBallScoreView.setText(balls[5].toLowerCase());
                                                                            }
                                                                        }

                                                                        // animateBall comes from the comparison at the top
                                                                        // of this reply, so a tick that repeats the score
                                                                        // clears the blink instead.
                                                                        if (animateBall) {
                                                                            if (blinkAnimation != null) {
                                                                                blinkAnimation.setInterpolator(new DampedOscillatorInterpolator(0.2, 20));
                                                                                commentaryView.startAnimation(blinkAnimation);

                                                                                String scoreVal = details.score;
                                                                                try {
                                                                                    // Speech happens only while HomeActivity.checkBox is
                                                                                    // checked, and "4-4-4" and "6-6-6" are replaced by
                                                                                    // "4 run" and "6 run" first. Any exception here is
                                                                                    // caught so the view updates below still run,
                                                                                    // including speechEngine still being null before onResume()
                                                                                    // has created it.
                                                                                    if (HomeActivity.checkBox.isChecked()) {
                                                                                        if (scoreVal.equalsIgnoreCase("4-4-4")) {
                                                                                            scoreVal = "4 run";
                                                                                        } else if (scoreVal.equalsIgnoreCase("6-6-6")) {
                                                                                            scoreVal = "6 run";
                                                                                        }

                                                                                        TextToSpeech engine = speechEngine;
                                                                                        // A score from "0" to "6" is spoken with " run"
                                                                                        // after it, so "6" becomes "6 run". Other text is
                                                                                        // spoken unchanged. QUEUE_FLUSH interrupts any
                                                                                        // speech from an earlier tick.
                                                                                        if (!details.score.equalsIgnoreCase("0") && !details.score.equalsIgnoreCase("1") && !details.score.equalsIgnoreCase("2") &&
                                                                                                !details.score.equalsIgnoreCase("3") && !details.score.equalsIgnoreCase("4") && !details.score.equalsIgnoreCase("5") &&
                                                                                                !details.score.equalsIgnoreCase("6")) {
                                                                                            engine.speak("" + scoreVal, TextToSpeech.QUEUE_FLUSH, null);
                                                                                        } else
                                                                                            engine.speak(scoreVal + " run", TextToSpeech.QUEUE_FLUSH, null);
                                                                                    }
                                                                                } catch (Exception e) {
                                                                                    e.printStackTrace();
                                                                                }
                                                                            }
                                                                        } else if (blinkAnimation != null) {
                                                                            commentaryView.clearAnimation();
                                                                        }
                                                                    }

                                                                    // teamBFlagUrl holds the teamABanner path last
                                                                    // loaded into teamAImageView, and is compared here
                                                                    // on every tick.
                                                                    if (getActivity() != null && !TextUtils.isEmpty(details.teamABanner)) {
                                                                        if (!details.teamABanner.equals(teamBFlagUrl)) {
                                                                            teamBFlagUrl = details.teamABanner;

                                                                            RequestOptions requestOptions = new RequestOptions()
                                                                                    .a(R.drawable.flag_icon)
                                                                                    .d()
                                                                                    .b(R.drawable.flag_icon);

                                                                            Glide.with(context4)
                                                                                    .load(LivelineFragment.this.getString(R.string.TeamImage_Base_Url) + details.teamABanner)
                                                                                    .apply(requestOptions)
                                                                                    .into(teamAImageView);
                                                                        }
                                                                    }

                                                                    if (getActivity() != null) {
                                                                        // This comparison runs before the title and batsman
                                                                        // updates, so a null teamBBanner leaves those, the
                                                                        // target and the rates unchanged for this tick.
                                                                        if (!details.teamBBanner.equals(teamBImageUrl)) {
                                                                            // update the teamBImage
                                                                            teamBImageUrl = details.teamBBanner;

                                                                            RequestOptions requestOptions = new RequestOptions()
                                                                                    .a(R.drawable.flag_icon)
                                                                                    .d()
                                                                                    .b(R.drawable.flag_icon);

                                                                            Glide.with(context4)
                                                                                    .load(LivelineFragment.this.getString(R.string.TeamImage_Base_Url) + details.teamBBanner)
                                                                                    .apply(requestOptions)
                                                                                    .into(teamBImageView);
                                                                        }
                                                                    }

                                                                    // Example: a title of "T20|Match 5" shows "T20"; the
                                                                    // part after "|" is not displayed.
                                                                    titleView.setText(details.title.substring(0, details.title.indexOf("|")));
                                                                    strikerBatsmanView.setText(details.batsman.substring(0, details.batsman.indexOf("|")));
                                                                    batsmanView.setText(details.batsman.substring(details.batsman.indexOf("|") + 1));

                                                                    // The runs part is the text before "|" in oversB;
                                                                    // the balls part after it is read below.
                                                                    String playerRuns = details.oversB.substring(0, details.oversB.indexOf("|"));
                                                                    if (playerRuns != null && playerRuns.length() > 0) {
                                                                        String[] scores = playerRuns.split(",");
                                                                        if (scores.length > 0) {
                                                                            if (scores[0] != null) nonStrikerRunsView.setText(scores[0]);
                                                                            if (scores.length > 1) strikerRunsView.setText(scores[1]);
                                                                            cardView.setVisibility(View.VISIBLE);
                                                                        } else {
                                                                            cardView.setVisibility(View.GONE);
                                                                        }
                                                                    }

                                                                    String playerBalls = details.oversB.substring(details.oversB.indexOf("|") + 1);
                                                                    if (playerBalls != null && playerBalls.length() > 0) {
                                                                        String[] scores = playerBalls.split(",");
                                                                        if (scores.length > 0) {
                                                                            if (scores[0] != null) nonStrikerBallsView.setText(playerBalls.split(",")[0]);
                                                                            if (scores.length > 1) strikerBallsView.setText(playerBalls.split(",")[1]);
                                                                        }
                                                                    }

                                                                    bowlerTitleView.setText("Bowler");
                                                                    bowlerStatusView.setText(details.bowler);

                                                                    // With totalBalls "00", the target line keeps
                                                                    // whatever an earlier reply put there, whether
                                                                    // visible or hidden.
                                                                    if (details.totalBalls == null) {
                                                                        targetView.setVisibility(View.GONE);
                                                                    } else if (details.totalBalls.equalsIgnoreCase("")) {
                                                                        targetView.setVisibility(View.GONE);
                                                                    } else if (details.totalBalls.equalsIgnoreCase("0")) {
                                                                        targetView.setVisibility(View.GONE);
                                                                    } else if (details.totalBalls.equalsIgnoreCase("00")) {
                                                                        // the target stays as it is
                                                                    } else {
                                                                        targetView.setVisibility(View.VISIBLE);
                                                                        try {
                                                                            // The result is shown as computed, even when it is
                                                                            // zero or negative. Example: scoreB "150/8" and
                                                                            // score "152/4" give 150 - 152 + 1 = -1.
                                                                            int runsToWin = Integer.parseInt(scoreBView.getText().toString().substring(0, scoreBView.getText().toString().indexOf("/"))) -
                                                                                    Integer.parseInt(scoreView.getText().toString().substring(0, scoreView.getText().toString().indexOf("/"))) + 1;
                                                                            int ballsRemaining = Integer.parseInt(details.totalBalls) - (Integer.parseInt(oversView.getText().toString().substring(0,
                                                                                    oversView.getText().toString().indexOf("."))) * 6) -
                                                                                    Integer.parseInt(oversView.getText().toString().substring(oversView.getText().toString().indexOf(".") + 1));
                                                                            targetView.setText(details.teamAName + " needs " + runsToWin + " runs in " + ballsRemaining + " balls to win");
                                                                        } catch (Exception e) {
                                                                            e.printStackTrace();
                                                                        }
                                                                    }

                                                                    // Rates are written on every parsed reply, also when
                                                                    // the score block above was skipped for an empty
                                                                    // score.
                                                                    rateView.setText(rates.rateA);
                                                                    rateeView.setText(rates.rateB);
                                                                    sessionView.setText(rates.sessionA);
                                                                    sessionBView.setText(rates.sessionB);
                                                                    sessionOverView.setText(rates.sessionOver);
                                                                    favView.setText(rates.fav);
                                                                    summaryView.setText(rates.summary.trim());
                                                                    sessionRunXView.setText(rates.runsA);
                                                                    sessionBallXView.setText(rates.runsB);

                                                                    String recentBalls = details.last6Balls;
                                                                    if (recentBalls != null && recentBalls.length() > 0) {
                                                                        String[] balls = recentBalls.split("-");

                                                                        if (getActivity() != null) {
                                                                            if (balls.length > 0) {
                                                                                showBall(balls[0], ball1View, new TextView[] {ball2View, ball3View, ball4View, ball5View, ball6View});
                                                                            }
                                                                            if (balls.length > 1) {
                                                                                showBall(balls[1], ball2View, new TextView[] {ball1View, ball3View, ball4View, ball5View, ball6View});
                                                                            }
                                                                            if (balls.length > 2) {
                                                                                showBall(balls[2], ball3View, new TextView[] {ball2View, ball1View, ball4View, ball5View, ball6View});
                                                                            }
                                                                            if (balls.length > 3) {
                                                                                showBall(balls[3], ball4View, new TextView[] {ball2View, ball3View, ball1View, ball5View, ball6View});
                                                                            }
                                                                            if (balls.length > 4) {
                                                                                showBall(balls[4], ball5View, new TextView[] {ball2View, ball3View, ball4View, ball1View, ball6View});
                                                                            }
                                                                            if (balls.length > 5) {
                                                                                showBall(balls[5], ball6View, new TextView[] {ball2View, ball3View, ball4View, ball5View, ball1View});
                                                                            }
                                                                        }

                                                                    }

                                                                    if (details.bowler.equalsIgnoreCase("0")) {
                                                                        sixBallsLayout.setVisibility(View.GONE);
                                                                        HomeActivity.instance.runOnUiThread(new Runnable() {
                                                                            public void run() {
                                                                            }
                                                                        });
                                                                    } else {
                                                                        sixBallsLayout.setVisibility(View.VISIBLE);
                                                                        HomeActivity.instance.runOnUiThread(new Runnable() {
                                                                            public void run() {
                                                                                if (blinkAnimation2 != null) {
                                                                                    blinkAnimation2.setInterpolator(new DampedOscillatorInterpolator(0.1, 15));
                                                                                }
                                                                            }
                                                                        });
                                                                    }

                                                                    // launchCount and adLoadCount are HomeActivity
                                                                    // statics used by both the swipe and the timer path,
                                                                    // so a popup shown by either one closes the gate for
                                                                    // both.
                                                                    if (details.starsPlad1 != null && details.starsPlad1.trim().equals("1") && details.starsPladShow.trim().equals("1")) {
                                                                        if (HomeActivity.launchCount == 0) {
                                                                            if (details.starsPlPopupShown.equals("1")) {
                                                                                showAlert(details.starsPlPopupText.trim(), details.starsPlRedirectUrl.trim());
                                                                            } else {
                                                                                TextUtils.isEmpty(details.starsPlad1Url);
                                                                            }

                                                                            HomeActivity.launchCount = 1;
                                                                        }
                                                                    }

                                                                    if (HomeActivity.launchCount != 0) HomeActivity.adLoadCount++;

                                                                    if (HomeActivity.adLoadCount == 60) {
                                                                        HomeActivity.launchCount = 0;
                                                                        HomeActivity.adLoadCount = 0;
                                                                    }

                                                                    // Each adN check passes only on the single tick
                                                                    // where promoCount equals the parsed adNTimer. A
                                                                    // timer that is not a number throws
                                                                    // NumberFormatException, caught by the outer catch;
                                                                    // the spinner has already stopped and the rates above
                                                                    // have already been written.
                                                                    if (details.ad1 != null && details.ad1.trim().equals("1") && details.ad1Timer != null
                                                                            && HomeActivity.promoCount == Integer.parseInt(details.ad1Timer.trim())
                                                                            && !TextUtils.isEmpty(details.ad1Url)) {
                                                                        TextUtils.isEmpty(details.ad1RedirectUrl);
                                                                    }

                                                                    if (details.ad2 != null && details.ad2.trim().equals("1") && details.ad2Timer != null
                                                                            && HomeActivity.promoCount == Integer.parseInt(details.ad2Timer.trim())
                                                                            && !TextUtils.isEmpty(details.ad2Url)) {
                                                                        TextUtils.isEmpty(details.ad2RedirectUrl);
                                                                    }

                                                                    if (details.ad3 != null && details.ad3.trim().equals("1") && details.ad3Timer != null
                                                                            && HomeActivity.promoCount == Integer.parseInt(details.ad3Timer.trim())
                                                                            && !TextUtils.isEmpty(details.ad3Url)) {
                                                                        TextUtils.isEmpty(details.ad3RedirectUrl);
                                                                    }
                                                                }
                                                            } else {
                                                                // A server that keeps answering with another status
                                                                // shows this toast on every tick, once a second.
                                                                showToast(context4, LivelineFragment.this.getString(R.string.api_error));
                                                            }

                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    }

                                                    @Override
                                                    public void onFailure(Call<ArrayList<LiveLineResponse>> call, Throwable t) {
                                                        // A failing tick only hides the spinner; the next
                                                        // tick a second later tries again.
                                                        stopRefresh(refreshLayout);
                                                        t.getMessage();
                                                    }
                                                });

                                            }

                                        } catch (Exception e) {
                                            // Exceptions thrown while building or sending the
                                            // request are caught inside the posted runnable, so
                                            // they never reach the executor and later ticks keep
                                            // running.
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            }
                        }
                    }, 0, 1, TimeUnit.SECONDS);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cancels the scheduled task, interrupting it if it is running, and shutdownNow drops any
     * queued tick. Clearing the field lets the next start build a fresh executor, and calling this
     * with no timer does nothing. Ticks already posted to the UI thread are not recalled, so one
     * more request may go out after the stop.
     */
    private void stopRefreshTimer() {
        if (refreshExecutor != null) {
            // refreshTask is assigned in the same step that creates refreshExecutor, so it is
            // expected to be set whenever the executor is.
            refreshTask.cancel(true);
            refreshExecutor.shutdownNow();
            refreshExecutor = null;
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // onDestroyView() also stops the timer, after super.onDestroyView() has run.
        stopRefreshTimer();
    }

    @Override
    public final void onResume() {
        // onResume() starts polling and creates a new speechEngine on every call. onPause() stops both.
        startRefreshTimer();
        // onInit arrives after the constructor has returned, so speechEngine already refers to
        // this engine when the listener uses it.
        speechEngine = new TextToSpeech(getActivity(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status != TextToSpeech.ERROR) {
                    // Locale.UK is requested only after an init that did not report ERROR, and the
                    // result of setLanguage is not checked.
                    speechEngine.setLanguage(Locale.UK);
                }
            }
        });
        super.onResume();
    }

    @Override
    public final void onPause() {
        // This mirrors onResume(): the timer stops and speechEngine is shut down. The field keeps the
        // shut-down engine until onResume() creates a new one.
        stopRefreshTimer();
        if (speechEngine != null) {
            speechEngine.shutdown();
        }
        super.onPause();
    }

    @Override
    public final void onDestroy() {
        // onDestroy() passes the held native ad to destroy(), the same call made when a newer ad replaces it.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }
}
