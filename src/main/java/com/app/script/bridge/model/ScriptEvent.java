/*
 * An immutable pair of an event name and its JSON extras, both given at construction and returned
 * as stored; the JSONObject itself can still be changed by anyone who holds it.
 */
package com.app.script.bridge.model;

import org.json.JSONObject;

/** An event that a page's script sends: its target and its extras. */
public class ScriptEvent {
    private final String event;
    private final JSONObject js;

    public ScriptEvent(String event, JSONObject js) {
        this.event = event;
        this.js = js;
    }

    public String getEvent() {
        return event;
    }

    public JSONObject getJs() {
        return js;
    }
}
