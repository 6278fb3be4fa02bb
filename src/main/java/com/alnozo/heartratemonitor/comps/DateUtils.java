/*
 * Converts between the "yyyy-MM-dd HH:mm" text stored for each measurement and the labels shown on
 * screen, and computes week numbers. Each converter parses its input with one pattern and formats
 * it with another. On a ParseException the stack trace is printed and an empty string is returned.
 * The TYPE constants choose the period in HistoryRepository.getAveragesByPeriod.
 */
package com.alnozo.heartratemonitor.comps;

import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    private static final String TAG = DateUtils.class.getSimpleName();
    /**
     * Period selectors compared by value in HistoryRepository.getAveragesByPeriod; any other value
     * matches none of its branches.
     */
    public static int TYPE_DAY = 0;
    public static int TYPE_WEEK = 1;
    public static int TYPE_MONTH = 2;
    public static int TYPE_YEAR = 3;

    /**
     * Rewrites a stored value as month/day/two-digit year with a 12-hour clock, so a time of 14:05
     * comes out as 02:05 PM.
     */
    public static String formatUsDateTime(String storedDate) {
        String dt = "";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date = new Date();

        try {
            // When parsing fails, dt stays empty; the Date assigned before the try never reaches
            // the output.
            date = sdf.parse(storedDate);
            sdf = new SimpleDateFormat("MM/dd/yy hh:mm a");
            dt = sdf.format(date);
        } catch (ParseException e1) {
            e1.printStackTrace();
        }

        return dt;
    }

    /**
     * This is the form stored in his_date. The repository's range and prefix queries rely on it,
     * so Locale.US keeps its digits ASCII whatever the device language.
     */
    public static String formatDateTime(Date dt) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
        String formattedDate = sdf.format(dt);

        return formattedDate;
    }

    /**
     * A null date counts weeks from the current time. With a minimum of one day in the first week,
     * the week holding January 1 is week 1, so the last days of December can return 1. A US
     * calendar starts weeks on Sunday, so each week ends on a Saturday, which is the day the
     * repository's 'weekday 6' queries use to pick a week's year.
     */
    public static int getWeekOfYear(Date dt) {
        Calendar cal = Calendar.getInstance(Locale.US);
        if (dt != null) {
            cal.setTime(dt);
        }
        cal.setMinimalDaysInFirstWeek(1);
        int week = cal.get(Calendar.WEEK_OF_YEAR);
        Log.d(TAG, "Week of Year - " + week);

        return week;
    }

    /**
     * Keeps the stored year-month-day order but switches to a 12-hour clock with an AM/PM marker.
     */
    public static String formatDateTimeWithMeridiem(String storedDate) {
        String dt = "";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date = new Date();

        try {
            date = sdf.parse(storedDate);
            sdf = new SimpleDateFormat("yyyy-MM-dd hh:mm a");
            dt = sdf.format(date);
        } catch (ParseException e1) {
            e1.printStackTrace();
        }

        return dt;
    }

    /**
     * Drops the time and uses slashes between year, month and day.
     */
    public static String formatDateSlashes(String storedDate) {
        String dt = "";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date = new Date();

        try {
            date = sdf.parse(storedDate);
            sdf = new SimpleDateFormat("yyyy/MM/dd");
            dt = sdf.format(date);
        } catch (ParseException e1) {
            e1.printStackTrace();
        }

        return dt;
    }

    /**
     * Turns the "yyyy-MM" keys of the monthly averages into three-letter English month labels;
     * formatMonthLabelAsYearMonth turns such a label back into the key.
     */
    public static String formatYearMonthLabel(String dt) {
        String newDateString = "";

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        Date d = new Date();
        try {
            d = sdf.parse(dt);
            sdf = new SimpleDateFormat("MMM yyyy", Locale.US);
            newDateString = sdf.format(d);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return newDateString;
    }

    /**
     * Same label as formatYearMonthLabel, but takes a "yyyy-MM-dd" day; the day of the month is
     * dropped.
     */
    public static String formatDayAsMonthYear(String dt) {
        String newDateString = "";

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date d = new Date();
        try {
            d = sdf.parse(dt);
            sdf = new SimpleDateFormat("MMM yyyy", Locale.US);
            newDateString = sdf.format(d);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return newDateString;
    }

    public static String formatMonthLabelAsYearMonth(String dt) {
        String ret = "";

        // Parses with Locale.US, the locale of the labels that formatYearMonthLabel makes, and
        // writes the key with ASCII digits for the his_date prefix match.
        SimpleDateFormat sdf = new SimpleDateFormat("MMM yyyy", Locale.US);
        Date d = new Date();
        try {
            d = sdf.parse(dt);
            sdf = new SimpleDateFormat("yyyy-MM", Locale.US);
            ret = sdf.format(d);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return ret;
    }
}
