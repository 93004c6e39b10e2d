/*
 * Handles the result of fetching a list of ad request items for an AdManager, working on the
 * manager's shared `items` list and `loading` flag. On failure it only clears the loading flag. On
 * success it stores the list in the manager, removes every item the manager says to skip, then
 * loads up to `limit` items through `loadItem`. If nothing remains, it tells AdPreloadManager the
 * list is empty and clears the flag. Elapsed times around these steps go to TimingLogger only when
 * they pass fixed thresholds.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class LoadCallback2 implements ResultCallback5 {
    public final AdManager queue;
    public final int limit;

    public LoadCallback2(AdManager adManager, int limit) {
        this.queue = adManager;
        this.limit = limit;
    }

    @Override
    public void onFail(String message) {
        long startTime = System.currentTimeMillis();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        AdManager adManager = this.queue;
        long startTime2 = System.currentTimeMillis();
        AtomicBoolean loading = adManager.loading;
        long duration = System.currentTimeMillis() - startTime2;
        if (duration > 1793199080100L) {
            TimingLogger.logTiming(duration, "", System.out);
        }
        // Resets the flag only if it is currently set. If it is already false, nothing changes, so
        // a repeated failure callback does no harm.
        loading.compareAndSet(true, false);
        long duration2 = System.currentTimeMillis() - startTime;
        if (duration2 > 1793199080096L) {
            TimingLogger.logTiming(duration2, "", System.out);
        }
    }

    @Override
    public void onSuccess(Object data) {
        long startTime = System.currentTimeMillis();
        // Unchecked cast: data that is not a List throws ClassCastException here. Null data gives
        // a null list, which takes the empty branch below.
        List<AdRequest2.AdRequestItem> list = (List) data;
        long startTime2 = System.currentTimeMillis();
        AdManager adManager = this.queue;
        long startTime3 = System.currentTimeMillis();
        // The manager keeps this same list object, so the removeAll below also changes the list
        // the caller passed in.
        adManager.items = list;
        long duration = System.currentTimeMillis() - startTime3;
        if (duration > 1793199080100L) {
            TimingLogger.logTiming(duration, "", System.out);
        }
        AdManager manager = this.queue;
        int count = this.limit;
        long startTime4 = System.currentTimeMillis();
        long startTime5 = System.currentTimeMillis();
        List<AdRequest2.AdRequestItem> items = manager.items;
        dispatch:
        {
            if (items != null && !items.isEmpty()) {
                // Drop the items that should not be loaded, then load up to the limit.
                List<AdRequest2.AdRequestItem> skipped = new ArrayList<>();
                // Skipped items are gathered first and removed afterwards because removing from
                // the list while iterating it with for-each would throw
                // ConcurrentModificationException.
                for (AdRequest2.AdRequestItem item : manager.items) {
                    if (manager.shouldSkip(item)) {
                        skipped.add(item);
                    }
                }
                manager.items.removeAll(skipped);
                if (!manager.items.isEmpty()) {
                    // Caps the number of loads at what is left. For example, 5 items with 2
                    // skipped and a limit of 4 gives count 3, so loadItem is called three times.
                    if (manager.items.size() < count) {
                        count = manager.items.size();
                    }
                    // Each pass loads whatever is first in manager.items at that moment. This
                    // callback never removes it, so the list only moves forward if loadItem
                    // changes it.
                    for (int n = 0; n < count; n++) {
                        if (manager.items.isEmpty()) {
                            long innerDuration = System.currentTimeMillis() - startTime5;
                            if (innerDuration > 1793199080099L) {
                                TimingLogger.logTiming(innerDuration, "", System.out);
                            }
                            // Stops loading once the list has emptied and jumps to the outer
                            // timing checks, skipping the rest of the dispatch block.
                            break dispatch;
                        }
                        manager.loadItem(manager.items.get(0));
                    }
                    long innerDuration = System.currentTimeMillis() - startTime5;
                    if (innerDuration > 1793199080099L) {
                        TimingLogger.logTiming(innerDuration, "", System.out);
                    }
                } else {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    // Everything was skipped: listeners are told there is nothing to load, and the
                    // flag is cleared so a new load can start.
                    AdPreloadManager.getInstance().notifyEmpty();
                    manager.loading.compareAndSet(true, false);
                    long innerDuration = System.currentTimeMillis() - startTime5;
                    if (innerDuration > 1793199080099L) {
                        TimingLogger.logTiming(innerDuration, "", System.out);
                    }
                }
            } else {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                // A null or empty list ends the load the same way as a fully skipped list.
                manager.loading.compareAndSet(true, false);
                AdPreloadManager.getInstance().notifyEmpty();
                long innerDuration = System.currentTimeMillis() - startTime5;
                if (innerDuration > 1793199080099L) {
                    TimingLogger.logTiming(innerDuration, "", System.out);
                }
            }
        }
        long duration2 = System.currentTimeMillis() - startTime4;
        if (duration2 > 1793199080100L) {
            TimingLogger.logTiming(duration2, "", System.out);
        }
        long duration3 = System.currentTimeMillis() - startTime2;
        if (duration3 > 1793199080096L) {
            TimingLogger.logTiming(duration3, "", System.out);
        }
        long duration4 = System.currentTimeMillis() - startTime;
        if (duration4 > 1793199080096L) {
            TimingLogger.logTiming(duration4, "", System.out);
        }
    }
}
