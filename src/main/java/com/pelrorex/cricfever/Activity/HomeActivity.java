/*
 * Hosts the match screens: a bottom navigation bar swaps one fragment at a time into
 * main_container, starting with the Liveline screen. onCreate publishes the activity, the checkbox
 * and the match id through static fields. It then reads the ad ids from the app's shared
 * preferences, or writes the default set when no APP_ID is stored. Finally it shows either a
 * banner ad or a promotion text, chosen by the "promotion" extra of the launching intent. matchId
 * comes from the "match_id" int extra, so a missing extra gives the string "0".
 */
package com.pelrorex.cricfever.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pelrorex.cricfever.tabs.playingxi.BaseFragment;
import com.pelrorex.cricfever.tabs.playingxi.LivelineFragment;
import com.pelrorex.cricfever.tabs.playingxi.MatchStatsFragment;
import com.pelrorex.cricfever.tabs.playingxi.PlayingXiFragment;
import com.pelrorex.cricfever.tabs.playingxi.UpcomingMatchFragment;
import com.pelrorex.cricfever.utility.NonSwipeableViewPager;
import com.pelrorex.guru.R;
import com.pelrorex.guru.utility.App;

import java.util.List;
import java.util.Vector;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

public class HomeActivity extends AppCompatActivity implements BottomNavigationView.OnNavigationItemSelectedListener {
    private NonSwipeableViewPager viewPager;
    public BottomNavigationView bottomNavigation;
    /**
     * Reset to 0 in onCreate each time the activity is created.
     */
    public static int tabIndex;
    public static String matchId = "6054";
    public static Activity instance;
    public int selectedItemId = 0;
    private SharedPreferences preferences;
    private String appId;
    private String bannerAdUnitId;
    private String interstitialAdUnitId;
    public List<Fragment> fragments = new Vector<Fragment>();
    @SuppressLint("StaticFieldLeak")
    public static CheckBox checkBox;
    private ScheduledExecutorService scheduler;
    private ScheduledFuture<?> scheduledTask;
    public static int adLoadCount = 0;
    public static int launchCount = 0;
    public static int promoCount = 0;

    /**
     * Replaces whatever sits in main_container with the given fragment under the given tag. For
     * null it returns false without starting a transaction. onNavigationItemSelected returns this
     * result, so false means the tapped item is not shown as selected.
     */
    private boolean showFragment(Fragment fragment,String tag) {
        if (fragment == null) {
            return false;
        } else {
            this.getSupportFragmentManager().beginTransaction().replace(R.id.main_container, fragment,tag).commit();
            return true;
        }
    }

    /**
     * Sets the three ad id fields and stores them under APP_ID, BANNER and INTER_4. apply writes
     * them in the background, so a read right after sees the editor's values through the same
     * preferences object. onCreate calls this only when no non-empty APP_ID is stored.
     */
    private void saveAdIds() {
        this.appId = "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX";
        this.bannerAdUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
        this.interstitialAdUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/YYYYYYYYYY";
        @SuppressLint("CommitPrefEdits") SharedPreferences.Editor e = this.preferences.edit();
        e.putString("APP_ID", this.appId);
        e.putString("BANNER", this.bannerAdUnitId);
        e.putString("INTER_4", this.interstitialAdUnitId);
        e.apply();
    }

