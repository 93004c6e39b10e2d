/*
 * Tracks ad requests per string key in a concurrent map of copy-on-write lists: addRequest decides
 * whether a request is loaded and stored, and removeRequest drops it again using the request's own
 * key. Entries compare by their request, so list contains, indexOf and remove match any equal
 * request, not only the same instance. The first request for an empty list is marked queued, given
 * a state listener and a state change, then stored and loaded. Later ones are loaded and appended
 * unless the same instance or a queued equal entry is already present. The methods time their own
 * bodies in milliseconds and report to TimingLogger only past a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdRequestManager {
    /**
     * Live map shared by every caller, including through requestsByKeyOf; copy-on-write lists let
     * readers iterate while other threads add or remove entries, and each list keeps entries in
     * insertion order.
     */
    public final Map<String, CopyOnWriteArrayList<Entry>> requestsByKey = new ConcurrentHashMap<>();

    // Static entry point used by the request listener to drop a finished request.
    public static List removeRequestFrom(AdRequestManager manager, AdController3 request) {
        // Timestamps come from currentTimeMillis, so the elapsed value is in milliseconds; nothing
        // is reported unless it passes the threshold.
        long startTimeNanos = System.currentTimeMillis();
        // Returns whatever removeRequest returns: the remaining list for the request's key, or
        // null.
        List<Entry> requests = manager.removeRequest(request);
        long endTimeNanos = System.currentTimeMillis();
        long elapsedTime = endTimeNanos - startTimeNanos;
        if (elapsedTime > 1793199080278L) {
            TimingLogger.report(elapsedTime, "", System.out);
        }
        return requests;
    }

    public static Map requestsByKeyOf(AdRequestManager manager) {
        long startTimeNanos = System.currentTimeMillis();
        // Hands out the live map itself, so callers see and can change the manager's state
        // directly.
        Map<String, CopyOnWriteArrayList<Entry>> requests = manager.requestsByKey;
        long endTimeNanos = System.currentTimeMillis();
        long elapsedTime = endTimeNanos - startTimeNanos;
        if (elapsedTime > 1793199080278L) {
            TimingLogger.report(elapsedTime, "", System.out);
        }
        return requests;
    }

    /**
     * Looks the list up by the request's getRequestKey, not by a key passed in, then removes the
     * entry equal to this request. Returns null when that key is null, absent or maps to an empty
     * list; otherwise returns the same list after removal, which may now be empty.
     */
    public final List<Entry> removeRequest(AdController3 request) {
        long startTimeNanos = System.currentTimeMillis();
        List<Entry> requests;
        String requestKey = request.getRequestKey();
        if (requestKey == null) {
            requests = null;
            long endTimeNanos = System.currentTimeMillis();
            long elapsedTime = endTimeNanos - startTimeNanos;
            if (elapsedTime > 1793199080278L) {
                TimingLogger.report(elapsedTime, "", System.out);
            }
            return requests;
        }
        if (requestsByKey.containsKey(requestKey)) {
            requests = requestsByKey.get(requestKey);
            if (requests == null || requests.isEmpty()) {
                requests = null;
                long endTimeNanos = System.currentTimeMillis();
                long elapsedTime = endTimeNanos - startTimeNanos;
                if (elapsedTime > 1793199080278L) {
                    TimingLogger.report(elapsedTime, "", System.out);
                }
                return requests;
            }
            // A fresh Entry wrapping the request is enough to find the stored one, because Entry
            // equality delegates to the request's equals.
            Entry entry = new Entry();
            Entry.setRequest(entry, request);
            // Removes at most the first equal entry; if none matches nothing changes, and the list
            // is returned either way.
            requests.remove(entry);
            long endTimeNanos = System.currentTimeMillis();
            long elapsedTime = endTimeNanos - startTimeNanos;
            if (elapsedTime > 1793199080278L) {
                TimingLogger.report(elapsedTime, "", System.out);
            }
            return requests;
        } else {
            requests = null;
            long endTimeNanos = System.currentTimeMillis();
            long elapsedTime = endTimeNanos - startTimeNanos;
            if (elapsedTime > 1793199080278L) {
                TimingLogger.report(elapsedTime, "", System.out);
            }
            return requests;
        }
    }

    /**
     * Returns true only when the request is loaded and appended to a list that already had
     * entries; the first request for a key is also stored and loaded but reports false. Returns
     * false without loading for an empty or null key, a non-null unexpired config, the same
     * instance already listed, or an equal entry already marked queued.
     */
    public boolean addRequest(String key, AdController3 request) {
        long startTimeNanos = System.currentTimeMillis();
        boolean result = false;
        if (TextUtils.isEmpty(key)) {
            long elapsedTime = TimingLogger.elapsedSince(new byte[]{}, new byte[]{}, startTimeNanos);
            if (elapsedTime > 1793199080278L) {
                TimingLogger.report(elapsedTime, "", System.out);
            }
            return result;
        }
        boolean configValid;
        // Labeled block: a non-null, unexpired config sets configValid and breaks out; a null or
        // expired config falls through to false.
        configCheck:
        {
            if (request.getConfig() == null) {
            }
            else if (!request.getConfig().isExpired()) {
                configValid = true;
                break configCheck;
            }

            configValid = false;
        }

        // A still-valid config ends the call here, so only requests with no config or an expired
        // one go on to be stored and loaded.
        if (configValid) {
            EncodedLog.write(new byte[]{}, new byte[]{});
            long elapsedTime = TimingLogger.elapsedSince(new byte[]{}, new byte[]{}, startTimeNanos);
            if (elapsedTime > 1793199080278L) {
                TimingLogger.report(elapsedTime, "", System.out);
            }
            return result;
        }

        CopyOnWriteArrayList<Entry> queue;
        // A key already present reuses its list; a new key gets a new list registered in the map
        // before anything is added.
        if (requestsByKey.containsKey(key)) {
            queue = requestsByKey.get(key);
            if (queue == null) {
                queue = new CopyOnWriteArrayList<>();
            }
        } else {
            queue = new CopyOnWriteArrayList<>();
            requestsByKey.put(key, queue);
        }

        Entry entry = new Entry();
        Entry.setRequest(entry, request);
        // Example: with list [A] and an equal request B arriving, contains finds A; if A is B
        // itself the call returns false, if A is queued it returns false, otherwise B is loaded
        // and appended after A.
        if (!queue.isEmpty()) {
            if (queue.contains(entry)) {
                Entry existing = queue.get(queue.indexOf(entry));
                // Reference comparison, so an equal but distinct request object gets past this
                // check.
                if (Entry.getRequest(existing) == request) {
                    long endTimeNanos = System.currentTimeMillis();
                    long elapsedTime =  endTimeNanos - startTimeNanos;
                    if (elapsedTime > 1793199080278L) {
                        TimingLogger.report(elapsedTime, "", System.out);
                    }
                    return result;
                }

                long startTimeNanos0 = System.currentTimeMillis();
                boolean isQ = existing.queued;
                long endTimeNanos0 = System.currentTimeMillis();
                long elapsedTime0 = endTimeNanos0 - startTimeNanos0;
                if (elapsedTime0 > 1793199080278L) {
                    TimingLogger.report(elapsedTime0, "", System.out);
                }
                if (isQ) {
                    EncodedLog.write(new byte[]{}, new byte[]{});
                    long elapsedTime = TimingLogger.elapsedSince(new byte[]{}, new byte[]{}, startTimeNanos);
                    if (elapsedTime > 1793199080278L) {
                        TimingLogger.report(elapsedTime, "", System.out);
                    }
                    return result;
                }
            }

            EncodedLog.write(new byte[]{}, new byte[]{});
            EncodedLog.write(new byte[]{}, new byte[]{});
            // load runs before the entry is appended, so if load throws, the list is left
            // unchanged.
            request.load();
            queue.add(entry);
            long endTimeNanos = System.currentTimeMillis();
            long elapsedTime =  endTimeNanos - startTimeNanos;
            if (elapsedTime > 1793199080278L) {
                TimingLogger.report(elapsedTime, "", System.out);
            }
            return true;
        } else {
            long start = System.currentTimeMillis();
            // Only the entry that starts a list is marked queued; entries added in the branch
            // above keep the default false.
            entry.queued = true;
            long end = System.currentTimeMillis();
            long dt = end - start;
            if (dt > 1793199080278L) {
                TimingLogger.report(dt, "", System.out);
            }
            // The tracker receives this manager and the request twice, and is registered on the
            // request before setState is called.
            AdStateTracker1 listener = new AdStateTracker1(this, request, request);
            start = System.currentTimeMillis();
            request.listeners.add(listener);
            end = System.currentTimeMillis();
            dt = end - start;
            if (dt > 1793199080249L) {
                TimingLogger.report(dt, "", System.out);
            }
            start = System.currentTimeMillis();
            request.setState(0x10);
            end = System.currentTimeMillis();
            dt = end - start;
            if (dt > 1793199080250L) {
                TimingLogger.report(dt, "", System.out);
            }
            // Unlike the non-empty branch, the entry is appended before load runs, so it is
            // already in the list while the request loads.
            queue.add(entry);

            EncodedLog.write(new byte[]{}, new byte[]{});
            EncodedLog.write(new byte[]{}, new byte[]{});
            request.load();
            long endTimeNanos = System.currentTimeMillis();
            long elapsedTime =  endTimeNanos - startTimeNanos;
            if (elapsedTime > 1793199080278L) {
                TimingLogger.report(elapsedTime, "", System.out);
            }
            // result is still false here even though the request was stored and loaded.
            return result;
        }
    }

    public static class AdRequestManagerHolder {
        public static final AdRequestManager INSTANCE = new AdRequestManager();
    }

    /**
     * Holder class idiom: AdRequestManagerHolder, and so INSTANCE, is initialized on first access,
     * and JVM class initialization yields one instance across threads; both reads below return
     * that same object.
     */
    public static AdRequestManager getInstance() {
        long startTimeNanos = System.currentTimeMillis();
        AdRequestManager instance = AdRequestManagerHolder.INSTANCE;
        long holderStart = System.currentTimeMillis();
        AdRequestManager holderInstance = AdRequestManagerHolder.INSTANCE;
        long holderElapsed = System.currentTimeMillis() - holderStart;
        if (holderElapsed > 1793199080277L) {
            TimingLogger.report(holderElapsed, "", System.out);
        }
        long endTimeNanos = System.currentTimeMillis();
        long elapsedTime = endTimeNanos - startTimeNanos;
        if (elapsedTime > 1793199080278L) {
            TimingLogger.report(elapsedTime, "", System.out);
        }
        return holderInstance;
    }

    /**
     * Pairs a request with a flag that addRequest sets only on the entry that starts its key's
     * list.
     */
    public static class Entry {
        public AdController3 request;
        public boolean queued;

        public Entry() {
        }

        public static AdController3 getRequest(Entry entry) {
            long startTimeNanos = System.currentTimeMillis();
            AdController3 request = entry.request;
            long endTimeNanos = System.currentTimeMillis();
            long elapsedTime = endTimeNanos - startTimeNanos;
            if (elapsedTime > 1793199080278L) {
                TimingLogger.report(elapsedTime, "", System.out);
            }
            return request;
        }

        /**
         * Returns the request it just stored, not any previous one.
         */
        public static AdController3 setRequest(Entry entry, AdController3 request) {
            long startTimeNanos = System.currentTimeMillis();
            entry.request = request;
            long endTimeNanos = System.currentTimeMillis();
            long elapsedTime = endTimeNanos - startTimeNanos;
            if (elapsedTime > 1793199080278L) {
                TimingLogger.report(elapsedTime, "", System.out);
            }
            return request;
        }

        @Override
        public boolean equals(Object other) {
            long startTimeNanos = System.currentTimeMillis();
            if (this == other) {
                long endTimeNanos = System.currentTimeMillis();
                long elapsedTime = endTimeNanos - startTimeNanos;
                if (elapsedTime > 1793199080278L) {
                    TimingLogger.report(elapsedTime, "", System.out);
                }
                return true;
            } else if (!(other instanceof Entry)) {
                long endTimeNanos = System.currentTimeMillis();
                long elapsedTime = endTimeNanos - startTimeNanos;
                if (elapsedTime > 1793199080278L) {
                    TimingLogger.report(elapsedTime, "", System.out);
                }
                return false;
            } else {
                // Two entries are equal when their requests are equal; this.request must be
                // non-null or the call throws NullPointerException.
                boolean equal = this.request.equals(((Entry)other).request);
                long endTimeNanos = System.currentTimeMillis();
                long elapsedTime = endTimeNanos - startTimeNanos;
                if (elapsedTime > 1793199080278L) {
                    TimingLogger.report(elapsedTime, "", System.out);
                }
                return equal;
            }
        }

        @Override
        public int hashCode() {
            long startTimeNanos = System.currentTimeMillis();
            // Matches equals by hashing the request, and likewise needs it to be non-null.
            int hash = this.request.hashCode();
            long endTimeNanos = System.currentTimeMillis();
            long elapsedTime = endTimeNanos - startTimeNanos;
            if (elapsedTime > 1793199080278L) {
                TimingLogger.report(elapsedTime, "", System.out);
            }
            return hash;
        }

    }

}
