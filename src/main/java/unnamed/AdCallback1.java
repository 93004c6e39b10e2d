/*
 * Routes the server's bid answer for an interstitial load. A success goes to a PageLoadTask on the
 * executor, and a failure ends the load through a WorkerTask.
 */
package unnamed;

/** The ad server's answer to a GDT bid: a bid starts the load at its price, none ends it. */
public final class AdCallback1 implements ResultCallback5 {
    public final AbstractInterstitialAd adInfo;

    public AdCallback1(AbstractInterstitialAd adInfo) {
        this.adInfo = adInfo;
    }

    @Override
    public void onSuccess(Object data) {
        // data must be a ResultData; the cast happens before the task is queued.
        TaskExecutor.execute(new PageLoadTask(this, (ResultData) data));
    }

    @Override
    public void onFail(String message) {
        // A transport failure is reported with code 504 and the server's message.
        report(String.valueOf(504), message);
    }

    /** Ends the load with the server's code. */
    public void report(String code, String message) {
        // Runs on the calling thread, not on the executor.
        new WorkerTask(adInfo, code, message).run();
    }
}
