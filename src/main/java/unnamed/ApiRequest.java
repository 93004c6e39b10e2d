/*
 * Builds and sends one HTTP call through OkHttp from the request's URL, JSON parameters and Volley
 * retry policy, and routes the outcome to listeners created for that call. executeAsync moves the
 * work off the main thread, then executeRequest signs the request, picks the HTTP method from
 * retryCount, encodes the body, adds headers and retry tags, and enqueues a ResponseCallback. Any
 * exception while building the call goes to errorListener instead of propagating. Builder.validate
 * must succeed first, because it guarantees a non-null jsonBody and URL.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Pair;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.liu.guang.framework.translate.Transform;

import java.nio.charset.StandardCharsets;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * 通用的 API 请求
 * <p>
 * 使用 okhttp 的方式来请求，并处理错误
 */
public class ApiRequest<T> extends AbstractRequest<ApiRequest<T>, T> implements Api {
    /**
     * When true, the body is the plain JSON string instead of the Transform.encode output; it has
     * no effect when sendRawJson is set.
     */
    public final boolean skipTransform;
    /**
     * When false, the traceInfo produced by sign(false) is sent as an extra header.
     */
    public final boolean includeParamHeader;
    /**
     * Sends this.jsonBody unchanged, bypassing toJsonBody, Transform and gzip compression.
     */
    public final boolean sendRawJson;
    /**
     * Compresses the encoded body bytes and adds one more header to the request.
     */
    public final boolean gzipBody;
    public final Response.Listener<T> responseListener;

