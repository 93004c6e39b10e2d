/*
 * Holds an HTTP request's method, URL, headers and parameters in final fields.
 */
package unnamed;

import com.android.volley.RetryPolicy;

import java.util.HashMap;

public class RequestData {

    public final int method;
    public final String url;
    public final HashMap<String, String> headers;
    public final HashMap<String, Object> params;

    /**
     * The given maps are stored by reference, not copied, so later changes to them show through.
     */
    public RequestData(int method, String url, HashMap<String, String> headers, HashMap<String, Object> params, RetryPolicy retryPolicy) {
        this.method = method;
        this.url = url;
        this.headers = headers;
        this.params = params;
    }
}
