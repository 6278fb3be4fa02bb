/*
 * Reads and writes the history table through one writable database taken from the shared
 * DatabaseHelper when the repository is built. Every read maps rows to HistoryRecord in the column
 * order Id, his_date, bpm, week, measure_type, mood_type, comment, and closes its cursor before
 * returning. The date filters assume his_date holds DateUtils.formatDateTime text, so text order,
 * prefix LIKE and strftime all work on it. A measure type of "All" turns the type filter off.
 * Lists come back as raw ArrayLists of HistoryRecord.
 */
package com.alnozo.heartratemonitor.comps;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.alnozo.heartratemonitor.model.HistoryRecord;

import java.util.ArrayList;
import java.util.Locale;

public class HistoryRepository {
    private final String TAG = HistoryRepository.class.getSimpleName();

    private SQLiteDatabase database;

    public HistoryRepository(final Context ctx) {
        DatabaseHelper dbHelper = DatabaseHelper.getInstance(ctx);
        // The first getWritableDatabase call on a new install runs DatabaseHelper.onCreate; the
        // handle is then kept for the repository's lifetime.
        database = dbHelper.getWritableDatabase();
    }

    /**
     * Returns how many rows were removed, 0 when no Id matches.
     */
    public int deleteRecord(int id) {
        int affectedRows = database.delete("history", "Id = ?", new String[]{Integer.toString(id)});
        return affectedRows;
    }

    /**
     * The newest row by Id, meaning the last one inserted, not the latest his_date. Only the date,
     * bpm and measure type are filled. With an empty table the method returns null, so the
     * defaults set above never reach the caller.
     */
    public HistoryRecord getLatestRecord() {
        HistoryRecord ret = new HistoryRecord();
        ret.setBpm(0);
        ret.setDate("");

        String sqlString = "SELECT his_date, bpm, measure_type FROM history ORDER BY Id DESC LIMIT 1";

        Cursor c = database.rawQuery(sqlString, null);

        if (c.getCount() != 0) {
            c.moveToFirst();
            ret.setDate(c.getString(0));
            ret.setBpm(c.getInt(1));
            ret.setMeasureType(c.getString(2));
        } else {
            ret = null;
        }

        c.close();
        return ret;
    }

    /**
     * measureType must not be null, since equals is called on it. Any other value is bound to
     * LIKE, so % and _ in it act as wildcards and ASCII letters match without regard to case.
     */
    public ArrayList getRecordsByMeasureType(String measureType) {
        ArrayList ret = new ArrayList();
        if (measureType.equals("All")) {
            measureType = null;
        }

        String sqlString = measureType != null ? "SELECT Id, his_date, bpm, week, measure_type, mood_type, comment FROM history WHERE measure_type LIKE ? ORDER BY his_date ASC;" : "SELECT Id, his_date, bpm, week, measure_type, mood_type, comment FROM history ORDER BY his_date ASC;";
        String[] args = measureType != null ? new String[]{measureType} : null;

        Cursor c = database.rawQuery(sqlString, args);

        // moveToFirst returns false for an empty result, which leaves the list empty.
        if (c.moveToFirst()) {
            do {
                HistoryRecord hr = new HistoryRecord();
                hr.setId(c.getInt(0));
                hr.setDate(c.getString(1));
                hr.setBpm(c.getInt(2));
                hr.setWeek(c.getInt(3));
                hr.setMeasureType(c.getString(4));
                hr.setMoodType(c.getString(5));
                hr.setComment(c.getString(6));

                ret.add(hr);
            } while (c.moveToNext());
        }

        c.close();
        return ret;
    }

