/*
 * Drives PlayableJsBridge.invoke with a stub component that records the data applied to it and
 * returns a fixed state. Each call answers with a JSON object whose code reports success, failure
 * or an unknown call name.
 */
package com.lorradex.playable;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayableJsBridgeTest {

    @Test
    public void callsOfThePageReachThePlayableAndAnswerWithACode() throws Exception {
        JSONObject state = new JSONObject().put("level", 3);
        JSONObject[] applied = new JSONObject[1];
        PlayableComponent component = new PlayableComponent() {
            @Override
            public void applyData(JSONObject data) {
                applied[0] = data;
            }

            @Override
            public JSONObject getState() {
                return state;
            }

            @Override
            public void handleEvent(JSONObject event) {
            }

            @Override
            public void refresh() {
            }
        };
        PlayableJsBridge bridge = new PlayableJsBridge(RuntimeEnvironment.getApplication(), component, null);

        JSONObject data = new JSONObject().put("score", 7);
        // Code 1 means the call was handled, and the object the page sent must be the one handed
        // to applyData.
        assertEquals(1, bridge.invoke("apply_data", data).getInt("code"));
        assertEquals(data, applied[0]);
        // The answer to get_state carries the component's state fields.
        JSONObject answer = bridge.invoke("get_state", null);
        assertEquals(3, answer.getInt("level"));
        // Code -1 marks a known call that fails, such as report_error here or any call made with
        // no component; code -2 marks a name the bridge does not know.
        assertEquals(-1, bridge.invoke("report_error", null).getInt("code"));
        assertEquals(-2, bridge.invoke("no_such_call", null).getInt("code"));
        assertEquals(-1, new PlayableJsBridge(RuntimeEnvironment.getApplication(), null, null).invoke("refresh", null).getInt("code"));
    }
}
