/*
 * The four calls the bridge forwards to the ad: push data, read state, deliver an event and
 * reload.
 */
package com.lorradex.playable;

import org.json.JSONObject;

/** The playable ad that the bridge drives: the SDK's page hands it in. */
public interface PlayableComponent {
    void applyData(JSONObject data);

    JSONObject getState();

    void handleEvent(JSONObject event);

    void refresh();
}