    /**
     * Fetches the records between the start and end day, optionally filtered by measure type,
     * ordered by date in the given direction.
     */
    public ArrayList getRecordsInRange(String start, String end, String orderByType, String filterType) {

        // start and end are "yyyy-MM-dd" days. The added times make both days inclusive: stored
        // values have minute precision, so 23:59 reaches the last minute of the end day.
        String start_date = start + " 00:00";
        String end_date = end + " 23:59";
        ArrayList ret = new ArrayList();

        Log.d(TAG, "start date - " + start_date);
        Log.d(TAG, "end date - " + end_date);
        Log.d(TAG, "measure filter type - " + filterType);

        if (filterType.equals("All")) {
            filterType = null;
        }

        // only a known sort direction may be placed into the query
        String order = "DESC".equalsIgnoreCase(orderByType) ? "DESC" : "ASC";

        // The quoted strftime patterns hold % signs, so they are passed as format arguments rather
        // than written into the format string, where they would be read as format specifiers. The
        // dates themselves stay bound parameters.
        String query_string = String.format("select Id, his_date, bpm, week, measure_type, mood_type, comment from history where strftime(%s,his_date) >= strftime(%s,?) AND " +
                        "strftime(%s, his_date) <= strftime(%s, ?) order by his_date %s"
                , "'%Y-%m-%d %H:%M'", "'%Y-%m-%d %H:%M'", "'%Y-%m-%d %H:%M'", "'%Y-%m-%d %H:%M'", order);

        String filterQueryText = filterType != null ? String.format("select Id, his_date, bpm, week, measure_type, mood_type, comment from history where strftime(%s,his_date) >= strftime(%s,?) AND " +
                        "strftime(%s, his_date) <= strftime(%s, ?) AND measure_type LIKE ? order by his_date %s"
                , "'%Y-%m-%d %H:%M'", "'%Y-%m-%d %H:%M'", "'%Y-%m-%d %H:%M'", "'%Y-%m-%d %H:%M'", order) : query_string;
        // The order of the bound values must match the placeholders: start, end, then the measure
        // type when the filtered query is used.
        String[] args = filterType != null ? new String[]{start_date, end_date, filterType} : new String[]{start_date, end_date};

        Cursor c = database.rawQuery(filterQueryText, args);

        if (c.moveToFirst()) {
            do {
                HistoryRecord hr = new HistoryRecord();
                hr.setId(c.getInt(0));
                hr.setDate(c.getString(1));
                hr.setBpm(c.getInt(2));
                hr.setWeek(c.getInt(3));
                hr.setMeasureType(c.getString(4));
                hr.setMoodType(c.getString(5));
                hr.setComment(c.getString(6));
                ret.add(hr);
            } while (c.moveToNext());
        }

        c.close();
        return ret;
    }

    /**
     * Updates the measure type, mood type and comment of a record.
     */
    public void updateRecord(int id, String measureType, String moodType, String comment) {
        ContentValues cv = new ContentValues();
        cv.put("measure_type", measureType);
        cv.put("mood_type", moodType);
        cv.put("comment", comment);
        // SQLite compares identifiers without regard to case, so "id" names the Id column. No
        // result is returned, so a caller cannot tell whether any row matched.
        database.update("history", cv, "id == " + id, null);
    }

    /**
     * Inserts a new bpm measurement.
     */
    public boolean insertRecord(String hist_date, int bpm, int week, String measure_type, String mood_type, String comment) {
        ContentValues cv = new ContentValues();
        cv.put("his_date", hist_date);
        cv.put("bpm", bpm);
        cv.put("week", week);
        cv.put("measure_type", measure_type);
        cv.put("mood_type", mood_type);
        cv.put("comment", comment);

        database.insert("history", null, cv);

        Log.d(TAG, "Inserting History Record: hist_date - " + hist_date + ", bpm - "
                + bpm + ", week - " + week + ", measure type - " + measure_type + ", mood type - " + mood_type + ", comment - " + comment);

        return true;

    }

    /**
     * Fetches the average bpm per day, week, month or year.
     */
    public ArrayList getAveragesByPeriod(int datePeriod) {
        // bpm_avg uses integer division, so 70 and 71 average to 70. The week query groups by the
        // year of the week's Saturday and the week number, so a week that starts in December stays
        // one week and the same week of different years does not share a row; yr_day comes from
        // one row in the group.
        ArrayList ret = new ArrayList();
        String sqlString = new String();
        if (datePeriod == DateUtils.TYPE_DAY)
            sqlString = "select strftime('%Y-%m-%d', his_date) yr_day, sum(bpm)/count(bpm) bpm_avg, week from history group by yr_day order by yr_day desc;";
        else if (datePeriod == DateUtils.TYPE_WEEK)
            sqlString = "select strftime('%Y-%m-%d', his_date) yr_day, sum(bpm)/count(bpm) bpm_avg, week from history group by strftime('%Y', his_date, 'weekday 6'), week order by yr_day desc;";
        else if (datePeriod == DateUtils.TYPE_MONTH)
            sqlString = "select strftime('%Y-%m',his_date) yr_day, sum(bpm)/count(bpm) bpm_avg, week from history group by yr_day order by yr_day desc;";
        else if (datePeriod == DateUtils.TYPE_YEAR)
            sqlString = "select strftime('%Y',his_date) yr_day, sum(bpm)/count(bpm) bpm_avg, week from history group by yr_day order by yr_day desc;";

        Cursor c = database.rawQuery(sqlString, null);

        // Day keys stay "yyyy-MM-dd" and year keys stay "yyyy". Month keys become "MMM yyyy"
        // labels, which is the form getRecordsByMonth expects. The week column comes from one row
        // of each group.
        if (c != null && c.getCount() != 0) {
            c.moveToFirst();
            do {
                HistoryRecord hr = new HistoryRecord();

                if (datePeriod == DateUtils.TYPE_MONTH)
                    hr.setDate(DateUtils.formatYearMonthLabel(c.getString(0)));
                else
                    hr.setDate(c.getString(0));

                hr.setBpm(c.getInt(1));
                hr.setWeek(c.getInt(2));

                ret.add(hr);
            } while (c.moveToNext());
        }

        c.close();
        return ret;
    }

