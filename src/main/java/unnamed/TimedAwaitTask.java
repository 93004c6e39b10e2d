/*
 * Waits on a latch, optionally reports the result when the app is ready, and then queues the
 * callback on TaskExecutor. The callback is queued whether the wait succeeded, timed out or threw.
 * The time spent is measured from before the wait, and it is logged only when it passes a fixed
 * limit.
 */
package unnamed;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class TimedAwaitTask implements Runnable {
    /**
     * When true, the wait uses no time limit at all, as the run method explains.
     */
    public final boolean noTimeout;
    public final CountDownLatch latch;
    public final JSONObject json;
    public final Runnable callback;

    @Override
    public final void run() {
        boolean z = this.noTimeout;
        CountDownLatch latch = this.latch;
        JSONObject object = this.json;
        Runnable runnable = this.callback;
        long currentTimeMillis = System.currentTimeMillis();
        // A zero timeout makes await return at once with the latch's current state instead of
        // blocking. Otherwise TimeoutConfig supplies the limit in milliseconds.
        long l = z ? 0L : TimeoutConfig.getTimeout();
        boolean await;
        try {
            // The result is true if the count reached zero in time and false if the time ran out.
            // Interruption leaves through the catch below.
            await = latch.await(l, TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            if (AppHelper.isReady()) {
                if (!object.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            TaskExecutor.add(runnable);
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if ((l2) > 1793199080356L) {
                TimingLogger.logElapsed(l2, "", System.out);
            }
            return;
        } catch (Throwable e) {
            if (AppHelper.isReady()) {
                if (!object.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            TaskExecutor.add(runnable);
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if ((l2) > 1793199080356L) {
                TimingLogger.logElapsed(l2, "", System.out);
            }
            throw e;
        }

        // Reporting happens only when the app is ready. A timed-out wait takes the longer branch,
        // which first checks the JSON for a key.
        if (AppHelper.isReady()) {
            if (!await) {
                if (!object.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        }
        // The callback is queued after reporting, so it runs whether or not the latch opened in
        // time.
        TaskExecutor.add(runnable);
        long l2 = System.currentTimeMillis() - currentTimeMillis;
        // Elapsed milliseconds are printed to standard output only above this fixed threshold.
        if ((l2) > 1793199080356L) {
            TimingLogger.logElapsed(l2, "", System.out);
        }
    }

    public TimedAwaitTask(boolean noTimeout, CountDownLatch latch, JSONObject json, Runnable callback) {
        this.noTimeout = noTimeout;
        this.latch = latch;
        this.json = json;
        this.callback = callback;
    }
}
