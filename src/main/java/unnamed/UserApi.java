/*
 * Sends user-service requests under the "user" path. buildUrl joins the config host, that path and
 * an endpoint, and requestUserInfo sends an asynchronous request for the info endpoint with the
 * caller's listeners.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;

/**
 * The server's user service: the signed-in user's info, its update and its queries.
 */
public class UserApi extends BaseReporter {
    public static final String PATH_USER_INFO = "info";
    public static final String PATH_UPDATE_USER_INFO = "update";
    public static final String PATH_QUERY = "query";

    public UserApi(Context context) {
        super(context);
    }

    @Override
    public String getPath() {
        return "user";
    }

    public String buildUrl(String path) {
        // With host "h" and PATH_USER_INFO this gives "h/user/info"; with an empty host it gives
        // "user/info".
        return UrlHelper.buildUrl(UrlHelper.getHost(), getPath(), path);
    }

    public void requestUserInfo(Response.Listener listener, Response.ErrorListener errorListener) {
        ApiRequest.Builder builder = newRequestBuilder();
        builder.url = buildUrl(PATH_USER_INFO);
        builder.withListener(listener);
        builder.withErrorListener(errorListener);
        builder.withRetryCount(1);
        ((ApiRequest<?>) builder.build()).executeAsync();
    }
}
