/*
 * Implements the Room database behind StatDatabase. It supplies the invalidation tracker, the
 * SQLite open helper, the migration and converter lists, and two DAOs that are each built once.
 * Opening goes through createOpenHelper, whose RoomOpenHelper delegate creates or drops tables,
 * checks two table schemas against the live database, and passes create, open and
 * destructive-migration events to each RoomDatabase.Callback in mCallbacks. onOpen stores the
 * connection in mDatabase and starts invalidation tracking before any callback runs. Every method
 * brackets its work with two System.currentTimeMillis reads and calls TimingLogger only when the
 * difference exceeds a fixed literal.
 */
package com.a1.p.framework.statistics.cache.repository;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.ClickRecordStore;
import unnamed.TimingLogger;
import unnamed.EventDao;
import unnamed.StringDecoder;
import unnamed.RecordDaoImpl;
import unnamed.StatDaoImpl;

/**
 * Concrete subclass that Room calls into at build and open time. Besides the two DAO fields, it
 * keeps its state in the fields RoomDatabase already owns, mainly mCallbacks and mDatabase.
 */
public final class StatDatabase_Impl extends StatDatabase {
    // Lazily created DAO instances
    public volatile EventDao eventDao;
    /**
     * Both DAO fields are volatile because the getters read them without the lock. A thread that
     * sees a non-null value therefore also sees the DAO fully built inside the synchronized block.
     */
    public volatile ClickRecordStore summaryDao;

    /**
     * Builds the tracker with empty shadow-table and view maps, so no FTS shadow tables or views
     * are mapped. The two trailing strings are the table names passed to InvalidationTracker as
     * its observed tables.
     */
    @Override // androidx.room.RoomDatabase
    public InvalidationTracker createInvalidationTracker() {
        long currentTimeMillis = System.currentTimeMillis();
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        InvalidationTracker tracker = new InvalidationTracker(this, hashMap, hashMap2, StringDecoder.ResourceDescriber(new byte[0], new byte[0]), StringDecoder.ResourceDescriber(new byte[0], new byte[0]));
        long currentTimeMillis2 = System.currentTimeMillis();
        // Elapsed time is a plain difference of wall-clock readings. Logging happens only when it
        // is larger than the literal; otherwise the method returns silently. The same pattern,
        // with its own literal, repeats in every method below.
        if (currentTimeMillis2 - currentTimeMillis > 1793199077754L) {
            TimingLogger.logElapsed(currentTimeMillis2 - currentTimeMillis, "", System.out);
        }
        return tracker;
    }

