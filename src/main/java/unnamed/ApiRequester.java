/*
 * Sends JSON requests through a Volley queue built on the application context. sendRequest wraps
 * the shared params object in a signed envelope, adds the request to the queue, and routes the
 * outcome through ResponseListener and ErrorListener back to notifySuccess or notifyFailure.
 * notifyFailure turns each Volley error kind into a code and message pair for the callback, while
 * notifySuccess hands the response data to the callback. The params field is read on every send,
 * so changing it affects later requests.
 */
package unnamed;

import android.app.Application;
import android.util.Pair;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.ParseError;
import com.android.volley.RequestQueue;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.app.core.net.model.EnvelopeData;
import com.app.core.net.response.Response2;
import com.app.core.net.callback.Callback;
import com.app.core.net.callback.SuccessCallback;

import java.nio.charset.StandardCharsets;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.UUID;

import org.json.JSONObject;

public class ApiRequester extends TypeTokenBase {

    /**
     * One queue per requester, created in the constructor; every sendRequest call adds to it.
     */
    public final RequestQueue requestQueue;
    /**
     * Encoded into each request body at send time rather than at construction, so reassigning it
     * changes what the next sendRequest signs and sends.
     */
    public JSONObject params;

    public ApiRequester(JSONObject params) {
        this.requestQueue = Volley.newRequestQueue(ImageUtilsKt.getApplication());
        this.params = params;
    }

    public <T> TypeMarker2 sendRequest(RequestData request, Callback<T> callback) {
        RequestQueue queue = requestQueue;
        // Map the request type onto a Volley method code
        int type = request.method;
        // Values follow Volley's Request.Method codes: 1 becomes GET (0), 2 POST (1), 3 PUT (2), 4
        // DELETE (3), and any other value falls back to 6.
        int method;
        if (type == 1) {
            method = 0;
        } else if (type == 2) {
            method = 1;
        } else if (type == 3) {
            method = 2;
        } else if (type == 4) {
            method = 3;
        } else {
            method = 6;
        }
        String url = request.url;
        JSONObject requestParams = params;
        Application application = ImageUtilsKt.getApplication();
        JSONObject body = new JSONObject();
        try {
            String data = PayloadCodec.encodeJson(requestParams,
                    StringCipher.decode(new byte[]{}, new byte[]{}),
                    StringCipher.decode(new byte[]{}, new byte[]{}));
            // Timestamp, uuid and version must be set before the signature below, because the
            // signature reads them back through the getters together with the encoded data, the
            // app identifier and the config key.
            EnvelopeData envelope = new EnvelopeData();
            envelope.setData(data);
            envelope.setTimestamp(System.currentTimeMillis());
            envelope.setUuid(UUID.randomUUID().toString()
                    .replaceAll(StringCipher.decode(new byte[]{}, new byte[]{}), ""));
            envelope.setVer(1);
            // The pattern places identifier, config key, timestamp, uuid, version and data in its
            // own order; the formatted string is encoded and hashed, so a field changed after this
            // line would no longer match the signature.
            envelope.setSignature(Digests.hash(PayloadCodec.encode(MessageFormat.format(StringCipher.decode(new byte[]{},
                    new byte[]{}), AppInfo.getIdentifier(application),
                    SdkManager.getInstance().getConfig().getKey(), envelope.getTimestamp().toString(), envelope.getUuid(),
                    envelope.getVer().toString(), data), StandardCharsets.UTF_8.name(),
                    StringCipher.decode(new byte[]{}, new byte[]{}),
                    StringCipher.decode(new byte[]{}, new byte[]{}))));
            // The envelope is serialized and reparsed so the body is a JSONObject Volley can send;
            // if any step above throws, the exception is swallowed and body stays the empty object
            // created before the try.
            String json = JsonUtils.toJson(envelope);
            body = new JSONObject(json);
        } catch (Exception e) {
        }
        HashMap<String, String> headers = request.headers;
        queue.add(new RequestTask(method, url, body, headers, null, new ResponseListener(this, callback), new ErrorListener(this, callback)));
        // Returns this requester at once; the outcome arrives later through the listeners.
        return this;
    }

    /**
     * Null callbacks are ignored. The instanceof checks run in order, so the first matching type
     * decides the pair. A ServerError reports its HTTP status with an empty message, for example a
     * 500 response gives code "500"; errors of no listed kind give empty code and message.
     */
    public final <T> void notifyFailure(Callback<T> callback, VolleyError volleyError) {
        if (callback != null) {
            String errorCode;
            String errorMsg;
            if (volleyError instanceof VolleyErrorWithToast) {
                VolleyErrorWithToast volleyErrorWithToast = (VolleyErrorWithToast) volleyError;
                errorCode = String.valueOf(volleyErrorWithToast.getCode());
                errorMsg = volleyErrorWithToast.getMessage();
            } else if (volleyError instanceof TimeoutError) {
                errorCode = StringCipher.decode(new byte[]{}, new byte[]{});
                errorMsg = StringCipher.decode(new byte[]{}, new byte[]{});
            } else if (volleyError instanceof ParseError) {
                errorCode = StringCipher.decode(new byte[]{}, new byte[]{});
                errorMsg = StringCipher.decode(new byte[]{}, new byte[]{});
            } else if (volleyError instanceof AuthFailureError) {
                errorCode = StringCipher.decode(new byte[]{}, new byte[]{});
                errorMsg = StringCipher.decode(new byte[]{}, new byte[]{});
            } else if (volleyError instanceof NetworkError) {
                errorCode = StringCipher.decode(new byte[]{}, new byte[]{});
                errorMsg = StringCipher.decode(new byte[]{}, new byte[]{});
            } else if (volleyError instanceof ServerError) {
                errorCode = String.valueOf(volleyError.networkResponse.statusCode);
                errorMsg = "";
            } else {
                errorCode = "";
                errorMsg = "";
            }
            Pair<String, String> error = new Pair<>(errorCode, errorMsg);
            callback.onFailure(error.first, error.second);
        }
    }

    /**
     * The callback is cast unchecked to SuccessCallback, so a non-null callback of another type
     * throws ClassCastException; a null callback is ignored.
     */
    public final <T> void notifySuccess(Callback<T> callback, Response2<T> response2) {
        if (callback != null) {
            SuccessCallback<T> successCallback = (SuccessCallback) callback;
            successCallback.onSuccess((T) response2.data);
        }
    }

}
