/*
 * Bridge handler that calls refresh on the component and replies with code 1, or with code -1 when
 * there is no component; the request JSON is ignored.
 */
package com.lorradex.playable;

import com.lorradex.meta.ExtraMeta;
import org.json.JSONObject;

@ExtraMeta(data = {0, 1, 429, 1249})
public class PlayableJsBridge$41 implements PlayableJsBridge.Handler {
    public final PlayableJsBridge bridge;

    public PlayableJsBridge$41(PlayableJsBridge bridge) {
        this.bridge = bridge;
    }

    public JSONObject handle(JSONObject param) throws Throwable {
        PlayableComponent bridge2 = PlayableJsBridge.getComponent(this.bridge);
        JSONObject resultJson = new JSONObject();
        if (bridge2 == null) {
            resultJson.put("code", -1);
            return resultJson;
        } else {
            // An exception thrown by refresh is not caught and escapes handle.
            bridge2.refresh();
            resultJson.put("code", 1);
            return resultJson;
        }
    }
}
