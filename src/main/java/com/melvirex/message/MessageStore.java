/*
 * Stores PushMessage records in SQLite through one process-wide instance that wraps a
 * MessageDbHelper. The message-level methods convert messages to ContentValues with
 * MessageConverter, or build them back from cursor rows, and all of them go through the
 * synchronized insert, insertList, query, update and delete methods. Those methods return -1, 0 or
 * null when no helper is set. Table names, column names and where-clause prefixes come from
 * StringDecoder. Call getInstance before any other method; after destroy, the next getInstance
 * builds a new store.
 */
package com.melvirex.message;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringDecoder;

public class MessageStore {
	/**
	 * Read and written only inside the static synchronized methods, so the class lock guards
	 * creation and teardown.
	 */
	private static MessageStore sSelf;

	/**
	 * The context is used only when the instance is first created; later calls ignore their
	 * argument.
	 */
	public static synchronized MessageStore getInstance(Context context) {
		if (sSelf == null)
			sSelf = new MessageStore(context);

		return sSelf;
	}

	/**
	 * cleanup has an empty body, so this only drops the reference, and the next getInstance
	 * creates a fresh helper.
	 */
	public static synchronized void destroy() {
		if (sSelf != null) {
			sSelf.cleanup();
			sSelf = null;
		}
	}

	private MessageDbHelper mHelper;

	private MessageStore(Context c) {
		// Keeping the application context means the long-lived singleton does not keep the
		// caller's Activity or Service alive.
		mHelper = new MessageDbHelper(c.getApplicationContext());
	}

	/**
	 * Converts every message before writing anything, then inserts them all in one transaction;
	 * the result is insertList's 1 or -1, not a row count, and an empty list still returns 1.
	 */
	public long addMessageListToDb(List<PushMessage> list) {
		List<ContentValues> valueList = new ArrayList<ContentValues>();
		for (PushMessage item : list) {
			valueList.add(MessageConverter.parseMessageInfoToContentValues(item));
		}

		return insertList(StringDecoder.decode(new byte[]{}, new byte[]{}), null, valueList);
	}

	/**
	 * Returns the new row id from SQLiteDatabase.insert, which is -1 on failure; it is also -1
	 * when no helper exists.
	 */
	public long addMessageToDb(PushMessage message) {
		return insert(StringDecoder.decode(new byte[]{}, new byte[]{}),
				null,
				MessageConverter.parseMessageInfoToContentValues(message));
	}

