/*
 * Bridge handler that stops accelerometer updates using the bridge's context and accelerometer
 * listener, and replies with code 1 on success.
 */
package com.lorradex.playable;

import com.lorradex.meta.ExtraMeta;
import org.json.JSONObject;

@ExtraMeta(data = {0, 1, 429, 1118})
public class PlayableJsBridge$6 implements PlayableJsBridge.Handler {
    public final PlayableJsBridge bridge;

    public PlayableJsBridge$6(PlayableJsBridge bridge) {
        this.bridge = bridge;
    }

    public JSONObject handle(JSONObject param) throws Throwable {
        JSONObject resultJson = new JSONObject();
        try {
            SensorHelper.stopAccelerometer(PlayableJsBridge.getContext(this.bridge), PlayableJsBridge.getAccelerometerListener(this.bridge));
            resultJson.put("code", 1);
            return resultJson;
        } catch (Throwable e) {
            PlayableLog.logError("PlayableJsBridge", "invoke close_accelerometer_observer error", e);
            resultJson.put("code", -1);
            resultJson.put("codeMsg", e.toString());
            return resultJson;
        }
    }
}
