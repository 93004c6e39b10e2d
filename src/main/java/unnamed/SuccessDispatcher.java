/*
 * Delivers a DeviceIdManager's queryId to a ResultCallback5 when run, timing the onSuccess call
 * and reporting it through PerfLogger above the threshold.
 */
package unnamed;

public final class SuccessDispatcher implements Runnable {
    public final DeviceIdManager onSuccess;
    public final ResultCallback5 parser;

    @Override // java.lang.Runnable
    public final void run() {
        DeviceIdManager manager = this.onSuccess;
        ResultCallback5 idCallback = this.parser;
        long startTime = System.currentTimeMillis();
        // queryId is read when run executes, not at construction, so a value set in between is the
        // one delivered.
        idCallback.onSuccess(manager.queryId);
        long methodTime = System.currentTimeMillis() - startTime;
        if (methodTime > 1793199080436L) {
            PerfLogger.report(methodTime, "", System.out);
        }
    }

    public SuccessDispatcher(DeviceIdManager id, ResultCallback5 entry) {
        this.onSuccess = id;
        this.parser = entry;
    }
}
