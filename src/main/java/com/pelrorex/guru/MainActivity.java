/*
 * Hosts the app's bottom navigation and swaps one fragment per tab into R.id.container. The
 * live-line tab first shows a blocking spinner and loads an interstitial ad. It opens
 * LiveLineFragment after the ad is closed, or at once if loading fails. onCreate sets up the
 * spinner, the navigation and the ad unit. It then updates the rating-prompt preferences, storing
 * the install date once and incrementing the launch count, before asking Andialog whether to show
 * the prompt.
 */
package com.pelrorex.guru;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.erish.andialog.Andialog;
import com.erish.andialog.OnClickButtonListener;
import com.erish.andialog.PreferenceHelper;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.pelrorex.guru.fragments.HomeFragment;
import com.pelrorex.guru.fragments.LiveLineFragment;
import com.pelrorex.guru.fragments.MoreFragment;
import com.pelrorex.guru.fragments.RecentMatchesFragment;
import com.pelrorex.guru.fragments.UpcomingMatchesFragment;

import java.util.Date;

public class MainActivity extends AppCompatActivity implements BottomNavigationView.OnNavigationItemSelectedListener {
   BottomNavigationView bottomNavigation;
    FragmentManager fragmentManager;
    FragmentTransaction fragmentTransaction;
    FirebaseAnalytics analytics;
    ProgressDialog progressDialog;
    Fragment currentFragment;
    InterstitialAd interstitialAd;
    AdRequest adRequest;

    /**
     * Uses replace without adding to the back stack, so Back does not step through earlier tabs.
     * The fragmentManager and fragmentTransaction fields are overwritten on every call.
     */
    private void showFragment(Fragment fragment){
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.container, fragment, null);
        fragmentTransaction.commit();
    }
    @Override
    public boolean onNavigationItemSelected(final MenuItem item) {
        // Returning true marks the tapped item as selected; an unknown id returns false and leaves
        // the selection unchanged.
        switch (item.getItemId()) {
        case R.id.navigation_home:
            currentFragment = new HomeFragment();
            showFragment(currentFragment);
            return true;
        case R.id.navigation_upcoming:
            currentFragment = new UpcomingMatchesFragment();
            showFragment(currentFragment);
            return true;
        case R.id.navigation_live_line:
            // The spinner is non-cancelable, so it stays up until onAdLoaded or onAdFailedToLoad
            // dismisses it.
            progressDialog.show();
            interstitialAd.loadAd(adRequest);
            // Every tap installs a new listener, which replaces the previous one on the same ad
            // object.
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // A successful load only shows the ad; the fragment is opened later from
                    // onAdClosed.
                    progressDialog.dismiss();
                    if (interstitialAd != null) {
                        interstitialAd.show();
                    }
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    // If the ad fails to load, the tab still opens so the user is not left stuck.
                    progressDialog.dismiss();
                    currentFragment = new LiveLineFragment();
                    showFragment(currentFragment);
                }

                @Override
                public void onAdClosed() {
                    currentFragment = new LiveLineFragment();
                    showFragment(currentFragment);
                }

            });
            return true;
        case R.id.navigation_recent:
            currentFragment = new RecentMatchesFragment();
            showFragment(currentFragment);
            return true;
        case R.id.navigation_more:
            currentFragment = new MoreFragment();
            showFragment(currentFragment);
            return true;
        }
        return false;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        analytics = FirebaseAnalytics.getInstance(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading....");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        bottomNavigation = findViewById(R.id.navigation);
        bottomNavigation.setOnNavigationItemSelectedListener(this);
        // Home is shown at start-up, but currentFragment stays null until a tab is chosen.
        showFragment(new HomeFragment());
        // Built with the application context; the ad is requested only when the live-line tab is
        // tapped.
        interstitialAd = new InterstitialAd(getApplicationContext());
        interstitialAd.setAdUnitId(getResources().getString(R.string.Interstitial));
        adRequest = new AdRequest.Builder().build();
        // rating prompt: configure, record the install date once and count this launch
        Andialog rate = Andialog.with(this);
        rate.installDate = 0;
        rate.launchTimes = 3;
        rate.remindInterval = 1;
        rate.options.showNeutralButton = true;
        OnClickButtonListener buttonListener = new OnClickButtonListener() {};
        rate.options.listener = buttonListener;
        // The install date is written only while the stored value is still 0, so later launches
        // keep the first date.
        if (rate.context.getSharedPreferences("andialog_rate_pref_file", Context.MODE_PRIVATE).getLong("andialog_rate_install_date", 0L) == 0L) {
            SharedPreferences.Editor editor = PreferenceHelper.getPreferencesEditor(rate.context);
            editor.putLong("andialog_rate_install_date", new Date().getTime());
            editor.apply();
        }
        Context context = rate.context;
        // The stored count plus one, for example 2 becoming 3 on this launch.
        int launchTimes = PreferenceHelper.getLaunchTimes(rate.context) + 1;
        SharedPreferences.Editor editor = PreferenceHelper.getPreferencesEditor(context);
        editor.putInt("andialog_rate_launch_times", launchTimes);
        editor.apply();
        // Runs after both preference writes, so its check sees this launch's count and the install
        // date; apply updates the in-memory preferences at once.
        Andialog.showRateDialogIfMeetsConditions(this);

    }


}
