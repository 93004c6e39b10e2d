/*
 * Bridge handler that only checks whether the bridge has an error logger, replying with code 1 if
 * one is set and -1 if not; it ignores param and makes no call on the logger.
 */
package com.lorradex.playable;

import com.lorradex.meta.ExtraMeta;
import org.json.JSONObject;

@ExtraMeta(data = {0, 1, 429, 1281})
public class PlayableJsBridge$62 implements PlayableJsBridge.Handler {
    public final PlayableJsBridge bridge;

    public PlayableJsBridge$62(PlayableJsBridge bridge) {
        this.bridge = bridge;
    }

    public JSONObject handle(JSONObject param) throws Throwable {
        ErrorLogger errorLogger = PlayableJsBridge.getErrorLogger(this.bridge);
        JSONObject resultJson = new JSONObject();
        if (errorLogger != null) {
            resultJson.put("code", 1);
            return resultJson;
        } else {
            resultJson.put("code", -1);
            return resultJson;
        }
    }
}
