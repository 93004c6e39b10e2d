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

    @Override
    public void onFailure(Call call, IOException e) {
        RequestUtils.deliverError(errorListener, e);
    }

    @Override
    public void onResponse(Call call, okhttp3.Response response) {
        try {
            if (!response.isSuccessful()) {
                RequestUtils.deliverError(errorListener, new VolleyError("HTTP " + response.code()));
                return;
            }
            request.deliverResponse(response.body(), body, listener, errorListener);
        } catch (Throwable t) {
            RequestUtils.deliverError(errorListener, t);
        } finally {
            response.close();
        }
    }
}
