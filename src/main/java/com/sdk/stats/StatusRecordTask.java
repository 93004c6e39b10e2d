/*
 * Inserts one row into the dpl_status_record table using the AppContext context. The row holds the
 * status given at construction and the current time in milliseconds as create_time. That time is
 * taken when the task runs, not when it is created.
 */
package com.sdk.stats;

import android.content.ContentValues;

import com.lorradex.core.AppContext;
import com.lorradex.meta.ExtraMeta;
import com.lorradex.os.NamedRunnable;

@ExtraMeta(value = {0, 1, 1345, 79})
public final class StatusRecordTask extends NamedRunnable {
    public final int status;

    public StatusRecordTask(String tag, int status) {
        super(tag);
        this.status = status;
    }

    @Override
    public void run() {
        ContentValues values = new ContentValues();
        values.put("create_time", System.currentTimeMillis());
        values.put("status", this.status);
        com.sdk.db.DbHelper.insert(AppContext.getContext(),"dpl_status_record", values);
    }
}
