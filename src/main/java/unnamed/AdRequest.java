/*
 * Singleton that answers a configuration request from what CacheKeys already holds. submit marks
 * the helper's mode as refreshed and looks up the saved configuration. It then posts the answer to
 * the main thread: onComplete with the configuration, or onMessage with -1 and the cache key.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Fetches the configuration of a position. The configurations that the server sent are kept and saved
 * ({@link CacheKeys}); the request answers with the one it has. The server's own request goes through the app's
 * network layer (ResponseListener), which the build does not hold yet; without a saved configuration the
 * callback hears that there is none.
 */
public class AdRequest {

    private static AdRequest instance;

    public final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private AdRequest(Context context) {
        this.context = context;
    }

    public static synchronized AdRequest with(Context context) {
        if (instance == null) {
            // Keeps the application context rather than the context it is given; a null context
            // stays null. Later calls reuse the first instance, whatever they pass.
            instance = new AdRequest(context != null ? context.getApplicationContext() : null);
        }
        return instance;
    }

    public static AdRequest create(Context context) {
        return with(context);
    }

    public void submit(AdConfigHelper helper) {
        AdConfigHelper.markRefreshed(helper.mode);
        AdConfig4 config = CacheKeys.findConfig(helper.getCacheKey());
        AdLoadHandler2 answer = new AdLoadHandler2(this, helper);
        handler.post(() -> {
            if (config != null) {
                answer.onComplete(config);
            } else {
                answer.onMessage(-1, helper.getCacheKey());
            }
        });
    }
}
