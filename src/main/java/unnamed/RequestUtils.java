/*
 * Shared static HTTP helpers: one lazily built OkHttpClient for the whole process, Volley method
 * numbers turned into names, and errors wrapped for Volley's error listeners.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import okhttp3.OkHttpClient;

/** The HTTP client that the app's requests share, and their method names. */
public final class RequestUtils {
    private static OkHttpClient client;

    private RequestUtils() {
    }

    /** The HTTP method of Volley's Request.Method number. */
    public static String methodName(int method) {
        // Any number not listed falls back to GET; for example, 0 or 5 gives GET and 7 gives
        // PATCH.
        switch (method) {
            case 1:
                return "POST";
            case 2:
                return "PUT";
            case 3:
                return "DELETE";
            case 4:
                return "HEAD";
            case 7:
                return "PATCH";
            default:
                return "GET";
        }
    }

    /**
     * synchronized makes the null check and the creation one step, so concurrent first callers
     * share a single client with its TimeoutInterceptor.
     */
    public static synchronized OkHttpClient getHttpClient() {
        if (client == null) {
            client = new OkHttpClient.Builder().addInterceptor(new TimeoutInterceptor()).build();
        }
        return client;
    }

    public static void deliverError(Response.ErrorListener errorListener, Throwable error) {
        if (errorListener != null) {
            // A non-Volley throwable becomes the cause of a new VolleyError, and with a null
            // listener the error is dropped.
            errorListener.onErrorResponse(error instanceof VolleyError ? (VolleyError) error : new VolleyError(error));
        }
    }
}
