/*
 * runTask builds a PitayaTask and runs it directly on the calling thread.
 */
package com.lorradex.pitaya;

import java.util.function.Function;
import org.json.JSONObject;

/** Runs tasks of the on-device model engine. */
public class PitayaClient {
    public void runTask(String tag, String type, JSONObject params, Function callback) {
        new PitayaTask(this, tag, type, params, callback).run();
    }
}
