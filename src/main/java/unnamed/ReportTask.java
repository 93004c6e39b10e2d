/*
 * A Runnable that calls TTAdExpressLoader.doReport with the owner's this$0, the stored event name
 * and the stored value. When that value is null or empty, it passes the result of
 * StringDecoder.decode instead.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Objects;

public final class ReportTask implements Runnable {
    public final TTAdExpressLoader$1 owner;
    public final String eventName;
    public final String fallbackValue;

    @Override
    public final void run() {
        // A null owner throws NullPointerException here, before any report is made.
        Objects.requireNonNull(this.owner);
        long b = 1793199074585L;
        long s = System.currentTimeMillis();
        TTAdExpressLoader.doReport(this.owner.this$0, this.eventName,
                TextUtils.isEmpty(this.fallbackValue)
                        ? StringDecoder.decode(new byte[]{}, new byte[]{})
                        : this.fallbackValue);
        long blockTime = System.currentTimeMillis() - s;
        if (blockTime > b) {
            String methodResult = "";
            TimingLogger.logTiming(blockTime, methodResult, System.out);
        }
    }

    public ReportTask(TTAdExpressLoader$1 owner, String eventName, String fallbackValue) {
        this.owner = owner;
        this.eventName = eventName;
        this.fallbackValue = fallbackValue;
    }
}
