/*
 * Writes one page into the MMKV store opened with PageCache.MMKV_ID, via PageCache.storePage, on
 * whichever thread runs it; elapsed time is reported only past a fixed threshold.
 */
package unnamed;

public final class DecodeTask implements Runnable {

    public final PageCatalog.Page mItem;

    public DecodeTask(PageCatalog.Page item) {
        super();
        mItem = item;
    }

    @Override
    public final void run() {
        final PageCatalog.Page item = mItem;
        long startTime = System.currentTimeMillis();
        PageCache.storePage(MmkvStore.open(PageCache.MMKV_ID), item);
        // 记录耗时
        startTime = System.currentTimeMillis() - startTime;
        if (startTime > 1793199080185L) {
            TimingLog.report(startTime, "", System.out);
        }
    }

}
