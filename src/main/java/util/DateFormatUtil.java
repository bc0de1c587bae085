/*
 * Turns millisecond times into text through utilcodex's TimeUtils, either by a pattern string or
 * by a ready DateFormat, and also hands out the DateFormat that TimeUtils keeps for a pattern.
 */
package util;

import com.blankj.utilcode.util.TimeUtils;

import java.text.DateFormat;

/**
 * Millisecond times as text.
 */
public class DateFormatUtil {

    public static String formatMillis(long millis, String pattern) {
        return TimeUtils.millis2String(millis, pattern);
    }

    public static String formatMillis(long millis, DateFormat format) {
        return TimeUtils.millis2String(millis, format);
    }

    public static DateFormat getDateFormat(String pattern) {
        return TimeUtils.getSafeDateFormat(pattern);
    }
}
