/*
 * Builds the JSON that network requests send, signed with values from the app config, for use with
 * the Volley library. A subclass's Builder collects the body, URL, listeners, context, retry
 * policy and retry count, and its build() makes a request whose constructor copies those fields.
 * sign() starts from RequestParams.create(context), then adds a value from CacheTimeProvider and a
 * Transform signature picked by the isAdvertise flag. When both can be made, it also adds an
 * encrypted app key and a value SignatureHelper.sign computes from the app secret, and returns the
 * object as a string. SignatureHelper.cachedKey is static state shared by every request, filled
 * under a lock on SignatureHelper.class.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.liu.guang.framework.translate.Transform;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * T is the concrete subclass itself, so a Builder's build() returns that exact type, and U is the
 * response type handed to listener.
 */
public abstract class AbstractRequest<T extends AbstractRequest<T, U>, U> {

    /**
     * toJsonBody() sends jsonArray when it is non-null and non-empty, and jsonBody otherwise.
     */
    public JSONObject jsonBody;
    public JSONArray jsonArray;
    public String url;
    public Response.Listener<U> listener;
    public Response.ErrorListener errorListener;
    public Context context;
    public DefaultRetryPolicy retryPolicy;
    public int retryCount;

    static {
        StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    /**
     * Copies references, so reassigning builder fields later has no effect on this request, but
     * changes made inside the shared JSONObject or JSONArray do show up.
     */
    public AbstractRequest(Builder<T, U> builder) {
        this.jsonBody = builder.jsonBody;
        this.jsonArray = builder.jsonArray;
        this.url = builder.url;
        this.listener = builder.listener;
        this.errorListener = builder.errorListener;
        this.context = builder.context;
        this.retryPolicy = builder.retryPolicy;
        this.retryCount = builder.retryCount;
    }

    /**
     * Throws JSONException only from the unguarded put calls; failures in signing, key encryption
     * or sign-value computation are caught and leave those values empty or null.
     */
    public String sign(boolean isAdvertise) throws JSONException {
        long startMs = System.currentTimeMillis();
        JSONObject json = RequestParams.create(context);
        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), CacheTimeProvider.get());
        String signature;
        // Both branches differ only in calling Transform.doOpenSign versus Transform.doSign; the
        // mode reads are never used afterwards.
        if (isAdvertise) {
            int mode = Transform.mode;
            long openSignStartMs = System.currentTimeMillis();
            try {
                String deviceId = json.optString("deviceId");
                // The device id falls back to the decrypted "signatureD" value only when
                // "deviceId" is empty and "signatureD" is present; for example, a missing deviceId
                // with signatureD present signs with the decrypted value.
                String resolvedDeviceId = TextUtils.isEmpty(deviceId) && json.has("signatureD")
                        ? SpanUtils2.decrypt(json.optString("signatureD"))
                        : deviceId;
                signature = Transform.doOpenSign(json.optString(""), resolvedDeviceId, json.optLong("timestamp"));
            } catch (Exception e) {
                signature = "";
            }
            // Elapsed time is logged through TimingLogger only when it exceeds the fixed constant;
            // the same pattern recurs throughout.
            long openSignElapsed = System.currentTimeMillis() - openSignStartMs;
            if (openSignElapsed > 1793199086774L) {
                TimingLogger.log(openSignElapsed, "", System.out);
            }
        } else {
            int mode = Transform.mode;
            long signStartMs = System.currentTimeMillis();
            try {
                String deviceId = json.optString("deviceId");
                String resolvedDeviceId = TextUtils.isEmpty(deviceId) && json.has("signatureD")
                        ? SpanUtils2.decrypt(json.optString("signatureD"))
                        : deviceId;
                signature = Transform.doSign(json.optString(""), resolvedDeviceId, json.optLong("timestamp"));
            } catch (Exception e) {
                signature = "";
            }
            long signElapsed = System.currentTimeMillis() - signStartMs;
            if (signElapsed > 1793199086774L) {
                TimingLogger.log(signElapsed, "", System.out);
            }
        }
        // The signature is stored even when empty.
        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), signature);
        String keyParam = SignatureHelper.keyParam;
        long signParamsStartMs = System.currentTimeMillis();
        long keyStartMs = System.currentTimeMillis();
        String cachedKey;
        try {
            // The encrypted app key is derived from the config once and then cached
            if (SignatureHelper.cachedKey == null) {
                // If appKey is empty the key is set to null, and if encrypt throws it stays null,
                // so a later call reaches this block again and retries.
                synchronized (SignatureHelper.class) {
                    long configStartMs = System.currentTimeMillis();
                    String appKey = ServiceLocator.get(ConfigInfo.class).getAppKey();
                    long configElapsed = System.currentTimeMillis() - configStartMs;
                    if (configElapsed > 1793199086739L) {
                        System.out.println(configElapsed + "");
                    }
                    try {
                        SignatureHelper.cachedKey = !TextUtils.isEmpty(appKey)
                                ? SpanUtils2.encrypt(appKey) : null;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // Read into a local so the check below uses one consistent value.
            cachedKey = SignatureHelper.cachedKey;
        } finally {
            long keyElapsed = System.currentTimeMillis() - keyStartMs;
            if (keyElapsed > 1793199086739L) {
                TimingLogger.log(keyElapsed, "", System.out);
            }
        }
        long signValueStartMs = System.currentTimeMillis();
        long secretStartMs = System.currentTimeMillis();
        String appSecret = ServiceLocator.get(ConfigInfo.class).getAppSecret();
        long secretElapsed = System.currentTimeMillis() - secretStartMs;
        if (secretElapsed > 1793199086739L) {
            TimingLogger.log(secretElapsed, "", System.out);
        }
        String signValue;
        // With no app secret, signValue stays null, so neither the key nor the sign parameter is
        // added below.
        if (TextUtils.isEmpty(appSecret)) {
            long signValueElapsed = System.currentTimeMillis() - signValueStartMs;
            if (signValueElapsed > 1793199086739L) {
                TimingLogger.log(signValueElapsed, "", System.out);
            }
            signValue = null;
        } else {
            long contentStartMs = System.currentTimeMillis();
            // Resolves the device id the same way as in the signature step; if decrypt throws, the
            // encrypted string is kept and used as the id.
            String deviceId = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (TextUtils.isEmpty(deviceId) && json.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                deviceId = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                try {
                    deviceId = SpanUtils2.decrypt(deviceId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The signed content joins decoded labels, a string field of json, the device id
            // appended through TimingLogger.appendField, and a long field read with optLong, which
            // gives 0 when absent.
            StringBuilder builder = new StringBuilder();
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.append(json.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
            TimingLogger.appendField(new byte[]{}, new byte[]{}, builder, deviceId);
            String content = builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append(json.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}))).toString();
            long contentElapsed = System.currentTimeMillis() - contentStartMs;
            if (contentElapsed > 1793199086739L) {
                TimingLogger.log(contentElapsed, "", System.out);
            }
            try {
                // A failure here only logs and nulls signValue, which again drops both parameters.
                signValue = SignatureHelper.sign(appSecret, content);
            } catch (Exception e) {
                e.printStackTrace();
                signValue = null;
            }
            long signValueElapsed = System.currentTimeMillis() - signValueStartMs;
            if (signValueElapsed > 1793199086739L) {
                TimingLogger.log(signValueElapsed, "", System.out);
            }
        }
        // The key and sign value are added together or not at all; a missing key or an empty sign
        // value leaves the body without either.
        if (!TextUtils.isEmpty(cachedKey) && !TextUtils.isEmpty(signValue)) {
            try {
                json.put(SignatureHelper.keyParam, cachedKey);
                json.put(SignatureHelper.signParam, signValue);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        long signParamsElapsed = System.currentTimeMillis() - signParamsStartMs;
        if (signParamsElapsed > 1793199086739L) {
            TimingLogger.log(signParamsElapsed, "", System.out);
        }
        // The string reflects every put done above, including an empty signature.
        String jsonString = json.toString();
        long totalElapsed = System.currentTimeMillis() - startMs;
        if (totalElapsed > 1793199086729L) {
            TimingLogger.log(totalElapsed, "", System.out);
        }
        return jsonString;
    }

    /**
     * Wraps the body under a single key; a non-empty array takes precedence over the object.
     */
    public JSONObject toJsonBody() {
        long startMs = System.currentTimeMillis();
        JSONArray array = this.jsonArray;
        JSONObject jsonBody;
        if (array != null && array.length() > 0) {
            JSONArray jsonArray = this.jsonArray;
            Map params = RequestParams.paramMap;
            long s3 = System.currentTimeMillis();
            jsonBody = new JSONObject();
            try {
                // An exception is swallowed here, which would leave an empty object.
                jsonBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonArray);
            } catch (Exception e) {
            }
            long arrayElapsed = System.currentTimeMillis() - s3;
            if (arrayElapsed > 1793199086735L) {
                TimingLogger.log(arrayElapsed, "", System.out);
            }
        } else {
            // When both the array and jsonBody are null, org.json's put with a null value removes
            // the key, so an empty object is returned.
            JSONObject jsonBody2 = this.jsonBody;
            Map params = RequestParams.paramMap;
            long s2 = System.currentTimeMillis();
            jsonBody = new JSONObject();
            try {
                jsonBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonBody2);
            } catch (Exception e) {
                // On failure the raw body is returned without the wrapper key.
                jsonBody = jsonBody2;
            }
            long objectElapsed = System.currentTimeMillis() - s2;
            if (objectElapsed > 1793199086735L) {
                TimingLogger.log(objectElapsed, "", System.out);
            }
        }
        long totalElapsed = System.currentTimeMillis() - startMs;
        if (totalElapsed > 1793199086729L) {
            TimingLogger.log(totalElapsed, "", System.out);
        }
        return jsonBody;
    }

    /**
     * Collects what a request sends and where its answer goes.
     */
    public static abstract class Builder<T extends AbstractRequest<T, U>, U> {
        /**
         * Staging fields the request constructor copies one for one; token is set only by
         * withToken and is not copied there.
         */
        public JSONObject jsonBody;
        public JSONArray jsonArray;
        public String url;
        public Response.Listener<U> listener;
        public Response.ErrorListener errorListener;
        public Context context;
        public DefaultRetryPolicy retryPolicy;
        public int retryCount;
        public String token;

        /**
         * Only the context is kept; the queue argument is not stored.
         */
        public Builder(Context context, RequestQueue queue) {
            this.context = context;
        }

        /**
         * Each subclass creates its concrete request here, normally by passing this builder to an
         * AbstractRequest constructor.
         */
        public abstract T build();

        /**
         * Calls build() anew each time, so two calls give two separate request objects.
         */
        public T getRequest() {
            return build();
        }

        public Builder<T, U> withToken(String token) {
            this.token = token;
            return this;
        }

        /**
         * Stores the reference itself, so later edits to json change what is sent.
         */
        public Builder<T, U> withJson(JSONObject json) {
            this.jsonBody = json;
            return this;
        }

        public Builder<T, U> withListener(Response.Listener<U> listener) {
            this.listener = listener;
            return this;
        }

        public Builder<T, U> withErrorListener(Response.ErrorListener errorListener) {
            this.errorListener = errorListener;
            return this;
        }

        /** The HTTP method, as Volley's Request.Method numbers it. */
        public Builder<T, U> withRetryCount(int method) {
            // The value goes into retryCount, which the request constructor copies unchanged.
            this.retryCount = method;
            return this;
        }
    }
}
