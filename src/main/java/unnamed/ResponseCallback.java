/*
 * Bridges OkHttp's asynchronous callbacks to Volley-style listeners. Transport failures and
 * non-2xx codes go to the error listener through RequestUtils.deliverError, and a successful body
 * goes to ApiRequest.deliverResponse along with its JSON parse.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;

/** Hands the HTTP answer to the request, or the failure to its error listener. */
public class ResponseCallback<T> implements Callback {
    public final ApiRequest<T> request;
    public final Response.ErrorListener errorListener;
    public final JSONObject body;
    public final Response.Listener<T> listener;

    public ResponseCallback(ApiRequest<T> request, Response.ErrorListener errorListener, JSONObject body, Response.Listener<T> listener) {
        this.request = request;
        this.errorListener = errorListener;
        this.body = body;
        this.listener = listener;
    }

    /** The answer as JSON, read from a copy so that the request can still read the body. */
    private static JSONObject parse(okhttp3.Response response) {
        try {
            // peekBody copies the body without consuming it. A body that is not a JSON object
            // makes this return null rather than fail.
            return new JSONObject(response.peekBody(Long.MAX_VALUE).string());
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        RequestUtils.deliverError(errorListener, e);
    }

    @Override
    public void onResponse(Call call, okhttp3.Response response) {
        try {
            // isSuccessful holds only for codes 200 to 299; for example, a 404 reaches the error
            // listener as a VolleyError with the message "HTTP 404".
            if (!response.isSuccessful()) {
                RequestUtils.deliverError(errorListener, new VolleyError("HTTP " + response.code()));
                return;
            }
            // Both arguments are evaluated before the call, so parse has peeked before
            // deliverResponse reads the stream.
            request.deliverResponse(response.body(), parse(response), listener, errorListener);
        } catch (Throwable t) {
            RequestUtils.deliverError(errorListener, t);
        } finally {
            // The response is closed on every path, so deliverResponse must finish with the body
            // before it returns.
            response.close();
        }
    }
}
