package com.erish.andialog;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for Andialog's PreferenceHelper: the rating prompt's preferences (file andialog_rate_pref_file): install date,
 * launch count, the date "later" was pressed and whether the prompt may still show.
 */
public final class PreferenceHelper {
    static final String INSTALL_DATE = "andialog_rate_install_date";
    static final String LAUNCH_TIMES = "andialog_rate_launch_times";
    static final String REMIND_DATE = "andialog_rate_remind_date";
    static final String SHOW_DIALOG = "andialog_rate_show_dialog";

    static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("andialog_rate_pref_file", Context.MODE_PRIVATE);
    }

    public static SharedPreferences.Editor getPreferencesEditor(Context context) {
        return getPreferences(context).edit();
    }

    /** The stored launch count. */
    public static int getLaunchTimes(Context context) {
        return getPreferences(context).getInt(LAUNCH_TIMES, 0);
    }
}
