/*
 * Builds and sends POST requests through one shared OkHttp client and reports each outcome to the
 * caller's callback. Parameters and headers are gathered first through the chaining adders.
 * execute sends the parameters as a form body, while post sends a body the caller builds, along
 * with the headers, and reads the answer as JSON. Both send asynchronously, so the callbacks run
 * on OkHttp's worker threads rather than the caller's thread. A URL that the builder rejects is
 * reported at once, and no call is made.
 */
package unnamed;

import com.app.core.network.callback.Callback;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * A form POST to the app's server; the body of the answer goes to the callback.
 */
public final class AuthRequest {

    /**
     * Static, so every request shares one client and its connection pool.
     */
    private static final OkHttpClient client = new OkHttpClient();
    public final String url;
    /**
     * Insertion-ordered, so form fields go out in the order they were added; adding a key again
     * replaces its value but keeps its first position.
     */
    public final Map<String, Object> params = new LinkedHashMap<>();
    public final Map<String, String> headers = new LinkedHashMap<>();

    public AuthRequest(String url) {
        this.url = url;
    }

    public AuthRequest addParam(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public AuthRequest addHeader(String name, String value) {
        headers.put(name, value);
        return this;
    }

    /** Posts the body with the headers; the answer, read as a JSON object, goes to the callback. */
    public void post(RequestBody body, final com.app.core.net.callback.Callback<JSONObject> callback) {
        Request request;
        try {
            Request.Builder builder = new Request.Builder().url(url).post(body);
            for (Map.Entry<String, String> header : headers.entrySet()) {
                builder.header(header.getKey(), header.getValue());
            }
            request = builder.build();
        } catch (IllegalArgumentException e) {
            // Reported with an empty code, and returning here means no request is sent.
            callback.onFailure("", e.getMessage());
            return;
        }
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure("", e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read in full before the status check, so a failed status still hands
                // its body text to the callback.
                String text = response.body() == null ? "" : response.body().string();
                if (!response.isSuccessful()) {
                    callback.onFailure(String.valueOf(response.code()), text);
                    return;
                }
                try {
                    callback.onSuccess(new JSONObject(text));
                } catch (JSONException e) {
                    // A 2xx answer that is not a JSON object fails with its status code and the
                    // parse message.
                    callback.onFailure(String.valueOf(response.code()), e.getMessage());
                }
            }
        });
    }

    public void execute(final Callback<String> callback) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, Object> param : params.entrySet()) {
            // Each value becomes text through String.valueOf, so a null value is sent as the text
            // "null".
            body.add(param.getKey(), String.valueOf(param.getValue()));
        }
        Request request;
        try {
            request = new Request.Builder().url(url).post(body.build()).build();
        } catch (IllegalArgumentException e) {
            callback.onError(e, e.getMessage());
            return;
        }
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onError(e, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String text = response.body() == null ? "" : response.body().string();
                if (response.isSuccessful()) {
                    callback.onSuccess(text);
                } else {
                    // The status code becomes the exception's message: a 404 gives an IOException
                    // with message "404", and the body goes along as text.
                    callback.onError(new IOException(String.valueOf(response.code())), text);
                }
            }
        });
    }
}
