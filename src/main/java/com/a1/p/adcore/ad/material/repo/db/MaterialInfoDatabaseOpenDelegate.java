/*
 * Acts as the Room open-helper delegate for MaterialInfoDatabase_Impl. Room calls it to create and
 * drop tables, to run the registered callbacks on create, open and destructive migration, and to
 * check that the stored table matches the schema built here. Each overridden method records a
 * start time and passes the elapsed milliseconds to TimingLogger.logElapsed only when they exceed
 * a fixed threshold. Reads of the shared callback list are timed the same way. State is shared
 * only through the outer database: the callback loops read its mCallbacks list, and onOpen writes
 * its mDatabase field.
 */
package com.a1.p.adcore.ad.material.repo.db;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class MaterialInfoDatabaseOpenDelegate extends RoomOpenHelper.Delegate {
    /**
     * The Room database this delegate serves. It must be set before Room calls any method here,
     * because the callback loops and onOpen dereference it without a null check.
     */
    public final MaterialInfoDatabase_Impl outerDatabase;
    public MaterialInfoDatabaseOpenDelegate(MaterialInfoDatabase_Impl outerDatabaseIn, int version) {
        super(version);
        outerDatabase = outerDatabaseIn;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase database) {
        long lic = System.currentTimeMillis();
        // Runs four SQL statements in order on the given database. If one throws, the statements
        // after it do not run and no time is logged.
        database.execSQL(StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{}));
        database.execSQL(StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{}));
        database.execSQL(StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{}));
        database.execSQL(StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - lic;
        // only reports calls slower than the threshold
        if (elapsed > 1793199080211L) {
            TimingLogger.logElapsed(elapsed, "", System.out);
        }
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase database) {
        long lic = System.currentTimeMillis();
        // This statement runs before any callback, so the onDestructiveMigration callbacks see the
        // database after it has run.
        database.execSQL(StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{}));
        long readStart = System.currentTimeMillis();
        List<RoomDatabase.Callback> callbacks = outerDatabase.mCallbacks;
        long readElapsed = System.currentTimeMillis() - readStart;
        if (readElapsed > 1793199080212L) {
            TimingLogger.logElapsed(readElapsed, "", System.out);
        }
        // A null list skips notification entirely, and an empty list gives zero loop passes.
        if (callbacks != null) {
            readStart = System.currentTimeMillis();
            callbacks = outerDatabase.mCallbacks;
            readElapsed = System.currentTimeMillis() - readStart;
            if (readElapsed > 1793199080212L) {
                TimingLogger.logElapsed(readElapsed, "", System.out);
            }
            // The bound _size is fixed from the list read just above, while each pass re-reads
            // mCallbacks and indexes that fresh list. The field must therefore hold a list of at
            // least _size entries for the whole loop. Callbacks run in list order.
            for (int _i = 0, _size = callbacks.size(); _i < _size; _i++) {
                readStart = System.currentTimeMillis();
                List<RoomDatabase.Callback> current = outerDatabase.mCallbacks;
                readElapsed = System.currentTimeMillis() - readStart;
                if (readElapsed > 1793199080212L) {
                    TimingLogger.logElapsed(readElapsed, "", System.out);
                }
                current.get(_i).onDestructiveMigration(database);
            }

        }
        long elapsed = System.currentTimeMillis() - lic;
        if (elapsed > 1793199080211L) {
            TimingLogger.logElapsed(elapsed, "", System.out);
        }
    }

    @Override
    public void onCreate(SupportSQLiteDatabase database) {
        long lic = System.currentTimeMillis();
        long readStart = System.currentTimeMillis();
        List<RoomDatabase.Callback> callbacks = outerDatabase.mCallbacks;
        long readElapsed = System.currentTimeMillis() - readStart;
        if (readElapsed > 1793199080212L) {
            TimingLogger.logElapsed(readElapsed, "", System.out);
        }
        // Follows the same null, empty and ordering rules as dropAllTables. Room calls this after
        // createAllTables on a newly created database, so each callback's onCreate sees the tables
        // already created.
        if (callbacks != null) {
            readStart = System.currentTimeMillis();
            callbacks = outerDatabase.mCallbacks;
            readElapsed = System.currentTimeMillis() - readStart;
            if (readElapsed > 1793199080212L) {
                TimingLogger.logElapsed(readElapsed, "", System.out);
            }
            for (int _i = 0, _size = callbacks.size(); _i < _size; _i++) {
                readStart = System.currentTimeMillis();
                List<RoomDatabase.Callback> current = outerDatabase.mCallbacks;
                readElapsed = System.currentTimeMillis() - readStart;
                if (readElapsed > 1793199080212L) {
                    TimingLogger.logElapsed(readElapsed, "", System.out);
                }
                current.get(_i).onCreate(database);
            }

        }
        long elapsed = System.currentTimeMillis() - lic;
        if (elapsed > 1793199080211L) {
            TimingLogger.logElapsed(elapsed, "", System.out);
        }
    }

    @Override
    public void onOpen(SupportSQLiteDatabase database) {
        long lic = System.currentTimeMillis();
        long stepStart = System.currentTimeMillis();
        // mDatabase is assigned first so the database is reachable through the outer object before
        // the invalidation tracker is set up and before any onOpen callback runs.
        outerDatabase.mDatabase = database;
        long stepElapsed = System.currentTimeMillis() - stepStart;
        if (stepElapsed > 1793199080212L) {
            TimingLogger.logElapsed(stepElapsed, "", System.out);
        }
        stepStart = System.currentTimeMillis();
        // The tracker is initialised before the callbacks, so an onOpen callback that queries or
        // observes tables runs with change tracking already in place.
        outerDatabase.internalInitInvalidationTracker(database);
        stepElapsed = System.currentTimeMillis() - stepStart;
        if (stepElapsed > 1793199080212L) {
            TimingLogger.logElapsed(stepElapsed, "", System.out);
        }
        stepStart = System.currentTimeMillis();
        List<RoomDatabase.Callback> callbacks = outerDatabase.mCallbacks;
        stepElapsed = System.currentTimeMillis() - stepStart;
        if (stepElapsed > 1793199080212L) {
            TimingLogger.logElapsed(stepElapsed, "", System.out);
        }
        if (callbacks != null) {
            stepStart = System.currentTimeMillis();
            callbacks = outerDatabase.mCallbacks;
            stepElapsed = System.currentTimeMillis() - stepStart;
            if (stepElapsed > 1793199080212L) {
                TimingLogger.logElapsed(stepElapsed, "", System.out);
            }
            for (int _i = 0, _size = callbacks.size(); _i < _size; _i++) {
                stepStart = System.currentTimeMillis();
                List<RoomDatabase.Callback> current = outerDatabase.mCallbacks;
                stepElapsed = System.currentTimeMillis() - stepStart;
                if (stepElapsed > 1793199080212L) {
                    TimingLogger.logElapsed(stepElapsed, "", System.out);
                }
                current.get(_i).onOpen(database);
            }

        }
        long elapsed = System.currentTimeMillis() - lic;
        if (elapsed > 1793199080211L) {
            TimingLogger.logElapsed(elapsed, "", System.out);
        }
    }

    @Override
    public void onPostMigrate(SupportSQLiteDatabase database) {
        final long lic = System.currentTimeMillis();
        // No work happens besides timing, so elapsed is only the gap between two consecutive clock
        // reads.
        long elapsed = System.currentTimeMillis() - lic;
        if (elapsed > 1793199080211L) {
            TimingLogger.logElapsed(elapsed, "", System.out);
        }
    }

    @Override
    public void onPreMigrate(SupportSQLiteDatabase database) {
        long lic = System.currentTimeMillis();
        // Drops the triggers Room uses to keep FTS tables in sync, so that migrations run without
        // them.
        DBUtil.dropFtsSyncTriggers(database);
        long elapsed = System.currentTimeMillis() - lic;
        if (elapsed > 1793199080211L) {
            TimingLogger.logElapsed(elapsed, "", System.out);
        }
    }

    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase database) {
        final long lic = System.currentTimeMillis();
        // Builds the expected table shape as a map from column name to column. The capacity of 7
        // matches the seven put calls; an entry whose name repeats an earlier one would replace
        // it.
        final HashMap<String, TableInfo.Column> _columnsCached = new HashMap<String, TableInfo.Column>(7);
        // The Column arguments are name, type, notNull, primary-key position, default value and
        // created-from. This entry alone has primary-key position 1, so it is the single key
        // column, and it is also not null.
        _columnsCached.put(StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{}), StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{}), true, 1, null, 1));
        _columnsCached.put(StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{}), StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{}), false, 0, null, 1));
        _columnsCached.put(StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{}), StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{}), false, 0, null, 1));
        _columnsCached.put(StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{}), StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{}), false, 0, null, 1));
        _columnsCached.put(StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{}), StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{}), false, 0, null, 1));
        // This entry and the next one are marked not null, like the first, while the four entries
        // between are nullable. A stored column whose NOT NULL flag differs makes the comparison
        // below fail.
        _columnsCached.put(StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{}), StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{}), true, 0, null, 1));
        _columnsCached.put(StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{}), StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{}), true, 0, null, 1));
        // No foreign keys are expected, so any foreign key on the stored table fails validation.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCached = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCached = new HashSet<TableInfo.Index>(1);
        // One unique index is expected, and its column list comes from the array literal here.
        _indicesCached.add(new TableInfo.Index(StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{}), true, Arrays.asList(new String[]{})));
        final TableInfo _infoCached = new TableInfo(StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{}), _columnsCached, _foreignKeysCached, _indicesCached);
        // Reads the actual columns, foreign keys and indices of the named table from the open
        // database.
        final TableInfo _infoExisting = TableInfo.read(database, StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{}));
        // Any difference in name, columns, foreign keys or indices yields a false result. Its
        // message joins the expected and found table descriptions, and RoomOpenHelper treats a
        // false result as a failed migration.
        if (!_infoCached.equals(_infoExisting)) {
            RoomOpenHelper.ValidationResult _roomOpenHelperValidationResultCached= new RoomOpenHelper.ValidationResult(false, StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{}) + _infoCached + StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{})
                    + _infoExisting);
            long elapsed = System.currentTimeMillis() - lic;
            if (elapsed > 1793199080211L) {
                TimingLogger.logElapsed(elapsed, "", System.out);
            }
            return _roomOpenHelperValidationResultCached;
        }
        // A match yields a valid result with no message.
        RoomOpenHelper.ValidationResult _roomOpenHelperValidationResultCached_1= new RoomOpenHelper.ValidationResult(true, null);
        long elapsed = System.currentTimeMillis() - lic;
        if (elapsed > 1793199080211L) {
            TimingLogger.logElapsed(elapsed, "", System.out);
        }
        return _roomOpenHelperValidationResultCached_1;
    }
}
