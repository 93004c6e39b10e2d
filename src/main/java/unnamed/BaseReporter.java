/*
 * Holds the context that every request needs; newRequestBuilder and createRequest give subclasses
 * a fresh request object on each call, and getPath lets each subclass name its service path.
 */
package unnamed;

import android.content.Context;

/**
 * The base of the app's server services: each one builds its JSON requests to the server (JsonResponseRequest)
 * with the app's context, under its own path.
 */
public abstract class BaseReporter {
    public final Context context;

    public BaseReporter(Context context) {
        this.context = context;
    }

    public ApiRequest.Builder newRequestBuilder() {
        return JsonResponseRequest.create(context);
    }

    public RequestHandle createRequest() {
        return new RequestHandle(context);
    }

    /** The service's own path; a reporter that sends to full URLs has none. */
    public String getPath() {
        return "";
    }
}
