/*
 * Owns a background HandlerThread whose looper runs handle for every message, so database work and
 * event sending run off the main thread, one message at a time. Callers post a Stat to store it,
 * post a send to flush every stored Stat to SensorsDataAPI, or post a JSONObject to run a
 * StatSendTask on it. Messages are handled in posting order, so a store posted before a send is
 * part of that send.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;

import com.a1.p.framework.statistics.cache.repository.Stat;
import com.a1.p.framework.statistics.cache.repository.StatDatabase;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;

import java.util.List;

/**
 * The statistics cache's worker: stores each event in the StatDatabase (104), re-caches a report
 * that could not be sent (101), and sends the cached events to the analytics SDK (105).
 */
public class StatSyncTask {
    public static final int MSG_RETRY = 101;
    public static final int MSG_STORE = 104;
    public static final int MSG_SEND = 105;

    public final Context context;
    public final Handler handler;
    public final Handler statHandler;

    public StatSyncTask(Context context) {
        // The application context outlives any activity, so the long-lived thread holds no
        // activity.
        this.context = context.getApplicationContext();
        // The thread is started here and never quit in this class, so each instance keeps its own
        // thread running.
        HandlerThread thread = new HandlerThread("stat-cache");
        thread.start();
        handler = new Handler(thread.getLooper(), this::handle);
        // statHandler is the same Handler object as handler, so posting to either one reaches
        // handle.
        statHandler = handler;
    }

    private boolean handle(Message message) {
        try {
            // The DAO is fetched for each message, and a database failure here is caught below
            // like any other.
            EventDao dao = StatDatabase.getInstance(context).getEventDao();
            switch (message.what) {
                case MSG_RETRY:
                    // Runs synchronously on this worker thread rather than being posted. obj must
                    // be a JSONObject, or the cast throws and the failure is logged.
                    new StatSendTask(this, "", (JSONObject) message.obj).run();
                    break;
                case MSG_STORE:
                    dao.insert((Stat) message.obj);
                    break;
                case MSG_SEND:
                    List<Stat> stats = dao.getAll();
                    // Each stored content string is parsed back into a JSONObject. One malformed
                    // row throws JSONException before deleteAll, so every row stays, including
                    // those already tracked, and all of them are tracked again on the next send.
                    for (Stat stat : stats) {
                        SensorsDataAPI.sharedInstance().track(stat.eventName, new JSONObject(stat.content));
                    }
                    dao.deleteAll();
                    break;
                default:
                    // Returning false passes an unknown what on to the Handler's own
                    // handleMessage.
                    return false;
            }
        } catch (Exception e) {
            // Any failure is logged and swallowed, and handle still returns true, so the message
            // counts as handled and is not retried.
            Log.w("StatSyncTask", "statistics cache unavailable", e);
        }
        return true;
    }
}
