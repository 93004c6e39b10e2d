/*
 * Handles messages on a given looper that drive ad loads through a shared LogSink and
 * AdLoaderQueue. Code 2 asks for a load of the slot in obj. If the sink's loading flag is set, it
 * only builds a log line, reads the label and tag and flushes the dispatcher's pending work.
 * Otherwise it posts code 3 back to itself. Code 3 starts the load unless the queue is released.
 * Code 4 stops a loader, marks it finished and passes it back through the sink to the dispatcher.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.a1.p.adcore.ad.loader.AdLoader;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

public class LoaderHandler extends Handler {

    /**
     * Supplies the loading flag, label, tag, dispatcher and load operations that the message
     * branches use.
     */
    public final LogSink cache;
    /**
     * Only its released flag is read, just before a load starts.
     */
    public final AdLoaderQueue state;

    public LoaderHandler(LogSink cache, Looper looper, AdLoaderQueue state) {
        super(looper);

        this.cache = cache;
        this.state = state;
    }

    // The elapsed-time thresholds below are far beyond any real duration.
    @Override
    public void handleMessage(Message msg) {
        long t = System.currentTimeMillis();

        if (msg.what == 2) {
            // Request a load for the slot unless one is already running.
            boolean needRemove = msg.arg1 == 2;
            // A task id comes through only when arg1 is 2. For example, arg1=2 and arg2=7 give
            // taskID 7, while arg1=0 gives -1 whatever arg2 holds.
            int taskID = (needRemove) ? msg.arg2 : -1;
            String slotID = (String) msg.obj;

            long readStart = System.currentTimeMillis();
            AtomicBoolean loading = cache.loading;
            long readElapsed = System.currentTimeMillis() - readStart;
            if (readElapsed > 1793199080147L) PerfLogger.reportElapsed(readElapsed, "", System.out);

            // A busy sink makes the handler drop the request rather than queue it. The early
            // return also skips the overall timing check at the end of the method.
            if (loading.get()) {
                StringBuilder logLine = new StringBuilder();
                PerfLogger.appendDecoded(new byte[]{}, new byte[]{}, logLine, slotID);
                StringBuilder logLineTail = logLine.append(CryptorUtil.decode(new byte[]{}, new byte[]{}));

                byte[] encoded = new byte[16];
                String suffix;
                // The suffix appended to the log line depends on whether a task id came with the
                // request.
                if (needRemove) {
                    encoded[0] = 108; encoded[1] = -63; encoded[2] = 85; encoded[3] = -33;
                    encoded[4] = 86; encoded[5] = -7; encoded[6] = 98; encoded[7] = 126;
                    encoded[8] = -118; encoded[9] = -23; encoded[10] = -64; encoded[11] = -55;
                    encoded[12] = 119; encoded[13] = 97; encoded[14] = -112; encoded[15] = -43;
                    suffix = CryptorUtil.decode(encoded, new byte[]{});
                } else {
                    encoded[0] = -8; encoded[1] = 117; encoded[2] = 21; encoded[3] = -108;
                    encoded[4] = -33; encoded[5] = 47; encoded[6] = -62; encoded[7] = 81;
                    encoded[8] = 39; encoded[9] = 5; encoded[10] = -11; encoded[11] = 99;
                    encoded[12] = -50; encoded[13] = 126; encoded[14] = 12; encoded[15] = -120;
                    suffix = CryptorUtil.decode(encoded, new byte[]{});
                }
                logLineTail.append(suffix).toString();

                long labelStart = System.currentTimeMillis();
                String label = cache.label;
                long labelElapsed = System.currentTimeMillis() - labelStart;
                if (labelElapsed > 1793199080147L) PerfLogger.reportElapsed(labelElapsed, "", System.out);

                long tagStart = System.currentTimeMillis();
                String tag = cache.tag;
                long tagElapsed = System.currentTimeMillis() - tagStart;
                if (tagElapsed > 1793199080147L) PerfLogger.reportElapsed(tagElapsed, "", System.out);

                CryptorUtil.decode(new byte[]{}, new byte[]{});
                Objects.requireNonNull(cache);
                long flushStart = System.currentTimeMillis();
                // Flushing happens only when the dispatcher reports pending work, so a dropped
                // request still drains anything already queued.
                if (cache.dispatcher.hasPending()) {
                    CryptorUtil.decode(new byte[]{}, new byte[]{});
                    cache.dispatcher.flushPending();
                }
                long flushElapsed = System.currentTimeMillis() - flushStart;
                if (flushElapsed > 1793199080147L) PerfLogger.reportElapsed(flushElapsed, "", System.out);

                long totalElapsed = System.currentTimeMillis() - t;
                if (totalElapsed > 1793199080146L) PerfLogger.reportElapsed(totalElapsed, "", System.out);
                return;
            }

            // The load is not started inline. A code 3 message goes onto the same looper with
            // taskID in arg1 and slotID in obj, so it runs after the messages already queued.
            Message m = obtainMessage(3, taskID, 0, slotID);
            m.sendToTarget();
        } else if (msg.what == 3) {
            // Start loading the slot unless the queue has been released.
            String slotId = (msg.obj == null ? null : (String) msg.obj);
            // This is the taskID that the code 2 branch put in arg1, which is -1 when the request
            // carried no task id.
            int taskID = msg.arg1;

            if (!state.released) {
                // The released flag is read when this message is handled, not when it was sent. A
                // release between the two messages therefore still prevents the load.
                cache.startLoad(slotId, taskID);
            }
        } else if (msg.what == 4) {
            // Stop the given loader and hand it back to the dispatcher.
            AdLoader loader = (AdLoader) msg.obj;

            long start = System.currentTimeMillis();
            Objects.requireNonNull(cache);
            long innerStart = System.currentTimeMillis();
            CryptorUtil.decode(new byte[]{}, new byte[]{});
            loader.stopLoading();
            CryptorUtil.decode(new byte[]{}, new byte[]{});

            long flagStart = System.currentTimeMillis();
            // The loader is stopped first and then flagged, before the sink updates it, removes it
            // and passes it on.
            loader.loadState.finished = true;
            loader.hasListener = true;
            long flagElapsed = System.currentTimeMillis() - flagStart;
            if (flagElapsed > 1793199080106L) PerfLogger.reportElapsed(flagElapsed, "", System.out);

            cache.updateLoader(loader, false);
            cache.removeLoader(loader);
            CryptorUtil.decode(new byte[]{}, new byte[]{});
            // The dispatcher receives the loader only after the sink has updated and removed it.
            cache.dispatcher.prepareLoader(loader);

            long innerElapsed = System.currentTimeMillis() - innerStart;
            if (innerElapsed > 1793199080146L) PerfLogger.reportElapsed(innerElapsed, "", System.out);
            long outerElapsed = System.currentTimeMillis() - start;
            if (outerElapsed > 1793199080147L) PerfLogger.reportElapsed(outerElapsed, "", System.out);
        }

        // Every path except the busy-sink return in code 2 reaches this check, including message
        // codes no branch handles.
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1793199080146L) PerfLogger.reportElapsed(elapsed, "", System.out);
    }
}
