/*
 * Opens the SQLite database that holds measurement history at schema version 1 and creates its
 * single history table the first time it is opened. getInstance hands every caller the same
 * helper, so they share one connection.
 */
package com.alnozo.heartratemonitor.comps;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {

    private static DatabaseHelper mInstance = null;

    private DatabaseHelper(final Context context) {
        super(context, "bpmhistory.db", null, 1);
    }

    public static DatabaseHelper getInstance(final Context ctx) {

        if (mInstance == null) {
            // Built on the application context, so the shared helper keeps no reference to the
            // caller's own context.
            mInstance = new DatabaseHelper(ctx.getApplicationContext());
        }

        return mInstance;
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL(
                "CREATE TABLE history (Id INTEGER NOT NULL PRIMARY KEY," +
                        "bpm INTEGER NOT NULL, " +
                        "measure_type TEXT NOT NULL, mood_type TEXT NOT NULL, comment TEXT NOT NULL, his_date TEXT NOT NULL, week INTEGER NOT NULL);");
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {

    }

}
