/*
 * Bridge handler that forwards the incoming JSON to the component's handleEvent and replies with
 * code 1, or with code -1 when there is no component.
 */
package com.lorradex.playable;

import com.lorradex.meta.ExtraMeta;
import org.json.JSONObject;

@ExtraMeta(data = {0, 1, 429, 1207})
public class PlayableJsBridge$30 implements PlayableJsBridge.Handler {
    public final PlayableJsBridge bridge;

    public PlayableJsBridge$30(PlayableJsBridge bridge) {
        this.bridge = bridge;
    }

    public JSONObject handle(JSONObject param) throws Throwable {
        PlayableComponent component = PlayableJsBridge.getComponent(this.bridge);
        JSONObject resultJson = new JSONObject();
        if (component == null) {
            resultJson.put("code", -1);
            return resultJson;
        } else {
            // param is passed as given, including null, and errors from handleEvent escape handle.
            component.handleEvent(param);
            resultJson.put("code", 1);
            return resultJson;
        }
    }
}
