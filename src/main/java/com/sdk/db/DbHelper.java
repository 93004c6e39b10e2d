/*
 * Keeps one lazily built SQLite helper for sdk_records.db at version 1 and inserts rows into any
 * named table through it. onCreate makes the dpl_status_record table.
 */
package com.sdk.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The SDK's local records: the deep-link status records (create_time, status). */
public final class DbHelper extends SQLiteOpenHelper {
    private static DbHelper instance;

    private DbHelper(Context context) {
        super(context, "sdk_records.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS dpl_status_record (_id INTEGER PRIMARY KEY AUTOINCREMENT, create_time INTEGER, status INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public static synchronized long insert(Context context, String table, ContentValues values) {
        if (instance == null) {
            // The application context keeps the static instance from holding on to an activity.
            instance = new DbHelper(context.getApplicationContext());
        }
        // Returns the new row id, or -1 when SQLite rejects the insert.
        return instance.getWritableDatabase().insert(table, null, values);
    }
}