    /**
     * Fetches the records of a month given as a "MMM yyyy" label.
     */
    public ArrayList getRecordsByMonth(String month) {
        // The label becomes a "yyyy-MM" key, and key + "%" matches every his_date of that month.
        // If the label fails to parse, the key is empty and the pattern "%" matches every row.
        String m = DateUtils.formatMonthLabelAsYearMonth(month);
        ArrayList ret = new ArrayList();

        String sqlString = "SELECT Id, his_date, bpm, week, measure_type, mood_type, comment FROM history WHERE his_date LIKE ? ORDER BY his_date DESC";

        Cursor c = database.rawQuery(sqlString, new String[]{m + "%"});

        if (c == null || c.getCount() == 0) {
            c.close();
            return ret;
        }

        c.moveToFirst();
        do {
            HistoryRecord hr = new HistoryRecord();
            hr.setId(c.getInt(0));
            hr.setDate(c.getString(1));
            hr.setBpm(c.getInt(2));
            hr.setWeek(c.getInt(3));
            hr.setMeasureType(c.getString(4));
            hr.setMoodType(c.getString(5));
            hr.setComment(c.getString(6));

            ret.add(hr);
        } while (c.moveToNext());

        c.close();
        return ret;
    }

    /**
     * Fetches the records of a week of the year, in the year of the week that holds the given day.
     */
    public ArrayList getRecordsByWeek(int week, String day) {
        ArrayList ret = new ArrayList();
        // The quoted number, in ASCII digits, is compared with the INTEGER week column, and SQLite's
        // type affinity converts it.
        String sqlString = String.format(Locale.US, "SELECT Id, his_date, bpm, week, measure_type, mood_type, comment FROM history WHERE week = '%d' AND strftime('%%Y', his_date, 'weekday 6') = strftime('%%Y', ?, 'weekday 6') ORDER BY his_date DESC", week);

        // day is bound as a parameter and may be any date text strftime accepts, such as a yr_day
        // key from the daily averages.
        Cursor c = database.rawQuery(sqlString, new String[]{day});

        if (c == null || c.getCount() == 0) {
            c.close();
            return ret;
        }

        c.moveToFirst();
        do {
            HistoryRecord hr = new HistoryRecord();
            hr.setId(c.getInt(0));
            hr.setDate(c.getString(1));
            hr.setBpm(c.getInt(2));
            hr.setWeek(c.getInt(3));
            hr.setMeasureType(c.getString(4));
            hr.setMoodType(c.getString(5));
            hr.setComment(c.getString(6));

            ret.add(hr);
        } while (c.moveToNext());

        c.close();
        return ret;
    }

    /**
     * Fetches the records whose date starts with the given day.
     */
    public ArrayList getRecordsByDay(String date) {
        ArrayList ret = new ArrayList();

        String sqlString = "SELECT Id, his_date, bpm, week, measure_type, mood_type, comment FROM history WHERE his_date LIKE ? ORDER BY his_date DESC";

        // A "yyyy-MM-dd" value matches every time on that day; a shorter prefix would match a
        // wider span.
        Cursor c = database.rawQuery(sqlString, new String[]{date + "%"});

        if (c == null || c.getCount() == 0) {
            c.close();
            return ret;
        }

        c.moveToFirst();
        do {
            HistoryRecord hr = new HistoryRecord();
            hr.setId(c.getInt(0));
            hr.setDate(c.getString(1));
            hr.setBpm(c.getInt(2));
            hr.setWeek(c.getInt(3));
            hr.setMeasureType(c.getString(4));
            hr.setMoodType(c.getString(5));
            hr.setComment(c.getString(6));

            ret.add(hr);
        } while (c.moveToNext());

        c.close();
        return ret;
    }

}
