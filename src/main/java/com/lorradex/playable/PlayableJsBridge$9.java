/*
 * Bridge handler that starts gravity-less accelerometer updates with the bridge's context and
 * listener at a requested interval, replying with code 1, or with code -1 and the error text in
 * codeMsg on failure.
 */
package com.lorradex.playable;

import com.lorradex.meta.ExtraMeta;
import org.json.JSONObject;

@ExtraMeta(data = {0, 1, 429, 1121})
public class PlayableJsBridge$9 implements PlayableJsBridge.Handler {
    public final PlayableJsBridge bridge;

    public PlayableJsBridge$9(PlayableJsBridge bridge) {
        this.bridge = bridge;
    }

    public JSONObject handle(JSONObject param) throws Throwable {
        JSONObject mJsonObject = new JSONObject();

        try {
            // The interval falls back to 2 when param is null or interval_android is missing or
            // not numeric; for example {"interval_android": 5} passes 5.
            int mInterval = param != null ? param.optInt("interval_android", 2) : 2;
            SensorHelper.startGravitylessAccelerometer(PlayableJsBridge.getContext(this.bridge), PlayableJsBridge.getGravitylessListener(this.bridge), mInterval);
            mJsonObject.put("code", 1);
            return mJsonObject;
        } catch (Throwable e) {
            PlayableLog.logError("PlayableJsBridge", "invoke start_accelerometer_grativityless_observer error", e);
            mJsonObject.put("code", -1);
            mJsonObject.put("codeMsg", e.toString());
            return mJsonObject;
        }
    }
}
