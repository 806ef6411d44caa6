/*
 * Decides from the rating preferences whether the prompt is due and, if so, shows an AlertDialog
 * whose buttons store the choice, open the store on "rate" and pass the button to
 * options.listener.
 */
package com.erish.andialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for Andialog, the rate-this-app prompt: a dialog shown once the app has been launched
 * launchTimes times and installed installDate days ago; "later" puts it off for remindInterval days, "no thanks" and "rate" for good.
 */
public class Andialog {
    private static Andialog instance;
    public Context context;
    public DialogOptions options = new DialogOptions();
    /** days since install before the prompt shows */
    public int installDate;
    /** launches before the prompt shows */
    public int launchTimes;
    /** days "later" puts the prompt off */
    public int remindInterval;

    public static Andialog with(Context context) {
        if (instance == null) {
            instance = new Andialog();
        }
        instance.context = context;
        return instance;
    }

    /** Shows the prompt if its conditions are met; tells whether it did. */
    public static boolean showRateDialogIfMeetsConditions(Activity activity) {
        Andialog rate = with(activity);
        SharedPreferences prefs = PreferenceHelper.getPreferences(activity);
        // A missing install or remind date reads as 0, so daysSince counts from the Unix epoch and
        // that condition passes; "later" stores the current time, putting the prompt off
        // remindInterval days.
        boolean due = prefs.getBoolean(PreferenceHelper.SHOW_DIALOG, true)
                && PreferenceHelper.getLaunchTimes(activity) >= rate.launchTimes
                && daysSince(prefs.getLong(PreferenceHelper.INSTALL_DATE, 0L)) >= rate.installDate
                && daysSince(prefs.getLong(PreferenceHelper.REMIND_DATE, 0L)) >= rate.remindInterval;
        if (due && !activity.isFinishing()) {
            rate.showRateDialog(activity);
            return true;
        }
        return false;
    }

    private static long daysSince(long time) {
        return TimeUnit.MILLISECONDS.toDays(new Date().getTime() - time);
    }

    private void showRateDialog(final Activity activity) {
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                SharedPreferences.Editor editor = PreferenceHelper.getPreferencesEditor(activity);
                if (which == DialogInterface.BUTTON_NEUTRAL) {
                    editor.putLong(PreferenceHelper.REMIND_DATE, new Date().getTime());
                } else {
                    editor.putBoolean(PreferenceHelper.SHOW_DIALOG, false);
                }
                editor.apply();
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    openStore(activity);
                }
                if (options.listener != null) {
                    options.listener.onClickButton(which);
                }
            }
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("Rate this app")
                .setMessage("If you enjoy using this app, would you mind taking a moment to rate it?")
                .setPositiveButton("Rate it now", listener)
                .setNegativeButton("No, thanks", listener);
        if (options.showNeutralButton) {
            builder.setNeutralButton("Later", listener);
        }
        builder.show();
    }

    private static void openStore(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        }
    }
}
