/*
 * Pairs a text log with a main-thread handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/** The log of a tier and the thread that its loads start on. */
public class ReportSink {

    private final Handler handler = new Handler(Looper.getMainLooper());
    public final StringBuilder records = new StringBuilder();

    public void record(String key, String tag) {
        // Each record is one line: record("p1", "t") appends "p1 t" and a newline.
        records.append(key).append(' ').append(tag).append('\n');
    }

    /** The configuration that the tier's ads are picked by. */
    public void track(AdConfig4 config) {
        // A null config records "null" followed by a space, because StringBuilder writes a null
        // String as "null".
        record(config != null ? config.getPlacementId() : null, "");
    }

    public void post(Runnable task) {
        // The task always runs later on the main thread, even when this is called from the main
        // thread.
        handler.post(task);
    }
}
