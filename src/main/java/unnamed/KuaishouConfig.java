/*
 * Starts the ad SDK with the first id of a list taken from the config. It marks the source loaded
 * only when that start succeeds, then reports the outcome to the callback if one was given.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.SdkConfig;

import java.util.List;

/** The Kuaishou network as a source of the mediation: its start hands the app id of the configuration to the SDK. */
public class KuaishouConfig extends AdSlot2 {

    @Override
    public void initialize(Context context, ConfigHolder4 config, AdSlot2.ResultCallback callback) {
        // A null config, a missing list and an empty list all leave appId null.
        List<String> ids = config != null ? config.getMapList(StringDecoder.decode(new byte[]{}, new byte[]{})) : null;
        String appId = ids != null && !ids.isEmpty() ? ids.get(0) : null;
        // This short-circuits: an empty or null id never reaches init, and started is then false.
        boolean started = !TextUtils.isEmpty(appId) && KsAdSDK.init(context, new SdkConfig.Builder().appId(appId).build());
        if (started) {
            markLoaded();
        }
        if (callback != null) {
            // Success passes a null message; failure passes a decoded message.
            callback.onResult(started, started ? null : StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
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
