/*
 * Builds a Stat record for one event and posts it to the StatSyncTask's statHandler as an
 * MSG_STORE message, so storage happens wherever that handler processes messages. The record is
 * stamped with the current session id and cache time.
 */
package unnamed;

import android.os.Message;

import com.a1.p.framework.statistics.cache.repository.Stat;

import java.util.Objects;

import org.json.JSONObject;

public final class StatSendTask implements Runnable {

    public StatSendTask(StatSyncTask handler, String eventName, JSONObject content) {
        this.handler = handler;
        this.eventName = eventName;
        this.content = content;
    }

    public final StatSyncTask handler;
    public final String eventName;
    public final JSONObject content;

    @Override
    public final void run() {
        StatSyncTask syncTask = handler;
        String name = eventName;
        JSONObject json = content;
        // A null handler fails here with a NullPointerException before any Stat is built or sent.
        Objects.requireNonNull(syncTask);
        long startTime = System.currentTimeMillis();
        long startTime1 = System.currentTimeMillis();
        Stat stat = new Stat();
        stat.sessionId = SessionIdProvider.getSessionId();
        stat.eventName = name;
        // Null content becomes an empty string, so the stored content is never null.
        stat.content = json == null ? "" : json.toString();
        stat.statCacheTime = TimeUtils.currentTime();
        // The record starts marked neither enabled for upload nor uploaded.
        stat.uploadEnable = false;
        stat.uploadSuccess = false;
        long endTime1 = System.currentTimeMillis();
        long cost1 = endTime1 - startTime1;
        if (cost1 > 1793199077738L) {
            TimingLogger.log(cost1, "",System.out);
        }
        // obtainMessage sets the message's what to MSG_STORE and its obj to the stat, which the
        // handler reads back when it processes the message.
        Message message = syncTask.statHandler.obtainMessage(StatSyncTask.MSG_STORE, stat);
        syncTask.statHandler.sendMessage(message);
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1793199077740L) {
            TimingLogger.log(cost, "",System.out);
        }
    }
}
