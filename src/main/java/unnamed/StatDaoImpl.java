/*
 * Implements EventDao over a Room database for Stat rows, timing each method from entry to its
 * finally block. Writes run in their own transaction, and reads use a pooled query and a cursor.
 * The deletes by id, key or name build a statement with one placeholder per list element.
 * deleteAll and clearAll reuse two shared statements created in the constructor. Inserts go
 * through an entity insertion adapter, and getAll maps every cursor row to a new Stat. All query
 * text is produced at run time by StringDecoder.decode instead of being held as literals.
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

import com.a1.p.framework.statistics.cache.repository.Stat;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO for {@link Stat} rows; each operation reports its duration once it passes a fixed threshold.
 */
public final class StatDaoImpl implements EventDao {
    /**
     * Shared by every operation; all reads, writes and transaction calls go through it.
     */
    public final RoomDatabase database;

    /**
     * Writes one Stat per insert call; it is built from this DAO and the database and used only
     * inside insert's transaction.
     */
    public final EntityInsertionAdapter<Stat> insertAdapter;

    /**
     * Reused by deleteAll through acquire and release; its SQL text is produced only when
     * createQuery is called.
     */
    public final SharedSQLiteStatement deleteAllStatement;

    /**
     * Reusable statement behind clearAll, acquired and released around each call.
     */
    public final SharedSQLiteStatement clearStatement;

