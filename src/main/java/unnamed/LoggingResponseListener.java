/*
 * Wraps a Volley success listener: when logging is enabled it evaluates decoded strings, the
 * request's JSON body and the response text, and then in every case passes the response on to the
 * listener stored on the request. Timing is measured around the whole call.
 */
package unnamed;

import android.os.SystemClock;

import com.android.volley.Response;

import java.util.Objects;

import org.json.JSONObject;

/**
 * 封装接口响应成功的Listener日志输出
 */
public final class LoggingResponseListener<T> implements Response.Listener<T> {
    public final ApiRequest response;
    public final long startTime;
    public final String url;
    public final String tag;

    public LoggingResponseListener(ApiRequest response, long startTime, String url, String tag) {
        this.response = response;
        this.startTime = startTime;
        this.url = url;
        this.tag = tag;
    }

    @Override
    public final void onResponse(T response) {
        // The field named response holds the request, while the bare name response further down is
        // the method parameter that shadows it.
        ApiRequest request = this.response;
        Objects.requireNonNull(request);
        long start = System.currentTimeMillis();
        // Everything in this block runs only when logging is enabled and its results are
        // discarded, so it never changes what the listener receives.
        if (LogConfig.isEnabled()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            SystemClock.elapsedRealtime();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            JSONObject body = request.jsonBody;
            // A request without a JSON body skips turning it into text.
            if (body != null) {
                body.toString();
            }
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            if (response != null) {
                response.toString();
            }
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        Response.Listener listener = request.listener;
        // Forwarding happens whether or not logging ran, and a null listener means the response
        // goes nowhere.
        if (listener != null) {
            listener.onResponse(response);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199086748L) {
            PerfLogger.logTiming(elapsed, "", System.out);
        }
    }

}
