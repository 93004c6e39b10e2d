/*
 * Handles the outcome of a page request for one URL and reports it to the dispatcher, timing each
 * path. On success it runs the guarded step on the URL, passes the listener a builder carrying
 * that URL, then reports status 200 with an empty message. On failure it logs the event, hands an
 * AdError3 with the code and message to the result callback, and reports that code and message.
 */
package unnamed;

import com.a1.p.base.services.function.FunctionInnerBuy;

public class PageRequest implements ErrorCallback {
    public final AdPlacement listener;
    public final Dispatcher3 dispatcher;
    public final String url;
    public final int timeout;
    public final ResultCallback8 body;

    public PageRequest(Dispatcher3 dispatcher, String url, AdPlacement listener, int timeout, ResultCallback8 body) {
        this.dispatcher = dispatcher;
        this.url = url;
        this.listener = listener;
        this.timeout = timeout;
        this.body = body;
    }

    @Override
    public void onSuccess() {
        long requestStartTime = System.currentTimeMillis();
        String s = url;
        AdLoadHelper.runGuarded(s);
        FunctionInnerBuy.RequestBuilder builder = new FunctionInnerBuy.RequestBuilder();
        builder.setUrl(s);
        listener.onSuccess(builder);
        // The report follows the listener call, so an exception from the listener skips reporting.
        Dispatcher3.report(dispatcher, s, timeout, 200, "");
        requestStartTime = System.currentTimeMillis() - requestStartTime;
        if(requestStartTime > 1793199087006L)
            TimingLogger.dump(requestStartTime, "", System.out);
    }

    @Override
    public void onFailure(int code, String message) {
        long requestStartTime = System.currentTimeMillis();
        AdLoadHelper.logEvent(code, message);
        ResultCallback8 callback = body;
        AdError3 AdError3 = new AdError3(code, message);
        callback.onResult(AdError3);
        String s = url;
        Dispatcher3.report(dispatcher, s, timeout, code, message);
        requestStartTime = System.currentTimeMillis() - requestStartTime;
        if(requestStartTime > 1793199087006L)
            TimingLogger.dump(requestStartTime, "", System.out);
    }
}
