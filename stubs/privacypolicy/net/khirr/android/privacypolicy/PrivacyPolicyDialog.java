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
    public int a = Color.WHITE;
    /** title text colour */
    public int b_4 = Color.parseColor("#222222");
    /** subtitle text colour */
    public int c_4 = Color.parseColor("#555555");
    /** link text colour */
    public int d = Color.parseColor("#1565C0");
    /** text colour of the policy lines */
    public int e = Color.parseColor("#333333");
    /** accept button colour */
    public int f = Color.parseColor("#1565C0");
    /** accept text colour */
    public int g = Color.WHITE;
    public String h;
    /** cancel text */
    public String i = "Cancel";
    /** cancel text colour */
    public int j = Color.parseColor("#555555");
    /** title */
    public String k = "Terms of Service";
    /**
     * Subtitle: {accept} becomes the accept text, {terms}..{/terms} and {privacy}..{/privacy}
     * become links, other {x} become HTML tags.
     */
    public String l = "By tapping {b}{accept}{/b} you agree to the {terms}Terms of Service{/terms}"
            + " and the {privacy}Privacy Policy{/privacy}.";
    /** show the dialog only in the EU */
    public boolean m = false;
    /** the policy lines */
    public List<String> n = new ArrayList<>();
    public OnClickListener o;
    public AlertDialog p;
    public SharedPreferences q;
    public PrivacyPoliciesAdapter r;
    public AppCompatActivity s;
    /** terms of service URL */
    public String t;
    /** privacy policy URL */
    public String u;

    public PrivacyPolicyDialog(AppCompatActivity activity, String termsOfServiceUrl, String privacyPolicyUrl) {
        s = activity;
        t = termsOfServiceUrl;
        u = privacyPolicyUrl;
        h = activity.getString(R.string.net_khirr_accept);
        q = activity.getSharedPreferences("privacy_policy", Context.MODE_PRIVATE);
    }

    /** Adds a policy line. */
    public void a(String line) {
        n.add(line);
    }

    public static void setBackgroundColor(RelativeLayout view, int color) {
        view.setBackgroundColor(color);
    }

    /** Stand-in for PrivacyPolicyDialog.OnClickListener: what happens on accept (a) and on cancel (b). */
    public interface OnClickListener {
        void a();

        void b();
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
            dialog.q.edit().putBoolean("netKhirrPoliciesAccepted", true).apply();
            dialog.p.dismiss();
            if (dialog.o != null) {
                dialog.o.a();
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
            dialog.p.dismiss();
            if (dialog.o != null) {
                dialog.o.b();
            }
        }
    }
}