    /**
     * Only creates the adapter and both shared statements; Room compiles a shared statement when
     * it is first acquired, not here.
     */
    public StatDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new InsertAdapter(this,database);
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public java.lang.String createQuery() {
                // Room calls createQuery when it needs to compile this statement, so this timing
                // covers only producing the SQL text.
                final long startTime = System.currentTimeMillis();
                StringDecoder.decode(new byte[] {}, new byte[] {});
                final String _query = StringDecoder.decode(new byte[] {}, new byte[] {});
                final long elapsed = System.currentTimeMillis() - startTime;
                // A duration above this threshold is written through TimingLogger to System.out; a
                // shorter one is ignored.
                if (elapsed > 1793199077748L) {
                    TimingLogger.log(elapsed, "", System.out);
                }
                return _query;
            }
        };
        this.clearStatement = new ClearStatement(this,database);
    }

    @Override
    public void deleteAll() {
        final long startTime = System.currentTimeMillis();
        // Throws if called from inside a coroutine-based Room transaction, before any statement is
        // acquired.
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.deleteAllStatement.acquire();
        // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction
        // rolls the delete back.
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // Releasing in finally returns the shared statement even on failure, so the next
            // acquire can reuse it.
            this.deleteAllStatement.release(_stmt);
            // Elapsed time is measured in finally, so a slow call that fails is reported too.
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1793199077749L) {
                TimingLogger.log(elapsed, "", System.out);
            }
        }
    }

    @Override
    public int count() {
        final long startTime = System.currentTimeMillis();
        StringDecoder.decode(new byte[] {}, new byte[] {});
        final String _sql = StringDecoder.decode(new byte[] {}, new byte[] {});
        // Pooled query with zero bind arguments; it must be released after the cursor is closed,
        // as the finally block does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.database.assertNotSuspendingTransaction();
        // Asks for no cursor copy and passes no cancellation signal.
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _result;
            // If the cursor has no first row the result is 0; otherwise it is the first column of
            // the first row.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            // The cursor is closed before the query object goes back to the pool.
            _cursor.close();
            _statement.release();
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1793199077749L) {
                TimingLogger.log(elapsed, "", System.out);
            }
        }
    }

    @Override
    public void insert(final Stat stat) {
        final long startTime = System.currentTimeMillis();
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Runs inside the transaction, so a failing insert is rolled back and nothing is
            // committed.
            this.insertAdapter.insert(stat);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1793199077749L) {
                TimingLogger.log(elapsed, "", System.out);
            }
        }
    }

    @Override
    public void deleteByIds(final List<java.lang.String> ids) {
        final long startTime = System.currentTimeMillis();
        this.database.assertNotSuspendingTransaction();
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        // Adds one placeholder per list element: three ids give three placeholders, bound to
        // indices 1 to 3 below. An empty list adds none.
        StringUtil.appendPlaceholders(_stringBuilder, ids.size());
        // TimingLogger.appendDecoded produces the final SQL text from the builder, which now holds
        // the prefix and the placeholders.
        final String _sql = TimingLogger.appendDecoded(new byte[] {}, new byte[] {}, _stringBuilder);
        final SupportSQLiteStatement _stmt = this.database.compileStatement(_sql);
        // SQLite bind indices start at 1 and follow the placeholder order.
        int _argIndex = 1;
        for (final java.lang.String _item : ids) {
            // A null element is bound as SQL NULL rather than skipped, which keeps indices aligned
            // with the placeholders.
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // Binding happens before the transaction starts; only the execute step is transactional.
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1793199077749L) {
                TimingLogger.log(elapsed, "", System.out);
            }
        }
    }

    @Override
    public void deleteByKeys(final List<java.lang.String> cacheKeys) {
        final long startTime = System.currentTimeMillis();
        this.database.assertNotSuspendingTransaction();
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        // Same placeholder-and-bind scheme as deleteByIds, applied to cache keys.
        StringUtil.appendPlaceholders(_stringBuilder, cacheKeys.size());
        final String _sql = TimingLogger.appendDecoded(new byte[] {}, new byte[] {}, _stringBuilder);
        final SupportSQLiteStatement _stmt = this.database.compileStatement(_sql);
        int _argIndex = 1;
        for (final java.lang.String _item : cacheKeys) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1793199077749L) {
                TimingLogger.log(elapsed, "", System.out);
            }
        }
    }

    @Override
    public void deleteByNames(final List<java.lang.String> eventNames) {
        final long startTime = System.currentTimeMillis();
        this.database.assertNotSuspendingTransaction();
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        // Same scheme for event names: a list of size n binds indices 1 through n.
        StringUtil.appendPlaceholders(_stringBuilder, eventNames.size());
        final String _sql = TimingLogger.appendDecoded(new byte[] {}, new byte[] {}, _stringBuilder);
        final SupportSQLiteStatement _stmt = this.database.compileStatement(_sql);
        int _argIndex = 1;
        for (final java.lang.String _item : eventNames) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            final long elapsed = System.currentTimeMillis() - startTime;
            // This method compares against a threshold one higher than most of the others before
            // logging.
            if (elapsed > 1793199077750L) {
                TimingLogger.log(elapsed, "", System.out);
            }
        }
    }

    @Override
    public void clearAll() {
        final long startTime = System.currentTimeMillis();
        this.database.assertNotSuspendingTransaction();
        // clearAll uses its own shared statement, separate from deleteAll's, with the same order
        // of acquire, transaction and release.
        final SupportSQLiteStatement _stmt = this.clearStatement.acquire();
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.clearStatement.release(_stmt);
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1793199077749L) {
                TimingLogger.log(elapsed, "", System.out);
            }
        }
    }

    @Override
    public List<Stat> getAll() {
        final long startTime = System.currentTimeMillis();
        StringDecoder.decode(new byte[] {}, new byte[] {});
        final String _sql = StringDecoder.decode(new byte[] {}, new byte[] {});
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // Column indices are resolved once per call; a missing column makes
            // getColumnIndexOrThrow throw before any row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[] {}, new byte[] {}));
            final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[] {}, new byte[] {}));
            final int _cursorIndexOfEventName = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[] {}, new byte[] {}));
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[] {}, new byte[] {}));
            final int _cursorIndexOfStatCacheTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[] {}, new byte[] {}));
            final int _cursorIndexOfUploadEnable = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[] {}, new byte[] {}));
            final int _cursorIndexOfUploadSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[] {}, new byte[] {}));
            // Presized to the cursor's row count, since each row becomes exactly one Stat.
            final List<Stat> _result = new ArrayList<Stat>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Stat _item = new Stat();
                _item.id = _cursor.getInt(_cursorIndexOfId);
                // Nullable text columns are checked with isNull, so a database NULL becomes a Java
                // null.
                if (_cursor.isNull(_cursorIndexOfSessionId)) {
                    _item.sessionId = null;
                } else {
                    _item.sessionId = _cursor.getString(_cursorIndexOfSessionId);
                }
                if (_cursor.isNull(_cursorIndexOfEventName)) {
                    _item.eventName = null;
                } else {
                    _item.eventName = _cursor.getString(_cursorIndexOfEventName);
                }
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _item.content = null;
                } else {
                    _item.content = _cursor.getString(_cursorIndexOfContent);
                }
                // statCacheTime is read as a long with no null check, unlike the text columns.
                _item.statCacheTime = _cursor.getLong(_cursorIndexOfStatCacheTime);
                final int _uploadEnable = _cursor.getInt(_cursorIndexOfUploadEnable);
                // Booleans are stored as integers: any nonzero value, for example 1 or 2, maps to
                // true and 0 maps to false.
                _item.uploadEnable = _uploadEnable != 0;
                final int _uploadSuccess = _cursor.getInt(_cursorIndexOfUploadSuccess);
                _item.uploadSuccess = _uploadSuccess != 0;
                _result.add(_item);
            }
            return _result;
        } finally {
            // Cleanup mirrors count: close the cursor, release the pooled query, then log if over
            // the threshold.
            _cursor.close();
            _statement.release();
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1793199077749L) {
                TimingLogger.log(elapsed, "", System.out);
            }
        }
    }
}
