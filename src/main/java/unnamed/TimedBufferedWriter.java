/*
 * Queues each tracked event as a StatSendTask and runs the queued tasks in one pass. track adds to
 * pending; reaching BATCH runs the pass at once, and the first queued task arms a pass on the
 * syncTask handler after DELAY_MS. flush runs the pass and then sends MSG_SEND. Both queue methods
 * lock the same monitor, so the list is never changed during a pass.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Buffers the events and writes them to the statistics cache in batches: when the buffer is full,
 * ten seconds after the first event, or when the app asks.
 */
public class TimedBufferedWriter implements EventSink {
    public static final int BATCH = 20;
    public static final long DELAY_MS = 10000L;

    public final StatSyncTask syncTask;
    public final List<StatSendTask> pending = new ArrayList<>();

    public TimedBufferedWriter(Context context) {
        syncTask = new StatSyncTask(context);
    }

    @Override
    public synchronized void track(String event, JSONObject payload) {
        pending.add(new StatSendTask(syncTask, event, payload));
        // The twentieth event runs the pass on the calling thread, before any timer fires.
        if (pending.size() >= BATCH) {
            flushPending();
        } else if (pending.size() == 1) {
            // Only the event that finds the list empty arms the timer, so later events wait on
            // that same delayed pass.
            syncTask.handler.postDelayed(this::flushPending, DELAY_MS);
        }
    }

    @Override
    public synchronized void flushPending() {
        for (StatSendTask task : pending) {
            task.run();
        }
        // Clearing after the loop lets the next event see size 1 and arm a new timer.
        pending.clear();
    }

    @Override
    public void flush() {
        flushPending();
        // The message is queued only after every pending task has run.
        syncTask.handler.sendEmptyMessage(StatSyncTask.MSG_SEND);
    }
}
