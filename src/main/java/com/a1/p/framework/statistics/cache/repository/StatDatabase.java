/*
 * Process-wide Room database for the statistics cache. It is created once, on the first
 * getInstance, and shared after that; its two DAOs come from Room's generated subclass.
 */
package com.a1.p.framework.statistics.cache.repository;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import unnamed.ClickRecordStore;
import unnamed.EventDao;

/**
 * The statistics cache: the events waiting to be sent, and the click records.
 */
public abstract class StatDatabase extends RoomDatabase {
    private static volatile StatDatabase instance;

    public abstract EventDao getEventDao();

    public abstract ClickRecordStore getSummaryDao();

    public static StatDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (StatDatabase.class) {
                if (instance == null) {
                    // The application context keeps the singleton from holding an activity.
                    // Destructive fallback drops and recreates the tables when the schema version
                    // changes with no migration, losing cached rows.
                    instance = Room.databaseBuilder(context.getApplicationContext(), StatDatabase.class, "stat_cache.db")
                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }
        return instance;
    }
}
