package com.b.a;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for the rating prompt's preferences (file andialog_rate_pref_file): install date,
 * launch count, the date "later" was pressed and whether the prompt may still show.
 */
public final class f {
    static final String INSTALL_DATE = "andialog_rate_install_date";
    static final String LAUNCH_TIMES = "andialog_rate_launch_times";
    static final String REMIND_DATE = "andialog_rate_remind_date";
    static final String SHOW_DIALOG = "andialog_rate_show_dialog";

    static SharedPreferences b(Context context) {
        return context.getSharedPreferences("andialog_rate_pref_file", Context.MODE_PRIVATE);
    }

    public static SharedPreferences.Editor a(Context context) {
        return b(context).edit();
    }

    /** The stored launch count. */
    public static int d(Context context) {
        return b(context).getInt(LAUNCH_TIMES, 0);
    }
}
