/*
 * Receives the query id lookup and completes the manager's waiting work.
 */
package unnamed;

import android.text.TextUtils;

import cn.shuzilm.core.Listener;

/**
 * The device's query id is known: the waiting tasks and callbacks get it, and the device is
 * registered under it.
 */
public class QueryIdCallback implements Listener {
    public final DeviceIdManager manager;
    public final long requestTime;

    public QueryIdCallback(DeviceIdManager manager, long requestTime) {
        this.manager = manager;
        this.requestTime = requestTime;
    }

    @Override
    public void handler(String id) {
        // This counts every answer, including empty ones, which return before any state changes.
        manager.counter++;
        if (TextUtils.isEmpty(id)) {
            return;
        }
        // The id and the initialed flag are set before the queue is drained, so the tasks that run
        // next see both.
        manager.queryId = id;
        manager.initialed.set(true);
        // These run synchronously on the calling thread, one after another.
        new QueueDrainTask(manager).run();
        for (ResultCallback5 callback : manager.resultTask) {
            new SuccessDispatcher(manager, callback).run();
        }
        // Clearing after the loop means each waiting callback is called once. Callbacks added
        // later are not in this pass.
        manager.resultTask.clear();
        manager.sendRequest(id);
    }
}
