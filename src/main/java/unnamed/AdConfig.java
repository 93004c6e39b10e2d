/*
 * Starts the Pangle SDK once and passes the outcome to every caller. A call made after the SDK is
 * up answers true at once. A call made while a start is running joins pendingCallbacks. The first
 * caller sets the dispatching flag and runs TTAdSdk.init, whose AdCallback reports the result
 * back.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import java.util.List;

/**
 * The Pangle (CSJ) network as a source of the mediation: its start hands the app id of the configuration, and the
 * privacy switches, to the SDK; AdCallback answers it.
 */
public class AdConfig extends ResultDispatcher {

    @Override
    public void initialize(Context context, ConfigHolder4 config, AdSlot2.ResultCallback callback) {
        if (checkIntegrity()) {
            if (callback != null) {
                callback.onResult(true, null);
            }
            return;
        }
        // compareAndSet lets only one thread start the SDK. Later callers wait in the shared list,
        // which is locked because several threads may add to it at once.
        if (!dispatching.compareAndSet(false, true)) {
            if (callback != null) {
                synchronized (pendingCallbacks) {
                    pendingCallbacks.add(callback);
                }
            }
            return;
        }
        List<String> ids = config != null ? config.getMapList(StringDecoder.decode(new byte[]{}, new byte[]{})) : null;
        // Only the first entry serves as the app id. A missing config, a null list or an empty
        // list all reach the failure branch below.
        String appId = ids != null && !ids.isEmpty() ? ids.get(0) : null;
        if (TextUtils.isEmpty(appId)) {
            dispatchResult(false, StringDecoder.decode(new byte[]{}, new byte[]{}), callback);
            return;
        }
        // The controller built here carries the privacy switches that are passed to the SDK
        // together with the app id.
        TTAdSdk.init(context, new TTAdConfig.Builder()
                .appId(appId)
                .customController(new CsjCustomController(context, null))
                .build(), new AdCallback(this, callback));
    }

    @Override
    public String getSdkName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getVersion() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public int getVersionCode() {
        return 30982;
    }
}
