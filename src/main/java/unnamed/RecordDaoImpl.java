/*
 * Implements ClickRecordStore on a Room database. Each write runs one compiled SQLite statement
 * inside a transaction and returns the affected-row count from executeUpdateDelete. Each read
 * binds its arguments into a RoomSQLiteQuery, walks the cursor and turns rows into Integers or
 * ClickEntry objects. The insertion adapter and the two SharedSQLiteStatement fields are built
 * once in the constructor and reused by later calls. SQL text and column names come from
 * StringDecoder.decode, and every method times itself and calls PerfLogger.report when the elapsed
 * milliseconds exceed a fixed limit.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

// ── DAO ──────────────────────────────────────────────────────

public final class RecordDaoImpl implements ClickRecordStore {
    /**
     * Every statement, query and transaction in this class runs on this database, and the adapter
     * and both shared statements are bound to it.
     */
    public final RoomDatabase roomDatabase;

    /**
     * Built once with this DAO and the database; insert passes each entry to it inside its own
     * transaction.
     */
    public final EntityInsertionAdapter<ClickEntry> insertAdapter;

    /**
     * SharedSQLiteStatement caches the compiled statement and calls createQuery when it has to
     * compile one, so each acquire in deleteAll must be matched by a release.
     */
    public final SharedSQLiteStatement deleteAllStatement;

    /**
     * Reused by deleteById, which binds the single long parameter at index 1 before running it.
     */
    public final SharedSQLiteStatement deleteByIdStatement;

    /**
     * The shared statements only store their query factories here, so the decoding in createQuery
     * does not run until a statement is first acquired.
     */
    public RecordDaoImpl(final RoomDatabase roomDatabase) {
        this.roomDatabase = roomDatabase;
        this.insertAdapter = new RecordInsertAdapter(this, roomDatabase);
        this.deleteAllStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                long perfStart = System.currentTimeMillis();
                // the first decoded value is discarded
                StringDecoder.decode(new byte[]{}, new byte[]{});
                // This second decoded string is the SQL that gets compiled and cached.
                String sql = StringDecoder.decode(new byte[]{}, new byte[]{});
                long perfDuration = System.currentTimeMillis() - perfStart;
                // The timing covers only building the query text, and it is reported only when the
                // elapsed time exceeds the fixed limit.
                if (perfDuration > 1793199077746L) {
                    PerfLogger.report(perfDuration, "", System.out);
                }
                return sql;
            }
        };
        this.deleteByIdStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                long perfStart = System.currentTimeMillis();
                // the first decoded value is discarded
                StringDecoder.decode(new byte[]{}, new byte[]{});
                // This decoded string is the SQL for the delete-by-id statement.
                String sql = StringDecoder.decode(new byte[]{}, new byte[]{});
                long perfDuration = System.currentTimeMillis() - perfStart;
                if (perfDuration > 1793199077746L) {
                    PerfLogger.report(perfDuration, "", System.out);
                }
                return sql;
            }
        };
    }

    @Override
    public void insert(final ClickEntry entry) {
        long perfStart = System.currentTimeMillis();
        // Room check that this blocking call is not made while a coroutine-based transaction is
        // suspended on this thread.
        this.roomDatabase.assertNotSuspendingTransaction();
        this.roomDatabase.beginTransaction();
        try {
            this.insertAdapter.insert(entry);
            // This is reached only if the adapter did not throw, so a failed insert leaves the
            // transaction unmarked and endTransaction rolls it back.
            this.roomDatabase.setTransactionSuccessful();
        } finally {
            this.roomDatabase.endTransaction();
            long perfDuration = System.currentTimeMillis() - perfStart;
            if (perfDuration > 1793199077746L) {
                PerfLogger.report(perfDuration, "", System.out);
            }
        }
    }

    public int deleteAll() {
        long perfStart = System.currentTimeMillis();
        this.roomDatabase.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction and released in finally, so it goes
        // back to the shared holder even when execution throws.
        final SupportSQLiteStatement _stmt = this.deleteAllStatement.acquire();
        this.roomDatabase.beginTransaction();
        final int _result;
        try {
            // executeUpdateDelete returns how many rows the statement changed, and deleteAll
            // passes that count on unchanged.
            _result = _stmt.executeUpdateDelete();
            this.roomDatabase.setTransactionSuccessful();
        } finally {
            this.roomDatabase.endTransaction();
            this.deleteAllStatement.release(_stmt);
            long perfDuration = System.currentTimeMillis() - perfStart;
            if (perfDuration > 1793199077746L) {
                PerfLogger.report(perfDuration, "", System.out);
            }
        }
        return _result;
    }

    @Override
    public int deleteByIds(final List<Integer> ids) {
        long perfStart = System.currentTimeMillis();
        this.roomDatabase.assertNotSuspendingTransaction();
        // The SQL is built per call because the number of placeholders depends on the list, for
        // example three ids give "?,?,?" between the decoded prefix and the remaining text.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        StringUtil.appendPlaceholders(_stringBuilder, ids.size());
        final String _sql = PerfLogger.appendAndBuild(new byte[]{}, new byte[]{}, _stringBuilder);
        // The statement is compiled fresh each call from text that varies with the list size, so
        // it cannot come from a SharedSQLiteStatement.
        final SupportSQLiteStatement _stmt = RecordDaoImpl.this.roomDatabase.compileStatement(_sql);
        // SQLite parameter indexes start at 1, so ids [4, null, 9] bind 1→4, 2→NULL and 3→9, one
        // per placeholder and in list order.
        int _argIndex = 1;
        for (final Integer _item : ids) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, _item);
            }
            _argIndex++;
        }
        // All binding finishes before the transaction begins, so only the execution runs inside
        // it.
        this.roomDatabase.beginTransaction();
        final int _result;
        try {
            _result = _stmt.executeUpdateDelete();
            this.roomDatabase.setTransactionSuccessful();
        } finally {
            this.roomDatabase.endTransaction();
            long perfDuration = System.currentTimeMillis() - perfStart;
            if (perfDuration > 1793199077747L) {
                PerfLogger.report(perfDuration, "", System.out);
            }
        }
        return _result;
    }

    @Override
    public List<Integer> queryIdsByValue(final int value) {
        long perfStart = System.currentTimeMillis();
        // the first decoded value is discarded
        StringDecoder.decode(new byte[]{}, new byte[]{});
        final String _sql = StringDecoder.decode(new byte[]{}, new byte[]{});
        // One argument slot is reserved, and the value is bound to it at index 1.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, value);
        this.roomDatabase.assertNotSuspendingTransaction();
        // With false the cursor is not copied into memory, and null passes no cancellation signal.
        final Cursor _cursor = DBUtil.query(this.roomDatabase, _statement, false, null);
        final List<Integer> _result;
        try {
            // The list is presized to the cursor's row count, and an empty result yields an empty
            // list, not null.
            _result = new ArrayList<Integer>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Integer _item;
                // Only column 0 is read, and a NULL there becomes a null element rather than being
                // skipped.
                if (_cursor.isNull(0)) {
                    _item = null;
                } else {
                    _item = _cursor.getInt(0);
                }
                _result.add(_item);
            }
        } finally {
            // Closing the cursor and releasing the query in finally returns the RoomSQLiteQuery to
            // Room's pool even if reading fails.
            _cursor.close();
            _statement.release();
            long perfDuration = System.currentTimeMillis() - perfStart;
            if (perfDuration > 1793199077747L) {
                PerfLogger.report(perfDuration, "", System.out);
            }
        }
        return _result;
    }

    @Override
    public int deleteById(final long id) {
        long perfStart = System.currentTimeMillis();
        this.roomDatabase.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.deleteByIdStatement.acquire();
        int _argIndex = 1;
        // The id goes into the statement's only parameter, and the returned count is 0 when no row
        // matched.
        _stmt.bindLong(_argIndex, id);
        this.roomDatabase.beginTransaction();
        final int _result;
        try {
            _result = _stmt.executeUpdateDelete();
            this.roomDatabase.setTransactionSuccessful();
        } finally {
            this.roomDatabase.endTransaction();
            this.deleteByIdStatement.release(_stmt);
            long perfDuration = System.currentTimeMillis() - perfStart;
            if (perfDuration > 1793199077746L) {
                PerfLogger.report(perfDuration, "", System.out);
            }
        }
        return _result;
    }

    @Override
    public int getCount() {
        long perfStart = System.currentTimeMillis();
        // the first decoded value is discarded
        StringDecoder.decode(new byte[]{}, new byte[]{});
        final String _sql = StringDecoder.decode(new byte[]{}, new byte[]{});
        int _result = 0;
        // This query takes no arguments, so zero binding slots are reserved.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.roomDatabase.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.roomDatabase, _statement, false, null);
        try {
            // If the cursor has no row, the result stays at its initial 0.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            }
        } finally {
            _cursor.close();
            _statement.release();
            long perfDuration = System.currentTimeMillis() - perfStart;
            if (perfDuration > 1793199077746L) {
                PerfLogger.report(perfDuration, "", System.out);
            }
        }
        return _result;
    }

    public List<ClickEntry> getAll() {
        long perfStart = System.currentTimeMillis();
        // the first decoded value is discarded
        StringDecoder.decode(new byte[]{}, new byte[]{});
        final String _sql = StringDecoder.decode(new byte[]{}, new byte[]{});
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.roomDatabase.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.roomDatabase, _statement, false, null);
        final List<ClickEntry> _result;
        try {
            // Column indexes are looked up by name once, before the loop, and
            // getColumnIndexOrThrow throws IllegalArgumentException if a column is missing.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            final int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            _result = new ArrayList<ClickEntry>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ClickEntry _item;
                _item = new ClickEntry();
                // The label column maps to deeplink, the timestamp to clickTime and the payload to
                // adTitle, and only the two string fields keep NULL as null.
                _item.id = _cursor.getInt(_cursorIndexOfId);
                if (_cursor.isNull(_cursorIndexOfLabel)) {
                    _item.deeplink = null;
                } else {
                    _item.deeplink = _cursor.getString(_cursorIndexOfLabel);
                }
                _item.clickTime = _cursor.getLong(_cursorIndexOfTimestamp);
                if (_cursor.isNull(_cursorIndexOfPayload)) {
                    _item.adTitle = null;
                } else {
                    _item.adTitle = _cursor.getString(_cursorIndexOfPayload);
                }
                _result.add(_item);
            }
        } finally {
            _cursor.close();
            _statement.release();
            long perfDuration = System.currentTimeMillis() - perfStart;
            if (perfDuration > 1793199077747L) {
                PerfLogger.report(perfDuration, "", System.out);
            }
        }
        return _result;
    }
}
