/*
 * Manages a loader that can queue its own fetch for an ad zone. It builds a cache key from the
 * inherited endpoint and tags its state at construction, then builds an AdEntryCache around
 * itself. tryStart either queues a wrapped RequestFetcher on CacheStore's pool, or notifies a
 * callback at once and defers to the base class. notifyListeners hands cachedResult to the config,
 * and isAllNull inspects the inherited zoneEntries map.
 */
package unnamed;

import java.util.Map;

import unnamed.PageCacheUtils.ZoneEntry;
import java.util.Objects;

public abstract class TimedCallbackTask extends AdLoaderBase {
    /**
     * Stays null until tryStart queues a fetch; notifyListeners dispatches whatever it holds at
     * that moment.
     */
    public ZoneEntry cachedResult;
    /**
     * Field initialisers run after the super constructor, so this reads whatever endpoint the base
     * class set, and the key is fixed from then on.
     */
    public final String key = StringDecoder.decode(new byte[]{}, new byte[]{}) + endpoint;
    public final AdRequestParams adConfig;

    /**
     * Returns the stored key unchanged.
     */
    @Override
    public String buildKey() {
        long jObtainTimestamp = System.currentTimeMillis();

        String string = key;


        long end = System.currentTimeMillis() - jObtainTimestamp;
        if (end > 1793199080093L) {


            TimingLogger.logger(end, "", System.out);
        }

        return string;
    }

    public TimedCallbackTask(
            final CacheConfig cacheConfig,
            final AdRequestParams adRequestParams) {
        super(cacheConfig);

        // The same value goes into the inherited tag field and onto state. The cast requires state
        // to be a TaggedState, or a ClassCastException is thrown here.
        final String tablTag = tag = StringDecoder.decode(new byte[]{}, new byte[]{});
        this.adConfig = adRequestParams;
        ((TaggedState) state).setTag(tablTag);
        // Built last so that AdEntryCache receives this object with adConfig and the tag already
        // set.
        timer = new AdEntryCache(this, adRequestParams, cacheConfig, getLoadContext());
    }

    @Override
    public void release() {
        long jObtainTimestamp = System.currentTimeMillis();

        super.release();


        long end = System.currentTimeMillis() - jObtainTimestamp;
        if (end > 1793199080093L) {


            TimingLogger.logger(end, "", System.out);
        }

    }

    @Override
    public boolean tryStart() {
        long jObtainTimestamp = System.currentTimeMillis();
        long checkTimestamp = System.currentTimeMillis();

        boolean started;
        // The labelled block lets the queued-fetch path leave with started set to true. Every
        // other path falls through to started = false.
        check:
        {
            /*
             * Without observers, in load state 1 and not stopped: queue a fetch
             * unless a label is already present, in which case the callback is
             * notified at once.
             */
            if (!hasObservers() &&
                    loadState == 1 &&
                    !this.stopped
                ) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                ResultCallback6 ccbResValidateCache = new ResultCallback6(this);
                // With no label, a fetch is queued. requireNonNull makes a null pool fail here
                // with a NullPointerException, before any forwarder is built.
                if (CacheKeys.getLabel() == null) {
                    Objects.requireNonNull(CacheStore.pool());
                    long fetchTimestamp = System.currentTimeMillis();
                    long fetchTime = System.currentTimeMillis() - fetchTimestamp;
                    if (fetchTime > 1793199080022L) {
                        TimingLogger.logger(fetchTime, "", System.out);
                    }
                    // The fetcher gets both this loader and the callback, and is wrapped twice
                    // before being pooled.
                    ResultForwarder forwarder = new ResultForwarder<>(
                            new LoaderWrapper2<>(new RequestFetcher(this, ccbResValidateCache)),
                            60, Boolean.FALSE);
                    // The listener needs the forwarder's own reference, so it can only be attached
                    // after construction.
                    forwarder.setListener(new ForwarderListener(forwarder));
                    CacheStore.pool().add(forwarder);
                    long end = System.currentTimeMillis() - checkTimestamp;
                    if (end > 1793199080093L) {


                        TimingLogger.logger(end, "", System.out);
                    }

                    started = true;
                    break check;

                } else {
                    // With a label present, the callback is told true at once, but started stays
                    // false. Flow therefore continues to super.tryStart, and the method returns
                    // false.
                    ccbResValidateCache.onResult(true);
                }
            }

            long end = System.currentTimeMillis() - checkTimestamp;
            if (end > 1793199080093L) {


                TimingLogger.logger(end, "", System.out);
            }
            started = false;
        }

        if (started) {
            // Only the queued path stores a default entry for zoneKey, with both numbers 0.0.
            cachedResult = ZoneEntry.createDefault(zoneKey, 0.0, 0.0,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            long end = System.currentTimeMillis() - jObtainTimestamp;
            if (end > 1793199080093L) {
                TimingLogger.logger(end, "", System.out);
            }
            return true;
        }

        // The base result is not used, and this path always reports false.
        super.tryStart();
        long end = System.currentTimeMillis() - jObtainTimestamp;
        if (end > 1793199080093L) {


            TimingLogger.logger(end, "", System.out);
        }
        return false;
    }

    @Override
    public void reset() {
        long jObtainTimestamp = System.currentTimeMillis();

        super.reset();


        long end = System.currentTimeMillis() - jObtainTimestamp;
        if (end > 1793199080093L) {


            TimingLogger.logger(end, "", System.out);
        }

    }

    @Override
    public void notifyListeners() {
        long jObtainTimestamp = System.currentTimeMillis();

        // The dispatch is skipped entirely when there is no config.
        if (getConfig() != null) {
            getConfig().dispatch(title, cachedResult);
        }


        long end = System.currentTimeMillis() - jObtainTimestamp;
        if (end > 1793199080093L) {


            TimingLogger.logger(end, "", System.out);
        }

    }


    /**
     * @return true if there are no zone entries or all of them are null
     */
    @Override
    public boolean isAllNull() {
        long jObtainTimestamp = System.currentTimeMillis();

        Map map = zoneEntries;
        // A null map and an empty map both count as all-null.
        if (map == null || map.size() == 0) {

            long end = System.currentTimeMillis() - jObtainTimestamp;
            if (end > 1793199080093L) {


                TimingLogger.logger(end, "", System.out);
            }

            return true;
        }
        boolean flag = true;
        // Stops at the first non-null value. For example, {a: null, b: entry} gives false, while
        // {a: null} gives true.
        for (final ZoneEntry entry : zoneEntries.values()) {
            if (entry != null) {
                flag = false;
                break;
            }
        }
        if (flag) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        long end = System.currentTimeMillis() - jObtainTimestamp;
        if (end > 1793199080093L) {


            TimingLogger.logger(end, "", System.out);
        }
        return flag;
    }
}
