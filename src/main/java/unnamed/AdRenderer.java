/*
 * Wraps a Baidu NativeResponse and its listener as a native ad. It keeps the context it was built
 * with and stores the activity that bindActivity hands it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.NativeResponse;

/** A Baidu self-rendered video ad: drawn like the others, bound to the activity that shows it. */
public class AdRenderer extends NativeAdImpl implements ActivityAware {

    public final Context context;
    /**
     * Stays null until bindActivity runs.
     */
    public Activity activity;

    public AdRenderer(Context context, NativeResponse response, AdListener2 listener) {
        super(response, listener);
        this.context = context;
    }

    @Override
    public void bindActivity(Activity activity) {
        this.activity = activity;
    }
}
