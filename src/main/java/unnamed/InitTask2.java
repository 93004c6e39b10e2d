/*
 * A shared singleton task that hands PreloadTask to TaskExecutor2.executeShared. It logs the
 * milliseconds spent in that call only when they exceed a fixed threshold.
 */
package unnamed;

public final class InitTask2 implements Runnable {
    public static final InitTask2 INSTANCE = new InitTask2();

    @Override
    public final void run() {
        String key = ClickRecordUtils.KEY;
        long time = System.currentTimeMillis();
        TaskExecutor2.executeShared(PreloadTask.INSTANCE);
        time = System.currentTimeMillis() - time;
        if (time > 1793199080017L) {
            TimingLogger.log(time, "", System.out);
        }

    }
}
