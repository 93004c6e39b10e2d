/*
 * Holds an event name and a result code that starts at 0. report writes both to the debug log, so
 * set the code before reporting.
 */
package com.lorradex.stats;

import android.util.Log;

/** The statistic of one fetch. */
public class StatRecord {
    private final String event;
    private int code;

    public StatRecord(String event) {
        this.event = event;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public static void report(StatRecord record) {
        Log.d("StatRecord", record.event + " " + record.code);
    }
}
