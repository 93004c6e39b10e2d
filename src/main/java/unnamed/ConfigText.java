/*
 * Starts the Baidu ad SDK from the first app id in the given config and reports the outcome to the
 * callback. getSdkName, getVersion and getVersionCode give fixed values.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.mobads.sdk.api.BDAdConfig;

import java.util.List;

/** The Baidu network as a source of the mediation: its start hands the app id of the configuration to the SDK. */
public class ConfigText extends AdSlot2 {

    public static final String value = StringDecoder.decode(new byte[]{}, new byte[]{});

    @Override
    public void initialize(Context context, ConfigHolder4 config, AdSlot2.ResultCallback callback) {
        // A null config or a missing list leaves no id, and only the first id in the list is used.
        List<String> ids = config != null ? config.getMapList(StringDecoder.decode(new byte[]{}, new byte[]{})) : null;
        String appId = ids != null && !ids.isEmpty() ? ids.get(0) : null;
        boolean started = false;
        // The SDK starts only for a non-empty id; otherwise started stays false and nothing is
        // marked loaded.
        if (!TextUtils.isEmpty(appId)) {
            new BDAdConfig.Builder().setAppsid(appId).build(context).init();
            started = true;
            // markLoaded runs right after init, once the build and init calls have returned
            // without throwing.
            markLoaded();
        }
        if (callback != null) {
            // A message goes only with a failure, and success passes null; with a null callback
            // the outcome is not reported.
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
        return 30980;
    }
}
