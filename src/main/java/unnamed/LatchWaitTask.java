/*
 * Blocks the running thread for up to 30 seconds until the latch count reaches zero. It then makes
 * a run of string-decoding calls and reads the latch count, and it times the whole run with the
 * same threshold check used elsewhere.
 */
package unnamed;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class LatchWaitTask implements Runnable {
    public final CountDownLatch latch;
    public final long startTime;

    public LatchWaitTask(CountDownLatch latch, long startTime) {
        this.latch = latch;
        this.startTime = startTime;
    }

    @Override
    public final void run() {
        CountDownLatch latch = this.latch;
        long methodStartTime = System.currentTimeMillis();
        try {
            // await returns true if the count reached zero within 30 seconds and false on timeout,
            // and each branch makes its own decode call.
            if (latch.await(30, TimeUnit.SECONDS)) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            System.currentTimeMillis();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            latch.getCount();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
        } catch (InterruptedException e) {
        }
        long methodEndTime = System.currentTimeMillis();
        long methodTime = methodEndTime - methodStartTime;
        if (methodTime > 1793199080019L) {
            PerfLogger.logElapsed(methodTime, "", System.out);
        }
    }
}
