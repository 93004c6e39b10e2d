/*
 * Builds a full server URL from UrlHelper's host and a path, passing null as the third argument,
 * just as RequestFactory.getConfigId does.
 */
package unnamed;

import android.content.Context;

/** Makes the server URLs of the config requests. */
public class RequestSigner {
    public final Context context;

    public RequestSigner(Context context) {
        this.context = context;
    }

    public String SortedSelector(String path) {
        return UrlHelper.buildUrl(UrlHelper.getHost(), path, null);
    }
}
