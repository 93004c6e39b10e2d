/*
 * When run, counts stored click records older than the retention start time. If there are any, it
 * takes one of two branches depending on whether tracking is enabled. Failures are printed, and
 * the run's duration is logged only when it passes a fixed threshold.
 */
package unnamed;

/**
 * Checks for click records older than the retention start time.
 */
public final class TimedTask implements Runnable {

    public static final TimedTask INSTANCE = new TimedTask();

    @Override
    public final void run() {
        String s = ClickRecordUtils.KEY;
        long startTime = System.currentTimeMillis();
        try {
            long retentionStartTime = ClickRecordUtils.getRetentionStartTime();
            // A count of zero or less takes neither branch.
            int size = ClickRecordStoreFactory.getInstance().countBefore(retentionStartTime);
            if (size > 0) {
                if (ClickRecordUtils.isTrackingEnabled()) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        // The sum is 1793199080017 milliseconds.
        long thresholdMillis = 1790000000000L + 3199080017L;
        if (elapsedTime > thresholdMillis) {
            TimingLogger.logElapsed(elapsedTime, "", System.out);
        }
    }
}
