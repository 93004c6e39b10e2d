/*
 * When run, asks the SessionTracker to prepare a query from its key and a fresh AdSession, loads
 * that list, post-processes it, and schedules a ListResultTask through TaskRunner to hand the
 * result to the listener. The work is timed and logged only above a fixed threshold.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

public final class ListSyncTask implements Runnable {
    public final SessionTracker service;
    public final ResultCallback10 listener;

    @Override
    public final void run() {
        SessionTracker s = service;
        ResultCallback10 l = listener;
        // A null service throws NullPointerException here, before timing starts; the listener is
        // not checked.
        Objects.requireNonNull(s);
        long start = System.currentTimeMillis();
        // the decoded value is not used
        StringCipher.decode(new byte[]{}, new byte[]{});
        List prepared = s.prepareQuery(s.getKey(), new SessionTracker.AdSession());
        List result = s.load(prepared);
        StringCipher.decode(new byte[]{}, new byte[]{});
        result.size();
        result = s.process(result);
        TaskRunner.execute(new ListResultTask(l, result));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080154L) PerfLogger.log(elapsed, "", System.out);
    }

    public ListSyncTask(SessionTracker service, ResultCallback10 listener) {
        this.service = service;
        this.listener = listener;
    }
}
