/*
 * Converts push messages to and from rows of the inbox table, with MessageColumns naming each
 * column. The writer copies fifteen fields into ContentValues and stores the two booleans as 1 or
 * 0. The reader reads the same columns plus the row id from the cursor's current row. The two
 * methods must stay in step, or a field is lost on a round trip.
 */
package com.melvirex.message;

import android.content.ContentValues;
import android.database.Cursor;

/**
 * A message to and from a row of the inbox table.
 */
public final class MessageConverter {

    /**
     * Private, so the class is never instantiated and only its static conversions are used.
     */
    private MessageConverter() {
    }

    public static ContentValues parseMessageInfoToContentValues(PushMessage message) {
        // The row id is not written, so the database assigns it on insert and an update keeps the
        // existing one.
        ContentValues values = new ContentValues();
        values.put(MessageColumns.SERVERID, message.getServerId());
        values.put(MessageColumns.PUSH_TYPE, message.getPushType());
        values.put(MessageColumns.USERID, message.getUserId());
        values.put(MessageColumns.ICONURL, message.getIcon());
        values.put(MessageColumns.TITLE, message.getTitle());
        values.put(MessageColumns.CONTENT, message.getContent());
        values.put(MessageColumns.TIME, message.getSendTime());
        // Booleans go in as integers, true as 1 and false as 0; the reader turns them back by
        // comparing with 1.
        values.put(MessageColumns.HASREAD, message.hasRead() ? 1 : 0);
        values.put(MessageColumns.SHOWTYPE, message.getShowType());
        values.put(MessageColumns.NOTIFYTYPE, message.getNotifyType());
        values.put(MessageColumns.RESPONSETYPE, message.getResponseType());
        values.put(MessageColumns.RESPONSEPARAMS, message.getResponseParams());
        values.put(MessageColumns.HASHANDLE, message.hasHandle() ? 1 : 0);
        values.put(MessageColumns.EXPIRETIME, message.getExpireTime());
        values.put(MessageColumns.NOTIFYCATEGORY, message.getNotifyCategory());
        return values;
    }

    public static PushMessage parseMessageInfoFromCursor(Cursor cursor) {
        PushMessage message = new PushMessage();
        // getColumnIndex returns -1 for a column the cursor lacks, so the cursor must include
        // every column read below, ID included.
        message.setId(cursor.getLong(cursor.getColumnIndex(MessageColumns.ID)));
        message.setServerId(cursor.getString(cursor.getColumnIndex(MessageColumns.SERVERID)));
        message.setPushType(cursor.getInt(cursor.getColumnIndex(MessageColumns.PUSH_TYPE)));
        message.setUserId(cursor.getInt(cursor.getColumnIndex(MessageColumns.USERID)));
        message.setIcon(cursor.getString(cursor.getColumnIndex(MessageColumns.ICONURL)));
        message.setTitle(cursor.getString(cursor.getColumnIndex(MessageColumns.TITLE)));
        message.setContent(cursor.getString(cursor.getColumnIndex(MessageColumns.CONTENT)));
        message.setSendTime(cursor.getLong(cursor.getColumnIndex(MessageColumns.TIME)));
        // Any stored value other than 1, such as 2, reads back as false.
        message.setHasRead(cursor.getInt(cursor.getColumnIndex(MessageColumns.HASREAD)) == 1);
        message.setShowType(cursor.getInt(cursor.getColumnIndex(MessageColumns.SHOWTYPE)));
        message.setNotifyType(cursor.getInt(cursor.getColumnIndex(MessageColumns.NOTIFYTYPE)));
        message.setResponseType(cursor.getInt(cursor.getColumnIndex(MessageColumns.RESPONSETYPE)));
        message.setResponseParams(cursor.getString(cursor.getColumnIndex(MessageColumns.RESPONSEPARAMS)));
        message.setHasHandle(cursor.getInt(cursor.getColumnIndex(MessageColumns.HASHANDLE)) == 1);
        // The expire time is read as a string, while the send time is read as a long.
        message.setExpireTime(cursor.getString(cursor.getColumnIndex(MessageColumns.EXPIRETIME)));
        message.setNotifyCategory(cursor.getInt(cursor.getColumnIndex(MessageColumns.NOTIFYCATEGORY)));
        // Runs after every setter, so it sees the fully filled message.
        message.handleBeanData();
        return message;
    }
}