    /**
     * super(builder) takes the shared settings; the body copies the five ApiRequest-specific
     * options from the builder into final fields, each copy wrapped in the same elapsed-time
     * check.
     */
    public ApiRequest(final Builder<T, ?> builder) {
        super(builder);
        long start = System.currentTimeMillis();
        boolean tmpSkipTransform = builder.skipTransform;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199086747L) {
            ActionTimer.captureCost(elapsed, "", System.out);
        }
        this.skipTransform = tmpSkipTransform;
        start = System.currentTimeMillis();
        boolean tmpParamHeader = builder.includeParamHeader;
        elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199086747L) {
            ActionTimer.captureCost(elapsed, "", System.out);
        }
        this.includeParamHeader = tmpParamHeader;
        start = System.currentTimeMillis();
        boolean tmpRawJson = builder.sendRawJson;
        elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199086747L) {
            ActionTimer.captureCost(elapsed, "", System.out);
        }
        this.sendRawJson = tmpRawJson;
        start = System.currentTimeMillis();
        boolean tmpGzipBody = builder.gzipBody;
        elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199086747L) {
            ActionTimer.captureCost(elapsed, "", System.out);
        }
        this.gzipBody = tmpGzipBody;
        start = System.currentTimeMillis();
        Response.Listener<T> tmpResponseListener = builder.responseListener;
        elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199086747L) {
            ActionTimer.captureCost(elapsed, "", System.out);
        }
        this.responseListener = tmpResponseListener;
    }

    public void executeRequest() {
        final long start = System.currentTimeMillis();
        try {
            // The same traceInfo is given to both listeners and, unless includeParamHeader is set,
            // to a header, so logs and the sent request carry one signature.
            final String traceInfo = sign(false);
            // retryCount holds a method code here, not a retry counter; for example 2 selects the
            // body-carrying branch below.
            final String method = RequestUtils.methodName(retryCount);
            Pair<Response.Listener<T>, Response.ErrorListener> listeners = createListeners(traceInfo, method);
            final Response.Listener<T> successListener = listeners.first;
            final Response.ErrorListener failureListener = listeners.second;
            // jsonParams is also passed to ResponseCallback, so the callback sees the exact
            // parameters that were sent.
            final JSONObject jsonParams = (sendRawJson) ? this.jsonBody : toJsonBody();
            final Request.Builder builder = new Request.Builder().url(url);
            // 请求方式为 1、2、7（POST、PUT、PATCH）时携带请求体
            if (retryCount != 1 && retryCount != 2 && retryCount != 7) {
                // OkHttp rejects a body on methods such as GET and requires one on POST, PUT and
                // PATCH, so non-body methods get null.
                builder.method(method, null);
            } else {
                final MediaType contentType = MediaType.parse(StringDecoder.decode(new byte[]{}, new byte[]{}));
                //noinspection ConstantConditions
                if (sendRawJson) {
                    builder.method(method, RequestBody.create(contentType, jsonParams.toString()));
                } else {
                    // With skipTransform false, {"a":1} is passed through Transform.encode before
                    // being sent; otherwise the JSON text goes out as is.
                    final String requestBodyParams = (skipTransform) ? jsonParams.toString() : Transform.encode(jsonParams.toString());
                    final RequestBody requestBody;
                    if (gzipBody) {
                        // Compression works on the UTF-8 bytes of the already encoded text, so the
                        // receiver must decompress before decoding.
                        requestBody = RequestBody.create(contentType, Compressor.compress(requestBodyParams.getBytes(StandardCharsets.UTF_8)));
                    } else {
                        requestBody = RequestBody.create(contentType, requestBodyParams);
                    }
                    builder.method(method, requestBody);
                }
            }
            final Headers.Builder headers = new Headers.Builder();
            headers.add(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            headers.add(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!includeParamHeader) {
                headers.addUnsafeNonAscii(StringDecoder.decode(new byte[]{}, new byte[]{}), traceInfo);
            }
            if (gzipBody) {
                headers.add(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // 设置请求失败重试信息，单位毫秒
            final DefaultRetryPolicy retryPolicy = this.retryPolicy;
            // Without a retry policy the request carries neither a timeout tag nor a backoff tag.
            if (retryPolicy != null) {
                if (retryPolicy.getCurrentTimeout() > 0) {
                    // The timeout in milliseconds is attached as a tag keyed by IntHolder.class,
                    // and only when it is positive.
                    builder.tag(IntHolder.class, new IntHolder(retryPolicy.getCurrentTimeout()));
                }
                // Defaults to 1; if the reflective field read throws, the default stays and the
                // backoff tag is still added.
                Integer maxRetries = 1;
                try {
                    maxRetries = (Integer) Reflection.wrap(retryPolicy).getField(StringDecoder.decode(new byte[]{}, new byte[]{})).value;
                } catch (final Throwable throwable) {
                }
                // A null or non-positive count skips the RetryBackoffTag, which pairs the count
                // with the policy's backoff multiplier.
                if (maxRetries != null && maxRetries > 0) {
                    builder.tag(RetryBackoffTag.class, new RetryBackoffTag(maxRetries, retryPolicy.getBackoffMultiplier()));
                }
            }
            builder.headers(headers.build());
            final Call call = RequestUtils.getHttpClient().newCall(builder.build());
            // enqueue returns at once; success and failure arrive later through ResponseCallback
            // on OkHttp's threads.
            call.enqueue(new ResponseCallback<>(this, failureListener, jsonParams, successListener));
        } catch (Throwable t) {
            // This reports to the request's own errorListener, not the failureListener built
            // above, because building may fail before that listener exists.
            RequestUtils.deliverError(errorListener, t);
        }
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199086748L) {
            ActionTimer.captureCost(elapsed, "", System.out);
        }
    }

    /**
     * Both listeners share one elapsedRealtime start, the method name and traceInfo, so success
     * and failure can be reported against the same timing and signature.
     */
    public Pair<Response.Listener<T>, Response.ErrorListener> createListeners(String traceInfo, String method) {
        final long start = System.currentTimeMillis();
        final long startTimeMillis = SystemClock.elapsedRealtime();
        final Response.Listener<T> loggingResponseListener = new LoggingResponseListener<>(this, startTimeMillis, method, traceInfo);
        final Response.ErrorListener errorListener = new ErrorHandler(this, startTimeMillis, method, traceInfo);
        final Pair<Response.Listener<T>, Response.ErrorListener> listeners = new Pair<>(loggingResponseListener, errorListener);

        // 仅在调试开关打开时执行
        if (DebugConfig.isEnabled()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            if (jsonArray != null) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                jsonArray.toString();
            } else {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                final JSONObject body = jsonBody;
                if (body != null) {
                    body.toString();
                }
            }
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199086748L) {
            ActionTimer.captureCost(elapsed, "", System.out);
        }
        return listeners;
    }

    /**
     * Looper.myLooper() is null on threads without a looper, so those threads also run
     * executeRequest directly; only main-thread callers hand off to TaskExecutor2.executeShared.
     */
    public void executeAsync() {
        final long start = System.currentTimeMillis();

        // 在主线程调用时交给 TaskExecutor2 执行
        final Looper myLooper = Looper.myLooper();
        if (myLooper != null && myLooper == Looper.getMainLooper()) {
            TaskExecutor2.executeShared(new MainThreadRunnable(this));
        } else {
            executeRequest();
        }

        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199086748L) {
            ActionTimer.captureCost(elapsed, "", System.out);
        }
    }

    /**
     * The base version does nothing; subclasses override it to turn the response body and parsed
     * JSON into calls on the given listeners, and may throw.
     */
    public void deliverResponse(ResponseBody responseBody, JSONObject responseJson, Response.Listener<T> responseListener, Response.ErrorListener errorListener) throws Throwable {
        final long start = System.currentTimeMillis();

        // 默认为空实现

        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199086748L) {
            ActionTimer.captureCost(elapsed, "", System.out);
        }
    }

    /**
     * 对 ApiRequest 进行构建
     **/
    @SuppressWarnings("WeakerAccess")
    public static abstract class Builder<T, InstBuilder extends Builder<T, InstBuilder>> extends AbstractRequest.Builder<ApiRequest<T>, T> {

        /**
         * Defaults leave every option off: the body is transformed, not compressed, not sent raw,
         * and the trace header is sent.
         */
        public boolean skipTransform = false;
        public boolean includeParamHeader = false;
        public boolean gzipBody = false;
        public boolean sendRawJson = false;
        public Response.Listener<T> responseListener;

        public Builder(Context context, RequestQueue queue) {
            super(context, queue);
        }

        /**
         * jsonBody is filled with an empty object before the URL check, so it is non-null even
         * when the check then throws IllegalArgumentException for a null url.
         */
        public void validate() {
            final long start = System.currentTimeMillis();

            if (jsonBody == null) {
                jsonBody = new JSONObject();
            }
            if (url == null) {
                final IllegalArgumentException exception = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                final long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1793199086747L) {
                    ActionTimer.captureCost(elapsed, "", System.out);
                }
                throw exception;
            }

            final long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1793199086747L) {
                ActionTimer.captureCost(elapsed, "", System.out);
            }
        }

    }

}