    /**
     * Empties the tables in one transaction and then runs follow-up statements on the same
     * writable connection. Callers must be off the main thread.
     */
    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        long currentTimeMillis = System.currentTimeMillis();
        // Throws before any database work if called on the main thread, unless the builder allowed
        // main-thread queries.
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            // Starts the transaction through RoomDatabase rather than directly on
            // writableDatabase, so Room's own transaction hooks run around the deletes.
            super.beginTransaction();
            writableDatabase.execSQL(StringDecoder.ResourceDescriber(new byte[0], new byte[0]));
            writableDatabase.execSQL(StringDecoder.ResourceDescriber(new byte[0], new byte[0]));
            // Without this mark, endTransaction in the finally block rolls back both statements,
            // so a failure in either one leaves every row in place.
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs whether or not the deletes committed. The cursor is closed at once, so only the
            // query's side effect matters.
            writableDatabase.query(StringDecoder.ResourceDescriber(new byte[0], new byte[0])).close();
            // Skipped while any transaction is still open on this connection. For example, when
            // clearAllTables is called inside an outer transaction, this statement does not run.
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL(StringDecoder.ResourceDescriber(new byte[0], new byte[0]));
            }
            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1793199077754L) {
                TimingLogger.logElapsed(currentTimeMillis2 - currentTimeMillis, "", System.out);
            }
        }
    }

    @Override // androidx.room.RoomDatabase
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        long currentTimeMillis = System.currentTimeMillis();
        // Wraps the delegate in a RoomOpenHelper and hands it to the configured factory under the
        // configured database name. The delegate's version, 2, is compared with the stored version
        // to decide whether migrations, or a drop-and-recreate, must run before the database is
        // used.
        SupportSQLiteOpenHelper openHelper = databaseConfiguration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context).name(databaseConfiguration.name).callback(new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(2) {

            // Executes six statements in sequence on an empty database. RoomOpenHelper calls this
            // on first creation and again after dropAllTables during a destructive migration.
            public void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                long currentTimeMillis = System.currentTimeMillis();
                supportSQLiteDatabase.execSQL(StringDecoder.ResourceDescriber(new byte[0], new byte[0]));
                supportSQLiteDatabase.execSQL(StringDecoder.ResourceDescriber(new byte[0], new byte[0]));
                supportSQLiteDatabase.execSQL(StringDecoder.ResourceDescriber(new byte[0], new byte[0]));
                supportSQLiteDatabase.execSQL(StringDecoder.ResourceDescriber(new byte[0], new byte[0]));
                supportSQLiteDatabase.execSQL(StringDecoder.ResourceDescriber(new byte[0], new byte[0]));
                supportSQLiteDatabase.execSQL(StringDecoder.ResourceDescriber(new byte[0], new byte[0]));
                long currentTimeMillis2 = System.currentTimeMillis();
                if (currentTimeMillis2 - currentTimeMillis > 1793199077752L) {
                    TimingLogger.logElapsed(currentTimeMillis2 - currentTimeMillis, "", System.out);
                }
            }

            // Executes two drop statements, then tells every registered callback that a
            // destructive migration happened.
            public void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                long currentTimeMillis = System.currentTimeMillis();
                supportSQLiteDatabase.execSQL(StringDecoder.ResourceDescriber(new byte[0], new byte[0]));
                supportSQLiteDatabase.execSQL(StringDecoder.ResourceDescriber(new byte[0], new byte[0]));
                StatDatabase_Impl statDatabase_Impl = StatDatabase_Impl.this;
                long currentTimeMillis2 = System.currentTimeMillis();
                List list = statDatabase_Impl.mCallbacks;
                long currentTimeMillis3 = System.currentTimeMillis();
                if (currentTimeMillis3 - currentTimeMillis2 > 1793199077754L) {
                    TimingLogger.logElapsed(currentTimeMillis3 - currentTimeMillis2, "", System.out);
                }
                // mCallbacks is null when the builder was given no callbacks, and then no
                // notification is sent.
                if (list != null) {
                    int i = 0;
                    StatDatabase_Impl statDatabase_Impl2 = StatDatabase_Impl.this;
                    long currentTimeMillis4 = System.currentTimeMillis();
                    List list2 = statDatabase_Impl2.mCallbacks;
                    long currentTimeMillis5 = System.currentTimeMillis();
                    if (currentTimeMillis5 - currentTimeMillis4 > 1793199077754L) {
                        TimingLogger.logElapsed(currentTimeMillis5 - currentTimeMillis4, "", System.out);
                    }
                    // The size is read once before the loop, and each pass re-reads mCallbacks and
                    // indexes it by i. With three callbacks, i takes 0, 1 and 2, and each callback
                    // gets the same database.
                    int size = list2.size();
                    while (i < size) {
                        StatDatabase_Impl statDatabase_Impl3 = StatDatabase_Impl.this;
                        long currentTimeMillis6 = System.currentTimeMillis();
                        List list3 = statDatabase_Impl3.mCallbacks;
                        long currentTimeMillis7 = System.currentTimeMillis();
                        if (currentTimeMillis7 - currentTimeMillis6 > 1793199077754L) {
                            TimingLogger.logElapsed(currentTimeMillis7 - currentTimeMillis6, "", System.out);
                        }
                        ((RoomDatabase.Callback) list3.get(i)).onDestructiveMigration(supportSQLiteDatabase);
                        i++;
                    }
                }
                long currentTimeMillis8 = System.currentTimeMillis();
                if (currentTimeMillis8 - currentTimeMillis > 1793199077752L) {
                    TimingLogger.logElapsed(currentTimeMillis8 - currentTimeMillis, "", System.out);
                }
            }

            // Called by RoomOpenHelper after createAllTables on a newly created database, so
            // callbacks see the tables already present. It only relays onCreate to each registered
            // callback, in list order.
            public void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
                long currentTimeMillis = System.currentTimeMillis();
                StatDatabase_Impl statDatabase_Impl = StatDatabase_Impl.this;
                long currentTimeMillis2 = System.currentTimeMillis();
                List list = statDatabase_Impl.mCallbacks;
                long currentTimeMillis3 = System.currentTimeMillis();
                if (currentTimeMillis3 - currentTimeMillis2 > 1793199077754L) {
                    TimingLogger.logElapsed(currentTimeMillis3 - currentTimeMillis2, "", System.out);
                }
                if (list != null) {
                    int i = 0;
                    StatDatabase_Impl statDatabase_Impl2 = StatDatabase_Impl.this;
                    long currentTimeMillis4 = System.currentTimeMillis();
                    List list2 = statDatabase_Impl2.mCallbacks;
                    long currentTimeMillis5 = System.currentTimeMillis();
                    if (currentTimeMillis5 - currentTimeMillis4 > 1793199077754L) {
                        TimingLogger.logElapsed(currentTimeMillis5 - currentTimeMillis4, "", System.out);
                    }
                    int size = list2.size();
                    while (i < size) {
                        StatDatabase_Impl statDatabase_Impl3 = StatDatabase_Impl.this;
                        long currentTimeMillis6 = System.currentTimeMillis();
                        List list3 = statDatabase_Impl3.mCallbacks;
                        long currentTimeMillis7 = System.currentTimeMillis();
                        if (currentTimeMillis7 - currentTimeMillis6 > 1793199077754L) {
                            TimingLogger.logElapsed(currentTimeMillis7 - currentTimeMillis6, "", System.out);
                        }
                        ((RoomDatabase.Callback) list3.get(i)).onCreate(supportSQLiteDatabase);
                        i++;
                    }
                }
                long currentTimeMillis8 = System.currentTimeMillis();
                if (currentTimeMillis8 - currentTimeMillis > 1793199077752L) {
                    TimingLogger.logElapsed(currentTimeMillis8 - currentTimeMillis, "", System.out);
                }
            }

            // The order here matters. mDatabase is set first, then internalInitInvalidationTracker
            // prepares tracking on this connection, and only then do the callbacks run. As a
            // result, a callback that writes data already has its changes tracked.
            public void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
                long currentTimeMillis = System.currentTimeMillis();
                StatDatabase_Impl statDatabase_Impl = StatDatabase_Impl.this;
                long currentTimeMillis2 = System.currentTimeMillis();
                statDatabase_Impl.mDatabase = supportSQLiteDatabase;
                long currentTimeMillis3 = System.currentTimeMillis();
                if (currentTimeMillis3 - currentTimeMillis2 > 1793199077754L) {
                    TimingLogger.logElapsed(currentTimeMillis3 - currentTimeMillis2, "", System.out);
                }
                StatDatabase_Impl statDatabase_Impl2 = StatDatabase_Impl.this;
                long currentTimeMillis4 = System.currentTimeMillis();
                // Sets up the tracker created by createInvalidationTracker on the live connection.
                // Moving it after the callback loop would leave callback writes untracked.
                statDatabase_Impl2.internalInitInvalidationTracker(supportSQLiteDatabase);
                long currentTimeMillis5 = System.currentTimeMillis();
                if (currentTimeMillis5 - currentTimeMillis4 > 1793199077754L) {
                    TimingLogger.logElapsed(currentTimeMillis5 - currentTimeMillis4, "", System.out);
                }
                StatDatabase_Impl statDatabase_Impl3 = StatDatabase_Impl.this;
                long currentTimeMillis6 = System.currentTimeMillis();
                List list = statDatabase_Impl3.mCallbacks;
                long currentTimeMillis7 = System.currentTimeMillis();
                if (currentTimeMillis7 - currentTimeMillis6 > 1793199077754L) {
                    TimingLogger.logElapsed(currentTimeMillis7 - currentTimeMillis6, "", System.out);
                }
                if (list != null) {
                    int i = 0;
                    StatDatabase_Impl statDatabase_Impl4 = StatDatabase_Impl.this;
                    long currentTimeMillis8 = System.currentTimeMillis();
                    List list2 = statDatabase_Impl4.mCallbacks;
                    long currentTimeMillis9 = System.currentTimeMillis();
                    if (currentTimeMillis9 - currentTimeMillis8 > 1793199077754L) {
                        TimingLogger.logElapsed(currentTimeMillis9 - currentTimeMillis8, "", System.out);
                    }
                    int size = list2.size();
                    while (i < size) {
                        StatDatabase_Impl statDatabase_Impl5 = StatDatabase_Impl.this;
                        long currentTimeMillis10 = System.currentTimeMillis();
                        List list3 = statDatabase_Impl5.mCallbacks;
                        long currentTimeMillis11 = System.currentTimeMillis();
                        if (currentTimeMillis11 - currentTimeMillis10 > 1793199077754L) {
                            TimingLogger.logElapsed(currentTimeMillis11 - currentTimeMillis10, "", System.out);
                        }
                        ((RoomDatabase.Callback) list3.get(i)).onOpen(supportSQLiteDatabase);
                        i++;
                    }
                }
                long currentTimeMillis12 = System.currentTimeMillis();
                if (currentTimeMillis12 - currentTimeMillis > 1793199077752L) {
                    TimingLogger.logElapsed(currentTimeMillis12 - currentTimeMillis, "", System.out);
                }
            }

            // Nothing happens after a migration apart from the timing check.
            public void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
                long currentTimeMillis = System.currentTimeMillis();
                long currentTimeMillis2 = System.currentTimeMillis();
                if (currentTimeMillis2 - currentTimeMillis > 1793199077752L) {
                    TimingLogger.logElapsed(currentTimeMillis2 - currentTimeMillis, "", System.out);
                }
            }

            // Removes any FTS content-sync triggers Room left in the database before migrations
            // run.
            public void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
                long currentTimeMillis = System.currentTimeMillis();
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
                long currentTimeMillis2 = System.currentTimeMillis();
                if (currentTimeMillis2 - currentTimeMillis > 1793199077752L) {
                    TimingLogger.logElapsed(currentTimeMillis2 - currentTimeMillis, "", System.out);
                }
            }

            // Checks that the live schema matches what the DAOs expect, one table at a time. The
            // first mismatch returns an invalid result and the second table is never read. The
            // method returns a valid result only when both tables match.
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
                long currentTimeMillis = System.currentTimeMillis();
                HashMap hashMap = new HashMap(7);
                // TableInfo.Column takes name, type, notNull, primary-key position, default value
                // and origin. Position 1 makes this the first primary-key column; the other
                // columns use 0, meaning they are not part of the key.
                hashMap.put(StringDecoder.ResourceDescriber(new byte[0], new byte[0]), new TableInfo.Column(StringDecoder.ResourceDescriber(new byte[0], new byte[0]), StringDecoder.ResourceDescriber(new byte[0], new byte[0]), true, 1, null, 1));
                hashMap.put(StringDecoder.ResourceDescriber(new byte[0], new byte[0]), new TableInfo.Column(StringDecoder.ResourceDescriber(new byte[0], new byte[0]), StringDecoder.ResourceDescriber(new byte[0], new byte[0]), false, 0, null, 1));
                hashMap.put(StringDecoder.ResourceDescriber(new byte[0], new byte[0]), new TableInfo.Column(StringDecoder.ResourceDescriber(new byte[0], new byte[0]), StringDecoder.ResourceDescriber(new byte[0], new byte[0]), false, 0, null, 1));
                hashMap.put(StringDecoder.ResourceDescriber(new byte[0], new byte[0]), new TableInfo.Column(StringDecoder.ResourceDescriber(new byte[0], new byte[0]), StringDecoder.ResourceDescriber(new byte[0], new byte[0]), false, 0, null, 1));
                // This column and the next two are NOT NULL. A live column that allows nulls makes
                // the whole table comparison fail.
                hashMap.put(StringDecoder.ResourceDescriber(new byte[0], new byte[0]), new TableInfo.Column(StringDecoder.ResourceDescriber(new byte[0], new byte[0]), StringDecoder.ResourceDescriber(new byte[0], new byte[0]), true, 0, null, 1));
                hashMap.put(StringDecoder.ResourceDescriber(new byte[0], new byte[0]), new TableInfo.Column(StringDecoder.ResourceDescriber(new byte[0], new byte[0]), StringDecoder.ResourceDescriber(new byte[0], new byte[0]), true, 0, null, 1));
                hashMap.put(StringDecoder.ResourceDescriber(new byte[0], new byte[0]), new TableInfo.Column(StringDecoder.ResourceDescriber(new byte[0], new byte[0]), StringDecoder.ResourceDescriber(new byte[0], new byte[0]), true, 0, null, 1));
                // hashSet is the expected foreign-key set and is empty. hashSet2 holds the one
                // expected index, and that index is unique.
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(1);
                hashSet2.add(new TableInfo.Index(StringDecoder.ResourceDescriber(new byte[0], new byte[0]), true, Arrays.asList(new String[0])));
                TableInfo tableInfo = new TableInfo(StringDecoder.ResourceDescriber(new byte[0], new byte[0]), hashMap, hashSet, hashSet2);
                // Reads the table's actual columns, foreign keys and indices from the open
                // database, using the same table name given to the expected TableInfo.
                TableInfo read = TableInfo.read(supportSQLiteDatabase, StringDecoder.ResourceDescriber(new byte[0], new byte[0]));
                // TableInfo.equals compares the name, the column map, the foreign keys and the
                // index sets. A difference in any one of them, such as one column's notNull flag,
                // counts as a mismatch.
                if (!tableInfo.equals(read)) {
                    // The message joins two fixed strings with the expected and the found schema.
                    // RoomOpenHelper raises an IllegalStateException carrying this text when
                    // validation fails.
                    RoomOpenHelper.ValidationResult validationResult = new RoomOpenHelper.ValidationResult(false, StringDecoder.ResourceDescriber(new byte[0], new byte[0]) + tableInfo + StringDecoder.ResourceDescriber(new byte[0], new byte[0]) + read);
                    long currentTimeMillis2 = System.currentTimeMillis();
                    if (currentTimeMillis2 - currentTimeMillis > 1793199077752L) {
                        TimingLogger.logElapsed(currentTimeMillis2 - currentTimeMillis, "", System.out);
                    }
                    return validationResult;
                }
                // Expected schema of the second table, with four columns. The first is the single
                // primary-key column and is NOT NULL, the third is also NOT NULL, and the other
                // two allow nulls.
                HashMap hashMap2 = new HashMap(4);
                hashMap2.put(StringDecoder.ResourceDescriber(new byte[0], new byte[0]), new TableInfo.Column(StringDecoder.ResourceDescriber(new byte[0], new byte[0]), StringDecoder.ResourceDescriber(new byte[0], new byte[0]), true, 1, null, 1));
                hashMap2.put(StringDecoder.ResourceDescriber(new byte[0], new byte[0]), new TableInfo.Column(StringDecoder.ResourceDescriber(new byte[0], new byte[0]), StringDecoder.ResourceDescriber(new byte[0], new byte[0]), false, 0, null, 1));
                hashMap2.put(StringDecoder.ResourceDescriber(new byte[0], new byte[0]), new TableInfo.Column(StringDecoder.ResourceDescriber(new byte[0], new byte[0]), StringDecoder.ResourceDescriber(new byte[0], new byte[0]), true, 0, null, 1));
                hashMap2.put(StringDecoder.ResourceDescriber(new byte[0], new byte[0]), new TableInfo.Column(StringDecoder.ResourceDescriber(new byte[0], new byte[0]), StringDecoder.ResourceDescriber(new byte[0], new byte[0]), false, 0, null, 1));
                HashSet hashSet3 = new HashSet(0);
                HashSet hashSet4 = new HashSet(1);
                // Unlike the first table's index, this one is declared non-unique, so the unique
                // flag of the live index must also be false.
                hashSet4.add(new TableInfo.Index(StringDecoder.ResourceDescriber(new byte[0], new byte[0]), false, Arrays.asList(new String[0])));
                TableInfo tableInfo2 = new TableInfo(StringDecoder.ResourceDescriber(new byte[0], new byte[0]), hashMap2, hashSet3, hashSet4);
                TableInfo read2 = TableInfo.read(supportSQLiteDatabase, StringDecoder.ResourceDescriber(new byte[0], new byte[0]));
                if (!tableInfo2.equals(read2)) {
                    RoomOpenHelper.ValidationResult validationResult2 = new RoomOpenHelper.ValidationResult(false, StringDecoder.ResourceDescriber(new byte[0], new byte[0]) + tableInfo2 + StringDecoder.ResourceDescriber(new byte[0], new byte[0]) + read2);
                    long currentTimeMillis3 = System.currentTimeMillis();
                    if (currentTimeMillis3 - currentTimeMillis > 1793199077752L) {
                        TimingLogger.logElapsed(currentTimeMillis3 - currentTimeMillis, "", System.out);
                    }
                    return validationResult2;
                }
                // Both tables matched, so no message is attached.
                RoomOpenHelper.ValidationResult validationResult3 = new RoomOpenHelper.ValidationResult(true, null);
                long currentTimeMillis4 = System.currentTimeMillis();
                if (currentTimeMillis4 - currentTimeMillis > 1793199077752L) {
                    TimingLogger.logElapsed(currentTimeMillis4 - currentTimeMillis, "", System.out);
                }
                return validationResult3;
            }
        }, StringDecoder.ResourceDescriber(new byte[0], new byte[0]), StringDecoder.ResourceDescriber(new byte[0], new byte[0]))).build());
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1793199077754L) {
            TimingLogger.logElapsed(currentTimeMillis2 - currentTimeMillis, "", System.out);
        }
        return openHelper;
    }

    /**
     * Ignores the supplied spec map and always returns an empty fixed-size list. Version changes
     * therefore rely on migrations given to the builder, or on destructive fallback.
     */
    @Override // androidx.room.RoomDatabase
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        long currentTimeMillis = System.currentTimeMillis();
        List migrations = Arrays.asList(new Migration[0]);
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1793199077754L) {
            TimingLogger.logElapsed(currentTimeMillis2 - currentTimeMillis, "", System.out);
        }
        return migrations;
    }

    /**
     * An empty set means no AutoMigrationSpec instance has to be given to the builder.
     */
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        long currentTimeMillis = System.currentTimeMillis();
        HashSet hashSet = new HashSet();
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1793199077754L) {
            TimingLogger.logElapsed(currentTimeMillis2 - currentTimeMillis, "", System.out);
        }
        return hashSet;
    }

    /**
     * Returns the single StatDaoImpl for this database, typed as EventDao, and creates it on first
     * use with double-checked locking.
     */
    public EventDao getEventDao() {
        long currentTimeMillis = System.currentTimeMillis();
        // Fast path without the lock; once the field is set, every later call returns here.
        if (this.eventDao != null) {
            EventDao eventDao2 = this.eventDao;
            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1793199077754L) {
                TimingLogger.logElapsed(currentTimeMillis2 - currentTimeMillis, "", System.out);
            }
            return eventDao2;
        }
        EventDao eventDao3;
        try {
            synchronized (this) {
                // Second check under the lock. If two threads both saw null above, only the first
                // one constructs the DAO, and both return the same instance.
                if (this.eventDao == null) {
                    this.eventDao = new StatDaoImpl(this);
                }
                eventDao3 = this.eventDao;
            }
        } finally {
            // Runs even if the DAO constructor throws, so the timing check is never skipped. The
            // exception still propagates after it.
            long currentTimeMillis3 = System.currentTimeMillis();
            if (currentTimeMillis3 - currentTimeMillis > 1793199077754L) {
                TimingLogger.logElapsed(currentTimeMillis3 - currentTimeMillis, "", System.out);
            }
        }
        return eventDao3;
    }

    /**
     * Maps each DAO interface to the type converters it needs. Both lists are empty, so no
     * converter has to be supplied to the builder. The map holds exactly two entries, keyed by
     * EventDao and ClickRecordStore.
     */
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        long currentTimeMillis = System.currentTimeMillis();
        HashMap hashMap = new HashMap();
        long currentTimeMillis2 = System.currentTimeMillis();
        List emptyList = Collections.emptyList();
        long currentTimeMillis3 = System.currentTimeMillis();
        // This inner check and the next use different literals from the method-level check, so
        // compare each one separately when changing thresholds.
        if (currentTimeMillis3 - currentTimeMillis2 > 1793199077750L) {
            TimingLogger.logElapsed(currentTimeMillis3 - currentTimeMillis2, "", System.out);
        }
        hashMap.put(EventDao.class, emptyList);
        long currentTimeMillis4 = System.currentTimeMillis();
        List emptyList2 = Collections.emptyList();
        long currentTimeMillis5 = System.currentTimeMillis();
        if (currentTimeMillis5 - currentTimeMillis4 > 1793199077747L) {
            TimingLogger.logElapsed(currentTimeMillis5 - currentTimeMillis4, "", System.out);
        }
        hashMap.put(ClickRecordStore.class, emptyList2);
        long currentTimeMillis6 = System.currentTimeMillis();
        if (currentTimeMillis6 - currentTimeMillis > 1793199077754L) {
            TimingLogger.logElapsed(currentTimeMillis6 - currentTimeMillis, "", System.out);
        }
        return hashMap;
    }

    /**
     * Same lazy pattern as getEventDao: an unlocked read first, then a recheck under the instance
     * lock. It builds a RecordDaoImpl at most once and returns that same object typed as
     * ClickRecordStore.
     */
    public ClickRecordStore getSummaryDao() {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.summaryDao != null) {
            ClickRecordStore summaryDao2 = this.summaryDao;
            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1793199077754L) {
                TimingLogger.logElapsed(currentTimeMillis2 - currentTimeMillis, "", System.out);
            }
            return summaryDao2;
        }
        ClickRecordStore summaryDao3;
        try {
            synchronized (this) {
                // Rechecked inside the lock so that racing first calls cannot create two
                // RecordDaoImpl instances and replace the field with a different one.
                if (this.summaryDao == null) {
                    this.summaryDao = new RecordDaoImpl(this);
                }
                summaryDao3 = this.summaryDao;
            }
        } finally {
            long currentTimeMillis3 = System.currentTimeMillis();
            if (currentTimeMillis3 - currentTimeMillis > 1793199077754L) {
                TimingLogger.logElapsed(currentTimeMillis3 - currentTimeMillis, "", System.out);
            }
        }
        return summaryDao3;
    }
}