	/**
	 * Runs a single decoded SQL statement directly; unlike the helper methods below, this method
	 * is not synchronized.
	 */
	public void clearAllData() {
		SQLiteDatabase db = mHelper.getWritableDatabase();
		db.execSQL(StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	public void cleanup() {
	}

	/**
	 * Returns the number of rows deleted, or 0 when no helper exists; callers pass null whereArgs
	 * and put values inline.
	 */
	public synchronized int delete(String table, String whereClause,
			String[] whereArgs) {
		if (mHelper != null) {
			SQLiteDatabase db = mHelper.getWritableDatabase();
			return db.delete(table, whereClause, whereArgs);
		}

		return 0;
	}

	/**
	 * Scans every row in Java: it parses a stored JSON string, pulls a nested JSON string out of
	 * it, parses that, and compares one inner field with code. On the first match it deletes that
	 * row by id and returns the delete count; with no match or no cursor it returns -1.
	 */
	public int deleteLastAppointEventCode(String code) {
		Cursor cursor = query(StringDecoder.decode(new byte[]{}, new byte[]{}),
				new String[] {},
				null,
				null,
				null,
				null,
				null);

		if (cursor != null && cursor.moveToFirst()) {
			do {
				String storedJson = cursor.getString(cursor
						.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
				long rowId = cursor
						.getLong(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
				if (!TextUtils.isEmpty(storedJson)) {
					try {
						JSONObject storedObject = new JSONObject(storedJson);
						String nestedJson = storedObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
						if (!TextUtils.isEmpty(nestedJson)) {
							JSONObject nestedObject = new JSONObject(nestedJson);
							String eventCode = nestedObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
							if (eventCode.equals(code)) {
								// The cursor is closed here because this early return skips the
								// close at the end of the method.
								cursor.close();
								return delete(StringDecoder.decode(new byte[]{}, new byte[]{}),
										StringDecoder.decode(new byte[]{}, new byte[]{}) + rowId,
										null);
							}
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			} while (cursor.moveToNext());
		}
		if (cursor != null)
			cursor.close();
		return -1;
	}

	/**
	 * The where clause is a decoded prefix joined with the numeric id, so no quoting or whereArgs
	 * are needed.
	 */
	public int deleteMessageFromDb(PushMessage messageInfo) {
		return delete(StringDecoder.decode(new byte[]{}, new byte[]{}),
				StringDecoder.decode(new byte[]{}, new byte[]{}) + messageInfo.getId(),
				null);
	}

	/**
	 * A null or empty list returns 0 without touching the database.
	 */
	public int deleteMessageInfosFromDb(ArrayList<PushMessage> list) {
		if (null == list || list.isEmpty())
			return 0;

		StringBuffer sBuffer = new StringBuffer();
		for (PushMessage msgInfo : list) {
			// Null entries are skipped, so they add no term to the clause.
			if (msgInfo == null)
				continue;

			// The separator goes in only before the second and later terms, so ids 3 and 7 give
			// prefix3, separator, prefix7, with no leading separator.
			if (sBuffer.length() > 0) {
				sBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			sBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}) + msgInfo.getId());
		}

		return delete(StringDecoder.decode(new byte[]{}, new byte[]{}),
				sBuffer.toString(),
				null);
	}

	/**
	 * Passing -1 selects one fixed decoded where clause; any other value is appended to a decoded
	 * prefix. The result is never null: it is empty when the cursor is null, and rows the
	 * converter cannot parse are left out.
	 */
	public ArrayList<PushMessage> getAllMessageInfosFromDB(int selectionValue) {
		String where = selectionValue == -1 ? StringDecoder.decode(new byte[]{}, new byte[]{})
				: (StringDecoder.decode(new byte[]{}, new byte[]{}) + selectionValue);
		Cursor cursor = query(StringDecoder.decode(new byte[]{}, new byte[]{}),
				null, where, null, null, null, null);
  	ArrayList<PushMessage> msgInfos = new ArrayList<PushMessage>();
		if (cursor != null && cursor.moveToFirst()) {
			do {
				PushMessage info = MessageConverter.parseMessageInfoFromCursor(cursor);
				if (info != null) {
					msgInfos.add(info);
				}
			} while (cursor.moveToNext());
		}
		if (cursor != null)
			cursor.close();
		return msgInfos;
	}

	/**
	 * Returns false for a null or empty id without querying; otherwise it reads every row and
	 * stops at the first stored id equal to serverId.
	 */
	public boolean hasMessageByServerId(String serverId) {
		if (TextUtils.isEmpty(serverId))
			return false;

		boolean hasMsg = false;
		Cursor cursor = query(StringDecoder.decode(new byte[]{}, new byte[]{}),
				new String[] {}, null, null, null, null, null);
		if (cursor != null && cursor.moveToFirst()) {
			do {
				String msgId = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
				if (!TextUtils.isEmpty(msgId) && msgId.equals(serverId)) {
					hasMsg = true;
					break;
				}
			} while (cursor.moveToNext());
		}
		if (cursor != null)
			cursor.close();
		return hasMsg;
	}

	public synchronized long insert(String table, String nullColumnHack,
			ContentValues values) {
		if (mHelper != null) {
			SQLiteDatabase db = mHelper.getWritableDatabase();
			return db.insert(table, nullColumnHack, values);
		}

		return -1;
	}

	/**
	 * All inserts share one transaction, and a failed single insert (-1) is ignored rather than
	 * rolling back the rest. The method returns 1 however many rows went in, and it closes the
	 * database, so the next call reopens it through the helper.
	 */
	public synchronized long insertList(String table, String nullColumnHack,
			List<ContentValues> values) {
		if (mHelper != null) {
			SQLiteDatabase db = mHelper.getWritableDatabase();
			db.beginTransaction();
			for (ContentValues value : values) {
				db.insert(table, nullColumnHack, value);
			}
			db.setTransactionSuccessful();
			db.endTransaction();
			db.close();
			return 1;
		}
		return -1;
	}

	/**
	 * Returns a live Cursor that the caller must close. The lock covers only the query call, not
	 * the caller's later iteration; the result is null when no helper exists.
	 */
	public synchronized Cursor query(String table, String[] columns,
			String selection, String[] selectionArgs, String groupBy,
			String having, String orderBy) {
		if (mHelper != null) {
			SQLiteDatabase db = mHelper.getReadableDatabase();
			return db.query(table, columns, selection, selectionArgs, groupBy,
					having, orderBy);
		}

		return null;
	}

	/**
	 * Returns the number of rows changed, or 0 when no helper exists.
	 */
	public synchronized int update(String table, ContentValues values,
			String whereClause, String[] whereArgs) {
		if (mHelper != null) {
			SQLiteDatabase db = mHelper.getWritableDatabase();
			return db.update(table, values, whereClause, whereArgs);
		}
		return 0;
	}
	/**
	 * Overwrites the row whose id matches messageInfo.getId() with every converted column of the
	 * message.
	 */
	public int updateMessageToDb(PushMessage messageInfo) {
		return update(StringDecoder.decode(new byte[]{}, new byte[]{}),
				MessageConverter.parseMessageInfoToContentValues(messageInfo),
				StringDecoder.decode(new byte[]{}, new byte[]{}) + messageInfo.getId(),
				null);
	}
	
	/**
	 * Same as the filtered overload but with no where clause, so it returns every row the
	 * converter can parse.
	 */
	public ArrayList<PushMessage> getAllMessageInfosFromDB() {
		Cursor cursor = query(StringDecoder.decode(new byte[]{}, new byte[]{}),
				null, null, null, null, null, null);
		ArrayList<PushMessage> msgInfos = new ArrayList<PushMessage>();
		if (cursor != null && cursor.moveToFirst()) {
			do {
				PushMessage info = MessageConverter.parseMessageInfoFromCursor(cursor);
				if (info != null) {
					msgInfos.add(info);
				}
			} while (cursor.moveToNext());
		}
		if (cursor != null)
			cursor.close();
		return msgInfos;
	}
}
