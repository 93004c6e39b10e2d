/*
 * Writes the given text under CacheKeys.key into the store that AdLoadHelper.openMmkv returns for
 * CacheKeys.instance, and times the write.
 */
package unnamed;

public final class EncodeTask2 implements Runnable {
    public final String text;

    public EncodeTask2(String text) {
        this.text = text;
    }

    @Override
    public final void run() {
        String value = text;
        long start = System.currentTimeMillis();

        AdLoadHelper.openMmkv(CacheKeys.instance)
                .encode(CacheKeys.key, value);

        long end = System.currentTimeMillis() - start;
        // Timing is printed only when the write took longer than this constant.
        if (end > 1793199080182L) {
            PerfLogger.logTiming(end, "", System.out);
        }
    }

}
