/*
 * Fills the protected fields of ApiRequest.Builder one setter at a time and then builds from them.
 * build runs validate before it hands the builder to the ApiRequest constructor.
 */
package unnamed;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;

import org.json.JSONObject;

/**
 * A report's request as a reporter builds it: where it goes, its JSON body, its method and its retries.
 */
public class RequestHandle extends ApiRequest.Builder<JSONObject, RequestHandle> {

    public RequestHandle(Context context) {
        // Passes null as the builder's second argument; the URL comes later through setKey.
        super(context, null);
    }

    public void setKey(String url) {
        this.url = url;
    }

    public void setBody(JSONObject body) {
        this.jsonBody = body;
    }

    /** The request's method, as ApiRequest reads it. */
    public void setType(int method) {
        this.retryCount = method;
    }

    /** Whether the request's parameters go in a header of their own rather than with the signature. */
    public void setScope(boolean paramHeader) {
        this.includeParamHeader = paramHeader;
    }

    public void setRetryCount(int retries) {
        // Keeps Volley's default timeout and backoff multiplier and changes only the retry count;
        // for example, 2 allows up to two retries after the first try.
        this.retryPolicy = new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, retries,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
    }

    @Override
    public ApiRequest<JSONObject> build() {
        validate();
        return new ApiRequest<>(this);
    }
}
