/*
 * Bridge handler that returns the component's state object with a code of 1 added, or a new object
 * holding only a code of -1 when there is no component.
 */
package com.lorradex.playable;

import com.lorradex.meta.ExtraMeta;
import org.json.JSONObject;

@ExtraMeta(data = {0, 1, 429, 1201})
public class PlayableJsBridge$27 implements PlayableJsBridge.Handler {
    public final PlayableJsBridge bridge;

    public PlayableJsBridge$27(PlayableJsBridge bridge) {
        this.bridge = bridge;
    }

    public JSONObject handle(JSONObject param) throws Throwable {
        PlayableComponent component = PlayableJsBridge.getComponent(this.bridge);
        JSONObject responseJson = new JSONObject();
        if (component == null) {
            responseJson.put("code", -1);
            return responseJson;
        } else {
            JSONObject resultJson = component.getState();
            // Adds code to the object that getState returned, replacing any code key it already
            // held.
            resultJson.put("code", 1);
            return resultJson;
        }
    }
}
