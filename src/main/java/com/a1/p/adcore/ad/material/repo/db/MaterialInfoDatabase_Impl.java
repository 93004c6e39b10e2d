/*
 * Room's generated form of MaterialInfoDatabase, holding one table of material records.
 * createOpenHelper wraps MaterialInfoDatabaseOpenDelegate in a RoomOpenHelper at version 1, so
 * creating, opening or upgrading the file runs through that delegate. The DAO is built lazily,
 * once per database. It runs every statement on the open helper's writable database, so DAO calls
 * and clearAllTables act on the database the helper opens. Rows go in with insert, come back by
 * day with queryByDay and leave with deleteExpired.
 */
package com.a1.p.adcore.ad.material.repo.db;

import android.database.Cursor;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.MaterialDao;
import unnamed.StringDecoder;

/**
 * The material database as Room builds it: its open helper runs the schema of {@link MaterialInfoDatabaseOpenDelegate}
 * and its DAO the statements of the material table, both hidden in the code.
 */
public final class MaterialInfoDatabase_Impl extends MaterialInfoDatabase {

    private static final int VERSION = 1;

    /**
     * Built on first use by getMaterialInfoDao; volatile, so a thread that sees it non-null also
     * sees a fully built Dao.
     */
    private volatile MaterialDao dao;

    /** The open database and the callbacks, as the open delegate reaches them. */
    public volatile SupportSQLiteDatabase mDatabase;
    public List<RoomDatabase.Callback> mCallbacks;

    @SuppressWarnings("unchecked")
    @Override
    public void init(DatabaseConfiguration configuration) {
        super.init(configuration);
        // Read only after super.init, because that call is where the base class sets its own list
        // from the configuration.
        mCallbacks = (List<RoomDatabase.Callback>) super.mCallbacks;
    }

    @Override
    public void internalInitInvalidationTracker(SupportSQLiteDatabase database) {
        // Records the opened database in the base class's field, then lets the base class set up
        // the invalidation tracker on that same database.
        super.mDatabase = database;
        super.internalInitInvalidationTracker(database);
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The two strings from StringDecoder.ResourceDescriber fill RoomOpenHelper's identity-hash
        // and legacy-hash parameters.
        SupportSQLiteOpenHelper.Callback callback = new RoomOpenHelper(config,
                new MaterialInfoDatabaseOpenDelegate(this, VERSION),
                StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{}),
                StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{}));
        SupportSQLiteOpenHelper.Configuration configuration = SupportSQLiteOpenHelper.Configuration
                .builder(config.context).name(config.name).callback(callback).build();
        // The configuration names the file with config.name and uses the callback above; the
        // factory chosen by the Room builder creates the actual helper.
        return config.sqliteOpenHelperFactory.create(configuration);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Both maps are empty, so there are no shadow tables or views; the tracker watches only
        // the table name it is given.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0),
                StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{}));
    }

    @Override
    public void clearAllTables() {
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        // getWritableDatabase opens the database first if it is not open yet, running the
        // delegate's create or open steps before the statement.
        db.execSQL(StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{}));
    }

    @Override
    public MaterialDao getMaterialInfoDao() {
        // Double-checked under the database's lock: two threads racing on the first call still end
        // up with the same Dao.
        if (dao == null) {
            synchronized (this) {
                if (dao == null) {
                    dao = new Dao();
                }
            }
        }
        return dao;
    }

    private final class Dao implements MaterialDao {

        @Override
        public void insert(MaterialInfo info) {
            // Six values are bound to the statement's placeholders in this order; id is not among
            // them.
            getOpenHelper().getWritableDatabase().execSQL(StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{}),
                    new Object[]{info.sessionId, info.sourceId, info.requestId, info.placementId, info.insertTime,
                            info.insertDayInYear});
        }

        @Override
        public void deleteExpired(int dayInYear) {
            // The day passed in is the single bound argument, so the statement has exactly one
            // placeholder.
            getOpenHelper().getWritableDatabase().execSQL(StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{}),
                    new Object[]{dayInYear});
        }

        @Override
        public List<MaterialInfo> queryByDay(int dayInYear) {
            List<MaterialInfo> result = new ArrayList<>();
            // try-with-resources closes the cursor even if a getter throws, so no cursor is left
            // open on the database.
            try (Cursor cursor = query(StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{}),
                    new Object[]{dayInYear})) {
                while (cursor.moveToNext()) {
                    MaterialInfo info = new MaterialInfo();
                    // Columns are read by position, from 0 for id through 6 for insertDayInYear.
                    // The query's select list must keep this order, or the wrong fields get
                    // filled.
                    info.id = cursor.getInt(0);
                    info.sessionId = cursor.getString(1);
                    info.sourceId = cursor.getString(2);
                    info.requestId = cursor.getString(3);
                    info.placementId = cursor.getString(4);
                    info.insertTime = cursor.getLong(5);
                    info.insertDayInYear = cursor.getLong(6);
                    result.add(info);
                }
            }
            // An empty list, never null, when no row matches.
            return result;
        }
    }
}
