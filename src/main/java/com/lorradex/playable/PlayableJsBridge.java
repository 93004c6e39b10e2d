/*
 * Dispatches named calls from a playable ad's page to handlers registered once in the constructor,
 * and wraps every outcome in a JSON result so the page always gets an answer. Handlers reach the
 * bridge's context, component, error logger and motion listener through the static accessors. Both
 * accelerometer accessors return the same listener, so a start and a close act on one
 * registration. Its readings reach the component as accelerometer events.
 */
package com.lorradex.playable;

import android.content.Context;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.Sensor;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/** The bridge between a playable ad's page and the SDK: each call goes to the handler of its name. */
public class PlayableJsBridge {
    public interface Handler {
        JSONObject handle(JSONObject param) throws Throwable;
    }

    private final Context context;
    private final PlayableComponent component;
    private final ErrorLogger errorLogger;
    /**
     * Filled only in the constructor and read afterwards; a method name missing from it answers
     * with code -2.
     */
    private final Map<String, Handler> handlers = new HashMap<>();
    /**
     * One listener for every motion sensor, so the bridge never has two registrations to track.
     */
    private final SensorEventListener motionListener = new MotionListener();

    public PlayableJsBridge(Context context, PlayableComponent component, ErrorLogger errorLogger) {
        this.context = context;
        this.component = component;
        this.errorLogger = errorLogger;
        // Keys must match the page's method names exactly, so renaming a key breaks that call from
        // the page.
        handlers.put("close_accelerometer_observer", new PlayableJsBridge$6(this));
        handlers.put("start_accelerometer_grativityless_observer", new PlayableJsBridge$9(this));
        handlers.put("apply_data", new PlayableJsBridge$26(this));
        handlers.put("get_state", new PlayableJsBridge$27(this));
        handlers.put("handle_event", new PlayableJsBridge$30(this));
        handlers.put("refresh", new PlayableJsBridge$41(this));
        handlers.put("report_error", new PlayableJsBridge$62(this));
    }

    /** Answers a call of the page: the handler's result, code -2 for an unknown name, -1 when it fails. */
    public JSONObject invoke(String method, JSONObject param) {
        Handler handler = handlers.get(method);
        JSONObject result;
        try {
            if (handler == null) {
                result = new JSONObject().put("code", -2);
            } else {
                result = handler.handle(param);
            }
        } catch (Throwable t) {
            PlayableLog.logError("PlayableJsBridge", "invoke " + method + " error", t);
            if (errorLogger != null) {
                errorLogger.log("PlayableJsBridge", method, t);
            }
            result = new JSONObject();
            try {
                // codeMsg carries the throwable's toString, which is its class name and message.
                result.put("code", -1).put("codeMsg", t.toString());
            } catch (JSONException ignored) {
            }
        }
        return result;
    }

    public static PlayableComponent getComponent(PlayableJsBridge bridge) {
        return bridge.component;
    }

    public static Context getContext(PlayableJsBridge bridge) {
        return bridge.context;
    }

    public static ErrorLogger getErrorLogger(PlayableJsBridge bridge) {
        return bridge.errorLogger;
    }

    public static SensorEventListener getAccelerometerListener(PlayableJsBridge bridge) {
        return bridge.motionListener;
    }

    /**
     * Returns the same listener as getAccelerometerListener, so unregistering it stops readings
     * started through either accessor.
     */
    public static SensorEventListener getGravitylessListener(PlayableJsBridge bridge) {
        return bridge.motionListener;
    }

    /** Hands each motion reading to the page as an event. */
    private final class MotionListener implements SensorEventListener {
        @Override
        public void onSensorChanged(SensorEvent event) {
            // Readings that arrive without a component are dropped.
            if (component == null) {
                return;
            }
            try {
                // Forwards the first three sensor values as x, y and z. With the linear
                // acceleration sensor that SensorHelper registers, these exclude gravity.
                component.handleEvent(new JSONObject().put("event", "accelerometer")
                        .put("x", event.values[0]).put("y", event.values[1]).put("z", event.values[2]));
            } catch (JSONException ignored) {
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    }
}
