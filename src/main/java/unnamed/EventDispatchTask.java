/*
 * Runnable that forwards one named event and its JSON payload to AdEventReporter. It forwards only
 * when the name equals one of two decoded names; any other event is dropped.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 任务类，用于事件分发和处理
 */
public final class EventDispatchTask implements Runnable {
    public final String      eventName;
    public final JSONObject payload;

    public EventDispatchTask(String eventName, JSONObject payload) {
        this.eventName = eventName;
        this.payload = payload;
    }

    @Override
    public final void run() {
        long start = System.currentTimeMillis();
        // equals is called on eventName, so a null name throws NullPointerException when run
        // instead of being filtered out.
        if (eventName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))||eventName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))){
            AdEventReporter.create(AppHelper.getApplication()).trackEvent(eventName, payload);
        }
        // reports the call when it took longer than the threshold
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080217L) {
            ElapsedTimeReporter.report(elapsed, "", System.out);
        }
    }
}
