/*
 * Static helpers plus one public static flag, foreground, that any screen may set or read. show
 * and hide switch a view's visibility, and request makes a poster for a server URL.
 */
package unnamed;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.app.core.net.callback.Callback;

/**
 * App-wide state shared between screens: whether an activity of the app has started; showing and hiding views.
 */
public final class RxHub {

    public static boolean foreground;

    private RxHub() {
    }

    public static void show(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void hide(View view) {
        // GONE, unlike INVISIBLE, also frees the view's space in the layout.
        view.setVisibility(View.GONE);
    }

    /** The address of a path on the app's server. */
    public static String getUrl(String path) {
        return HttpHelper.buildUrl(path);
    }

    public static Request request(String url) {
        return new Request(url);
    }

    /** A request to an address: its JSON parameters are posted, and the JSON answer goes to the callback. */
    public static final class Request {
        private final String url;

        Request(String url) {
            this.url = url;
        }

        public void post(JsonParams params, Callback<JSONObject> callback) {
            // Each post builds a new SearchRequestTask from the params' json, the URL and
            // RequestConfig.defaultTimeout, asking for a JSONObject answer, and hands it to
            // PerfLogger.wrapRequest.
            PerfLogger.wrapRequest(new SearchRequestTask<>(params.json, url, false, RequestConfig.defaultTimeout, JSONObject.class, callback, 2));
        }
    }
}
