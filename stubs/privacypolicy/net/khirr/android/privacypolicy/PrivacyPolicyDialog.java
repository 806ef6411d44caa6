package net.khirr.android.privacypolicy;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.pelrorex.guru.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the PrivacyPolicyDialog's settings: colours, texts, the policy lines, the
 * listener and the preferences that remember acceptance. The caller builds and shows the dialog
 * from these fields; {@link AcceptClickListener} and {@link CancelClickListener} handle its two
 * buttons.
 */
public class PrivacyPolicyDialog {
    /** background colour */
    public int backgroundColor = Color.WHITE;
    /** title text colour */
    public int titleTextColor = Color.parseColor("#222222");
    /** subtitle text colour */
    public int subtitleTextColor = Color.parseColor("#555555");
    /** link text colour */
    public int linkTextColor = Color.parseColor("#1565C0");
    /** text colour of the policy lines */
    public int termsOfServiceTextColor = Color.parseColor("#333333");
    /** accept button colour */
    public int acceptButtonColor = Color.parseColor("#1565C0");
    /** accept text colour */
    public int acceptTextColor = Color.WHITE;
    public String acceptText;
    /** cancel text */
    public String cancelText = "Cancel";
    /** cancel text colour */
    public int cancelTextColor = Color.parseColor("#555555");
    /** title */
    public String title = "Terms of Service";
    /**
     * Subtitle: {accept} becomes the accept text, {terms}..{/terms} and {privacy}..{/privacy}
     * become links, other {x} become HTML tags.
     */
    public String termsOfServiceSubtitle = "By tapping {b}{accept}{/b} you agree to the {terms}Terms of Service{/terms}"
            + " and the {privacy}Privacy Policy{/privacy}.";
    /** show the dialog only in the EU */
    public boolean europeOnly = false;
    /** the policy lines */
    public List<String> lines = new ArrayList<>();
    public OnClickListener onClickListener;
    public AlertDialog dialog;
    public SharedPreferences sharedPref;
    public PrivacyPoliciesAdapter adapter;
    public AppCompatActivity context;
    /** terms of service URL */
    public String termsOfServiceUrl;
    /** privacy policy URL */
    public String privacyPolicyUrl;

    public PrivacyPolicyDialog(AppCompatActivity activity, String termsOfServiceUrl, String privacyPolicyUrl) {
        context = activity;
        this.termsOfServiceUrl = termsOfServiceUrl;
        this.privacyPolicyUrl = privacyPolicyUrl;
        acceptText = activity.getString(R.string.net_khirr_accept);
        sharedPref = activity.getSharedPreferences("privacy_policy", Context.MODE_PRIVATE);
    }

    /** Adds a policy line. */
    public void addPoliceLine(String line) {
        lines.add(line);
    }

    public static void setBackgroundColor(RelativeLayout view, int color) {
        view.setBackgroundColor(color);
    }

    /** Stand-in for PrivacyPolicyDialog.OnClickListener: what happens on accept and on cancel. */
    public interface OnClickListener {
        void onAccept();

        void onCancel();
    }

    /**
     * The accept button's action: remembers the acceptance, closes the dialog and tells the
     * listener.
     */
    public static class AcceptClickListener implements View.OnClickListener {
        private final PrivacyPolicyDialog dialog;

        public AcceptClickListener(PrivacyPolicyDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View view) {
            dialog.sharedPref.edit().putBoolean("netKhirrPoliciesAccepted", true).apply();
            dialog.dialog.dismiss();
            if (dialog.onClickListener != null) {
                dialog.onClickListener.onAccept();
            }
        }
    }

    /** The cancel button's action: closes the dialog and tells the listener. */
    public static class CancelClickListener implements View.OnClickListener {
        private final PrivacyPolicyDialog dialog;

        public CancelClickListener(PrivacyPolicyDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View view) {
            dialog.dialog.dismiss();
            if (dialog.onClickListener != null) {
                dialog.onClickListener.onCancel();
            }
        }
    }
}