    /**
     * Each of the four known menu ids builds a fresh fragment with a matching tag and records the
     * id in selectedItemId. An unknown id leaves fragment null, so showFragment returns false and
     * selectedItemId keeps its old value. Because a new instance is created on every tap, the
     * screen being left is replaced rather than reused.
     */
    @Override
    public final boolean onNavigationItemSelected(@NonNull MenuItem item) {
        String tag=null;
        BaseFragment fragment= null;
        switch(item.getItemId()) {
            case R.id.navigation_home:
                this.selectedItemId = item.getItemId();
                fragment=new LivelineFragment();
                tag="LivelineFragment";
                break;
            case R.id.navigation_playing11:
                this.selectedItemId = item.getItemId();
                fragment=new PlayingXiFragment();
                tag="PlayingXiFragment";
                break;
            case R.id.navigation_stats:
                this.selectedItemId = item.getItemId();
                fragment=new MatchStatsFragment();
                tag="MatchStatsFragment";
                break;
            // The last case has no break, but nothing follows it, so there is no fall-through.
            case R.id.navigation_upcoming:
                this.selectedItemId = item.getItemId();
                fragment=new UpcomingMatchFragment();
                tag="UpcomingMatchFragment";
        }

        return this.showFragment(fragment,tag);
    }



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_home_new);
        instance = this;
        // keep the screen on
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        Toolbar toolbar = this.findViewById(R.id.toolbar);
        TextView toolbar_title = findViewById(R.id.toolbar_title);
        toolbar_title.setText(R.string.app_name);
        toolbar.setTitle("");
        this.setSupportActionBar((Toolbar)toolbar);
        // Shows the same screen that the navigation_home case builds, so the first screen matches
        // the default tab before any tap.
        showFragment(new LivelineFragment(), "LivelineFragment");
        this.bottomNavigation = this.findViewById(R.id.navigation);
        this.bottomNavigation.setOnNavigationItemSelectedListener(this);
        checkBox= findViewById(R.id.checkbox);
        HomeActivity.tabIndex = 0;
        this.viewPager = this.findViewById(R.id.container);
        // Fills the list with eight entries: each of the four screens first by its constructor,
        // then again through Fragment.instantiate.
        this.fragments.clear();
        this.fragments.add(new LivelineFragment());
        this.fragments.add(new PlayingXiFragment());
        this.fragments.add(new UpcomingMatchFragment());
        this.fragments.add(new MatchStatsFragment());
        this.fragments.add(Fragment.instantiate(this,LivelineFragment.class.getName()));
        this.fragments.add(Fragment.instantiate(this,PlayingXiFragment.class.getName()));
        this.fragments.add(Fragment.instantiate(this,UpcomingMatchFragment.class.getName()));
        this.fragments.add(Fragment.instantiate(this,MatchStatsFragment.class.getName()));
        this.preferences = App.getInstance().preferences;
        // An empty or missing APP_ID counts as "not stored", so the defaults are written on the
        // first run.
        if (this.preferences != null && !TextUtils.isEmpty(this.preferences.getString("APP_ID", ""))) {
            this.appId = this.preferences.getString("APP_ID", "");
            String footerAds = this.preferences.getString("starMainfooter", "");
            if (TextUtils.isEmpty(footerAds)) {
            }
        } else {
            this.saveAdIds();
        }
        // getIntExtra falls back to 0, so matchId is never null; without the extra it becomes "0".
        matchId = String.valueOf(getIntent().getIntExtra("match_id",0));
        // A missing or zero "promotion" extra selects the banner ad; any other value shows the
        // promotion text and icon instead.
        if(getIntent().getIntExtra("promotion",0)==0){
            final AdView adView = new AdView(this);
            AdSize adSize = AdSize.SMART_BANNER;
            adView.setAdSize(adSize);
            // The unit id comes from the R.string.Banner resource, not from the bannerAdUnitId
            // field saved above.
            adView.setAdUnitId(getResources().getString(R.string.Banner));
            FrameLayout adv = findViewById(R.id.adView);
            adv.addView(adView);
            final AdRequest adRequest = new AdRequest.Builder().build();
            // onCreate already runs on the UI thread, so runOnUiThread executes this at once. Size
            // and unit id were both set just above, so the load goes ahead.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (adView.getAdSize() != null || adView.getAdUnitId() != null) {
                        adView.loadAd(adRequest);
                    }
                }
            });
        }else{
            TextView promoText =findViewById(R.id.txt_promo_text);
            ImageView adsIcon =findViewById(R.id.img_ads_icon);
            promoText.setVisibility(View.VISIBLE);
            adsIcon.setVisibility(View.VISIBLE);
            String promotionText=getIntent().getStringExtra("promotion_text");
            promoText.setText(promotionText);
            promoText.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                  // The link is read from the intent at click time, and ACTION_VIEW lets the
                  // system pick the app that opens it.
                  String promotionLink= getIntent().getStringExtra("promotion_link");
                    Intent intent=new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(promotionLink));
                    startActivity(intent);
                }
            });
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        // When a scheduler exists, its task is cancelled with interruption. The reference is then
        // cleared, so a second onStop skips this block.
        if (scheduler != null) {
            scheduledTask.cancel(true);
            scheduler = null;
        }

    }
}
