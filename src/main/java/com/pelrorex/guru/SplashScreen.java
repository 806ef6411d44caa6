/*
 * Splash screen that shows a terms dialog before the app opens. Accepting now, or having accepted
 * before, opens MainActivity after splashDelayMillis and closes this screen; cancelling only
 * closes it. The dialog is also skipped when europeOnly is set and none of the EU checks match.
 * Otherwise the dialog is built by hand from the library's layout, with colours, title, a subtitle
 * whose placeholders become HTML links, accept and cancel handlers, and a list of the policy
 * lines.
 */
package com.pelrorex.guru;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import net.khirr.android.privacypolicy.EUHelper;
import net.khirr.android.privacypolicy.PrivacyPoliciesAdapter;
import net.khirr.android.privacypolicy.PrivacyPolicyDialog;

import com.google.firebase.FirebaseApp;

import java.util.List;

public class SplashScreen extends AppCompatActivity {
    public static String TAG="SplashScreen";
    /**
     * Milliseconds between acceptance and the start of MainActivity; the value is read when
     * onAccept runs.
     */
    public int splashDelayMillis = 3000;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Firebase is initialised before any other work on this screen.
        FirebaseApp.initializeApp(SplashScreen.this);
        PrivacyPolicyDialog terms = new PrivacyPolicyDialog(this, "", "");
        terms.addPoliceLine("In order to use some features or Services, you must first agree to the Terms. You may not use these features or Services if you do not accept the Terms.");
        terms.addPoliceLine("Users agree to abide by these Terms and Conditions and all other rules, regulations and terms of use of the App.");
        terms.addPoliceLine("In the event User does not abide by these Terms and Conditions and all other rules, regulations and terms of use, Cricket may, at its sole and absolute discretion, take necessary remedial action, including but not limited to:\n\n" +
                "    restricting, suspending, or terminating any User's access to all or any part of Cricket Services");
        // onAccept() opens MainActivity after the delay. onCancel() closes this screen without continuing.
        terms.onClickListener = new PrivacyPolicyDialog.OnClickListener() {

            @Override
            public final void onAccept() {
                // The Handler is bound to this thread's looper, so the start runs on the main
                // thread 3000 ms later. finish() removes the splash, so Back from MainActivity
                // does not return here.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        startActivity(new Intent(SplashScreen.this, MainActivity.class));
                        finish();
                    }
                }, splashDelayMillis);
            }

            @Override
            public final void onCancel() {
                finish();
            }
        };
        // title text colour
        terms.titleTextColor = Color.parseColor("#222222");
        // accept button background colour
        terms.acceptButtonColor = ContextCompat.getColor(this, R.color.colorAccent);
        // policies already accepted: continue without the dialog
        if (terms.sharedPref.getBoolean("netKhirrPoliciesAccepted", false)) {
            // The early return skips building the dialog, while onAccept still schedules the
            // delayed start.
            PrivacyPolicyDialog.OnClickListener listener = terms.onClickListener;
            if (listener != null) {
                listener.onAccept();
            }
            return;
        }
        // The EU checks run only when europeOnly is set; otherwise the dialog is always shown to
        // users who have not accepted.
        if (terms.europeOnly) {
            Context context = terms.context;
            // none of the checks apply: continue without the dialog
            if (!EUHelper.isEuByNetwork(context) && !EUHelper.isEuBySim(context) && !EUHelper.isEuByZoneId()) {
                PrivacyPolicyDialog.OnClickListener listener = terms.onClickListener;
                if (listener != null) {
                    listener.onAccept();
                }
                return;
            }
        }
        // This rebuilds the library's dialog from its own layout so the custom colours above can
        // be applied.
        AlertDialog.Builder builder = new AlertDialog.Builder(terms.context);
        View layout = terms.context.getLayoutInflater().inflate(R.layout.net_khirr_dialog_privacy_policies, null);
        ((RelativeLayout) layout.findViewById(R.id.container)).setBackgroundColor(terms.backgroundColor);
        TextView titleView = (TextView) layout.findViewById(R.id.termsOfServiceTitle);
        titleView.setText(terms.title);
        ((TextView) layout.findViewById(R.id.termsOfServiceTitle)).setTextColor(terms.titleTextColor);
        TextView subtitleView = (TextView) layout.findViewById(R.id.termsOfServiceSubtitleTextView);
        String subtitle = terms.termsOfServiceSubtitle;
        String acceptText = terms.context.getString(R.string.net_khirr_accept);
        // turn the {placeholder} markup of the subtitle into HTML links
        String body = subtitle.replace("{accept}", acceptText)
                .replace("{privacy}", "<a href=\"" + terms.privacyPolicyUrl + "\">")
                .replace("{/privacy}", "</a>")
                .replace("{terms}", "<a href=\"" + terms.termsOfServiceUrl + "\">")
                .replace("{/terms}", "</a>")
                .replace("{", "<")
                .replace("}", ">");
        Spanned spanned;
        // FROM_HTML_MODE_LEGACY exists only from API 24; older devices use the single-argument
        // form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            spanned = Html.fromHtml(body, Html.FROM_HTML_MODE_LEGACY);
        } else {
            spanned = Html.fromHtml(body);
        }
        subtitleView.setText(spanned);
        TextView linkView = (TextView) layout.findViewById(R.id.termsOfServiceSubtitleTextView);
        // Without LinkMovementMethod, the anchors would render but could not be tapped.
        linkView.setMovementMethod(LinkMovementMethod.getInstance());
        ((TextView) layout.findViewById(R.id.termsOfServiceSubtitleTextView)).setLinkTextColor(terms.linkTextColor);
        ((TextView) layout.findViewById(R.id.termsOfServiceSubtitleTextView)).setTextColor(terms.subtitleTextColor);
        ((TextView) layout.findViewById(R.id.acceptTextView)).setTextColor(terms.acceptTextColor);
        PrivacyPolicyDialog.setBackgroundColor((RelativeLayout) layout.findViewById(R.id.acceptButton), terms.acceptButtonColor);
        TextView acceptView = (TextView) layout.findViewById(R.id.acceptTextView);
        acceptView.setText(terms.acceptText);
        TextView cancelView = (TextView) layout.findViewById(R.id.cancelTextView);
        cancelView.setText(terms.cancelText);
        ((TextView) layout.findViewById(R.id.cancelTextView)).setTextColor(terms.cancelTextColor);
        ((RelativeLayout) layout.findViewById(R.id.acceptButton))
                .setOnClickListener(new PrivacyPolicyDialog.AcceptClickListener(terms));
        ((RelativeLayout) layout.findViewById(R.id.cancelButton))
                .setOnClickListener(new PrivacyPolicyDialog.CancelClickListener(terms));
        RecyclerView policiesView = (RecyclerView) layout.findViewById(R.id.policiesRecyclerView);
        policiesView.setLayoutManager(new LinearLayoutManager());
        terms.adapter = new PrivacyPoliciesAdapter(terms.termsOfServiceTextColor);
        RecyclerView adapterView = (RecyclerView) layout.findViewById(R.id.policiesRecyclerView);
        adapterView.setAdapter(terms.adapter);
        PrivacyPoliciesAdapter adapter = terms.adapter;
        // Clearing first makes the adapter hold exactly the entries of terms.lines, with nothing
        // duplicated.
        if (adapter != null) {
            List<String> items = terms.lines;
            adapter.dataSet.clear();
            adapter.dataSet.addAll(items);
        }
        builder.setView(layout);
        // Non-cancelable, so Back and outside taps do not dismiss the dialog; only the accept or
        // cancel button closes it.
        builder.setCancelable(false);
        // show() creates and displays the dialog. The returned instance is kept in terms.dialog.
        terms.dialog = builder.show();
    }
}
