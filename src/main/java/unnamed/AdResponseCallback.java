/*
 * Wraps a caller's callback around a request for an ad response and converts each response with
 * AdManager.toResult before passing it on. Success stores the new response in ItemStore, hands it
 * to the caller and then caches it via CacheKeys. Failure dispatches an ApiErrorResponse event,
 * then either serves the response given at construction or forwards the error.
 */
package unnamed;

public class AdResponseCallback implements ResultCallback5 {
    public final AdManager outer;
    public final ResultCallback5 callback;
    public final AdResponse response;

    public AdResponseCallback(AdManager outer, ResultCallback5 callback, AdResponse response) {
        this.outer = outer;
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void onFail(String errorMessage) {
        long start = System.currentTimeMillis();

        // On failure only the response time is set, and the request time keeps its earlier value.
        AdManager.setResponseTime(outer, System.currentTimeMillis());
        ApiErrorResponse ev = new ApiErrorResponse();
        ev.errorType = AdLogger.log(new byte[]{}, new byte[]{});
        ev.resultInfo = errorMessage;
        EventDispatcher.dispatch(ev);

        // Fall back to the previously known response if there is one
        if(response != null) {
            AdLogger.log(new byte[]{}, new byte[]{});
            AdLogger.log(new byte[]{}, new byte[]{});
            ItemStore.getInstance().add(response);
            // The caller gets onSuccess here despite the failure, so the error is visible only
            // through the dispatched event.
            callback.onSuccess(AdManager.toResult(outer, response));
        } else {
            AdLogger.log(new byte[]{}, new byte[]{});
            AdLogger.log(new byte[]{}, new byte[]{});
            callback.onFail(errorMessage);
        }

        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1793199080098L)
            unnamed.TimingLogger.report(elapsed, "", System.out);
    }

    @Override
    public void onSuccess(Object result) {
        long start = System.currentTimeMillis();

        AdResponse x = (AdResponse) result;

        long innerStart = System.currentTimeMillis();
        AdManager.setRequestTime(outer, System.currentTimeMillis());
        AdManager.setResponseTime(outer, System.currentTimeMillis());

        ItemStore.getInstance().add(x);
        callback.onSuccess(AdManager.toResult(outer, x));

        // Caching runs only after the caller's onSuccess returns, so an exception thrown there
        // skips it.
        CacheKeys.cache(x);

        long innerElapsed = System.currentTimeMillis() - innerStart;
        if(innerElapsed > 1793199080098L)
            unnamed.TimingLogger.report(innerElapsed, "", System.out);

        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1793199080098L)
            unnamed.TimingLogger.report(elapsed, "", System.out);
    }
}
