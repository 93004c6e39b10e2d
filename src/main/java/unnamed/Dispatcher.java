package unnamed;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.Iterator;

import org.json.JSONObject;

/**
 * Opens an in-app target by its route, with the extras that a message carries.
 */
public final class Dispatcher {

    private Dispatcher() {
    }

    public static Object dispatch(String target, JSONObject extras) {
        ARouter.Postcard postcard = ARouter.getInstance().build(target);
        for (Iterator<String> keys = extras.keys(); keys.hasNext(); ) {
            String key = keys.next();
            postcard.withString(key, extras.optString(key));
        }
        return postcard.navigation();
    }
}
