package net.khirr.android.privacypolicy;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/** Stand-in for the dialog's EUHelper: the EU checks by network country, by SIM country, by time zone. */
public class EUHelper {
    /** EU and EEA countries and the UK, as ISO country codes. */
    private static final List<String> EU = Arrays.asList("at", "be", "bg", "hr", "cy", "cz", "dk",
            "ee", "fi", "fr", "de", "gr", "hu", "ie", "it", "lv", "lt", "lu", "mt", "nl", "pl", "pt",
            "ro", "sk", "si", "es", "se", "gb", "is", "li", "no");

    /** The network's country is in the list. */
    public static boolean isEuByNetwork(Context context) {
        TelephonyManager phone = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return phone != null && inEu(phone.getNetworkCountryIso());
    }

    /** The SIM's country is in the list. */
    public static boolean isEuBySim(Context context) {
        TelephonyManager phone = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return phone != null && inEu(phone.getSimCountryIso());
    }

    /** The default time zone is a European one. */
    public static boolean isEuByZoneId() {
        return TimeZone.getDefault().getID().startsWith("Europe/");
    }

    private static boolean inEu(String country) {
        return country != null && EU.contains(country.toLowerCase(Locale.ROOT));
    }
}
