/*
 * Opens push_message.db at schema version 1 and creates the message table on first use. Any
 * upgrade drops the table and creates it again, so stored messages are lost.
 */
package com.melvirex.message;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The inbox database: one table of pushed messages (MessageColumns).
 */
public class MessageDbHelper extends SQLiteOpenHelper {

    public MessageDbHelper(Context context) {
        super(context, "push_message.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(MessageColumns.CREATE_SQL);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL(MessageColumns.DROP_SQL);
        onCreate(db);
    }
}
