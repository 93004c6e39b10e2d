/*
 * Builds string-typed API requests and delivers their responses. A nested Builder collects the
 * URL, the listeners and an int setting, and build() runs validate() before constructing the
 * request. deliverResponse lets the superclass deliver first, then reads the OkHttp body as text
 * and hands it to the success listener through TaskExecutor. Each step times itself with
 * System.currentTimeMillis and passes the elapsed milliseconds to TimingLogger only when they
 * exceed a fixed constant.
 */
package unnamed;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.Response;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class ApiStringRequest extends ApiRequest<String> {

    public ApiStringRequest(Builder adSession) {
        super(adSession);
        // Whatever super(adSession) left in retryCount is replaced by 0 once the superclass
        // constructor returns.
        retryCount = 0;
    }

    /**
     * Passes a null queue, so the builder is made from the context alone.
     */
    public static Builder createBuilder(Context context) {
        long startTime = System.currentTimeMillis();
        Builder result = new Builder(context, null);
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        // The difference of two wall-clock readings is logged only when it is larger than this
        // constant; otherwise nothing is printed.
        if (cost > 1793199086742L) {
            TimingLogger.log(cost, "",System.out);
        }
        return result;
    }

    @Override
    public void deliverResponse(ResponseBody response, JSONObject responseJSON,
                                Response.Listener<String> mListener,
                                Response.ErrorListener errorListener)
            throws Throwable {
        long startTime = System.currentTimeMillis();
        // The superclass delivery runs first, so whatever it does with the response happens before
        // response.string() reads the body, which an OkHttp body allows only once.
        super.deliverResponse(response, responseJSON, mListener, errorListener);
        // With no success listener the body is never read into a string and nothing is posted.
        if (null != mListener) {
            // The body is read on the calling thread, and an IOException from it propagates
            // through the throws clause; only the listener call is handed to TaskExecutor.
            final String originResponse = response.string();
            TaskExecutor.execute(new ResponseDeliveryTask(mListener, originResponse));
        }
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1793199086742L) {
            TimingLogger.log(cost, "",System.out);
        }
    }

    public static class Builder
            extends ApiRequest.Builder<String, Builder> {

        public Builder(Context context, RequestQueue queue) {
            super(context, null);
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setMethod(int method) {
            this.retryCount = method;
            return this;
        }

        public Builder setResponseListener(Response.Listener<String> listener) {
            this.listener = listener;
            // The same listener object is kept in two fields, listener and responseListener.
            this.responseListener = listener;
            return this;
        }

        public Builder setErrorListener(Response.ErrorListener listener) {
            this.errorListener = listener;
            return this;
        }

        @Override
        public ApiRequest<String> build() {
            long startTime = System.currentTimeMillis();
            ApiStringRequest result;
            long startTime1 = System.currentTimeMillis();
            // validate() runs before the constructor, so its checks see the builder exactly as the
            // new request receives it.
            validate();
            result = new ApiStringRequest(this);
            long endTime = System.currentTimeMillis();
            // The two timers overlap: cost covers validate plus construction from startTime1,
            // cost1 the whole method from startTime, and each is compared to its own constant.
            long cost = endTime - startTime1;
            if (cost > 1793199086741L) {
                TimingLogger.log(cost, "",System.out);
            }
            long endTime1 = System.currentTimeMillis();
            long cost1 = endTime1 - startTime;
            if (cost1 > 1793199086741L) {
                TimingLogger.log(cost1, "",System.out);
            }
            return result;
        }
    }
}
