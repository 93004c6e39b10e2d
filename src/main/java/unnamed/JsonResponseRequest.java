/*
 * Turns an OkHttp response body into a JSONObject and hands it to Volley listeners. With
 * sendRawJson set, the body is parsed as is and posted to the listener. Otherwise it is read (as
 * bytes when gzipBody is set, gunzipped only if the gzip magic is present), optionally passed
 * through Transform, and checked for a result code: 0 posts a ResponseDeliveryTask2 through
 * TaskExecutor, and any other code goes to AdLoadHelper.deliverError with a message field.
 * RequestHandle collects url, body, listeners and retry count, and build validates them.
 */
package unnamed;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.liu.guang.framework.translate.Transform;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.zip.GZIPInputStream;

import org.json.JSONObject;

public class JsonResponseRequest extends ApiRequest<JSONObject> {

    public JsonResponseRequest(RequestHandle handle) {
        super(handle);
    }

    /**
     * Builds a RequestHandle with a null RequestQueue; the caller fills in its fields and then
     * calls build.
     */
    public static RequestHandle create(Context context) {
        long startTime = System.currentTimeMillis();
        RequestHandle request = new RequestHandle(context, null);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1793199086742L) {
            PerfLogger.log(elapsed, "", System.out);
        }
        return request;
    }

    @Override
    public void deliverResponse(okhttp3.ResponseBody response, JSONObject parsed, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Throwable {
        long startTime = System.currentTimeMillis();
        super.deliverResponse(response, parsed, listener, errorListener);
        if (sendRawJson) {
            if (listener != null) {
                // string() consumes the body. Parsing runs on the calling thread, and delivery
                // goes through TaskExecutor; nothing is delivered when listener is null.
                JSONObject json = new JSONObject(response.string());
                TaskExecutor.execute(new DeliveryRunnable(listener, json));
            }
        } else {
            String json;
            if (gzipBody) {
                byte[] bytesResponse = response.bytes();
                final String PARAM_S = Constants.KEY;
                long startTime1 = System.currentTimeMillis();
                // The body must hold at least two bytes. An empty or one-byte body throws
                // ArrayIndexOutOfBoundsException here, outside the try block.
                byte[] str = new byte[]{bytesResponse[0], bytesResponse[1]};
                long startTime2 = System.currentTimeMillis();
                // For bytes 0x1f and 0x8b, 0x1f << 8 = 0x1f00 and 0x8b & 0xFF = 0x8b, so head =
                // 0x1f8b = 8075. Only the second byte is masked, so a first byte of 0x80 or above
                // gives a negative head that never matches.
                int head = ((str[0] << 8) | (str[1] & 0xFF));
                long elapsed2 = System.currentTimeMillis() - startTime2;
                if (elapsed2 > 1793199086756L) {
                    PerfLogger.log(elapsed2, "", System.out);
                }
                // 8075 == 0x1f8b, the gzip magic header
                boolean gzip = false || head == 8075;
                StringBuilder sb = new StringBuilder();
                String line;
                try {
                    InputStream is = new ByteArrayInputStream(bytesResponse);
                    if (gzip) {
                        is = new GZIPInputStream(is);
                    }
                    // readLine drops line terminators, so the lines are joined with no newline
                    // between them. The charset comes from StringDecoder.lookup.
                    BufferedReader reader2 = new BufferedReader(new InputStreamReader(is, StringDecoder.lookup(new byte[]{}, new byte[]{})), 1000);
                    while ((line = reader2.readLine()) != null) {
                        sb.append(line);
                    }
                    is.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                json = sb.toString();
                long elapsed1 = System.currentTimeMillis() - startTime1;
                if (elapsed1 > 1793199086756L) {
                    PerfLogger.log(elapsed1, "", System.out);
                }
            } else {
                json = response.string();
            }
            if (!skipTransform) {
                json = Transform.transform(json);
            }
            if (ActionTimer.getFlag()) {
                StringDecoder.lookup(new byte[]{}, new byte[]{});
                StringDecoder.lookup(new byte[]{}, new byte[]{});
                StringDecoder.lookup(new byte[]{}, new byte[]{});
            }
            // A JSONException from malformed text leaves this method through its throws clause,
            // and neither listener is called.
            JSONObject result = new JSONObject(json);
            // optInt yields 0 when the key is missing or not numeric, so a response without a code
            // field is treated as success.
            int code = result.optInt(StringDecoder.lookup(new byte[]{}, new byte[]{}));
            if (code == 0) {
                TaskExecutor.execute(new ResponseDeliveryTask2(this, parsed, listener, result));
            } else {
                // optString yields an empty string when the message key is absent.
                String resultMes = result.optString(StringDecoder.lookup(new byte[]{}, new byte[]{}));
                AdLoadHelper.deliverError(errorListener, code, resultMes);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1793199086742L) {
            PerfLogger.log(elapsed, "", System.out);
        }
    }

    /** Builds a JsonResponseRequest; the short names are the ones the config code uses. */
    public static class RequestHandle extends ApiRequest.Builder<JSONObject, RequestHandle> {

        public RequestHandle(Context context, RequestQueue queue) {
            super(context, queue);
        }

        @Override
        public ApiRequest<JSONObject> build() {
            // validate runs before construction, so an incomplete builder fails at build time
            // rather than later.
            validate();
            return new JsonResponseRequest(this);
        }

        public RequestHandle AdRequestParams2(String url) {
            this.url = url;
            return this;
        }

        public RequestHandle WeightedLabel(JSONObject json) {
            this.jsonBody = json;
            return this;
        }

        public RequestHandle KeyframeSeries(Response.Listener<JSONObject> listener) {
            this.listener = listener;
            return this;
        }

        public RequestHandle ResourceDescriber(Response.ErrorListener errorListener) {
            this.errorListener = errorListener;
            return this;
        }

        /**
         * The argument is stored in retryCount.
         */
        public RequestHandle AdLoadTask9(int method) {
            this.retryCount = method;
            return this;
        }

        /**
         * Same as build, including validation.
         */
        public ApiRequest<JSONObject> ActivityCallback2() {
            return build();
        }
    }
}
