/*
 * Converts a date string between two SimpleDateFormat patterns, returning an empty string for
 * empty or unparseable input.
 */
package com.pelrorex.guru.utility;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public  final class DateUtils {


    public static String formatDate(String dateStr, String iFormat, String oFormat) {
        if (dateStr.isEmpty()) {
            return "";
        }
        try {

            DateFormat inputFormat = new SimpleDateFormat(iFormat, Locale.ENGLISH);
            // Output uses the default locale, so month and day names follow the device language.
            DateFormat ouputFormat = new SimpleDateFormat(oFormat);

            Date date = null;
            try {
                date = inputFormat.parse(dateStr);
            } catch (Exception e) {
            }

            // If parsing failed, date is null, format throws, and the outer catch returns "".
            return ouputFormat.format(date);

        } catch (Exception e) {
            return "";
        }
    }

}
