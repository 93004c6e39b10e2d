/*
 * Contract for the Pitaya engine. It covers init with a callback, two availability checks, an
 * event feed, and package queries and tasks whose answers arrive through raw Function callbacks.
 */
package com.lorradex.pitaya;

import android.content.Context;
import java.util.function.Function;
import org.json.JSONObject;

/** The SDK's on-device model engine. */
public interface PitayaApi {
    void init(Context context, Function callback);

    boolean isPitayaEnvAvailable();

    boolean isPitayaInitSuccess();

    void onAppLogEvent(String key, JSONObject value);

    void queryPackage(String packageName, Function callback);

    void runTask(String tag, JSONObject params, Function callback);
}
