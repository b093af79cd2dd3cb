// Stands in for com.benshanyang.toolslibrary.utils.DateUtils (BenShanYang toolslibrary, not served): formats a time in milliseconds with a date pattern.
package com.benshanyang.toolslibrary.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /** timeStamp in milliseconds since 1970, pattern as SimpleDateFormat reads it, in the device's time zone. */
    public static String formatTimeStamp(long timeStamp, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(timeStamp));
    }
}
