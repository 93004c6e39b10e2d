/*
 * Serves a page's location and compass requests through the dsbridge CompletionHandler. Location
 * calls queue their handlers in LocationCache, and only a caller that finds no request running
 * starts location updates, so several calls share one fix. completeWithLocation turns a latitude
 * and longitude pair into the JSON answer. startCompass puts the answer callback into
 * SensorMonitor's static fields and keeps exactly one orientation listener registered.
 */
package com.h.s1.webclient;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import unnamed.LocationCache;
import unnamed.LocationCallbackLambda;
import unnamed.LocationCompletionFunction;
import unnamed.LocationUpdateListener;
import unnamed.SensorBridgeCallback;
import unnamed.SensorListener;
import unnamed.SensorMonitor;

/**
 * The pages' location and compass: the next location fix (GCJ-02) answers a location call, and
 * each compass reading answers the compass call and reaches the page as an event.
 */
public final class LocationBridge {

    /**
     * The one registered compass listener; it is read and replaced only under the class lock.
     */
    private static SensorListener compassListener;

    private LocationBridge() {
    }

    public static void updateLocation(Context context, wendu.dsbridge.CompletionHandler handler) {
        Function1 callback = new LocationCallbackLambda(new LocationCompletionFunction(handler));
        // Adding to the queue and checking the flag share one lock, so of concurrent callers
        // exactly one sees isRequesting false and starts updates, while the rest only wait in the
        // queue.
        synchronized (LocationCache.pendingCallbacks) {
            LocationCache.pendingCallbacks.add(callback);
            if (LocationCache.isRequesting) {
                return;
            }
            LocationCache.isRequesting = true;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // GPS is used when it is enabled; every other case falls back to the network provider.
        String provider = manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
        // Zero minimum time and distance ask for every update, and the main looper delivers them
        // on the main thread.
        manager.requestLocationUpdates(provider, 0L, 0f, new LocationUpdateListener(manager), Looper.getMainLooper());
    }

    public static void completeWithLocation(wendu.dsbridge.CompletionHandler handler, Pair location) {
        JSONObject json = new JSONObject();
        try {
            json.put("latitude", location.getFirst());
            json.put("longitude", location.getSecond());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        handler.complete(json.toString());
    }

    public static void startCompass(Context context, String eventName, wendu.dsbridge.CompletionHandler handler) {
        // The callback and the enabled flag are set before the listener registers, so the first
        // reading already has somewhere to go; each call replaces the previous event name and
        // handler.
        SensorMonitor.resourceDescriber = new SensorBridgeCallback(new JSONObject(), handler, eventName);
        SensorMonitor.enabled = true;
        SensorManager manager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        synchronized (LocationBridge.class) {
            // The old listener is removed first, so repeated calls never leave two listeners
            // running.
            if (compassListener != null) {
                manager.unregisterListener(compassListener);
            }
            compassListener = new SensorListener();
            manager.registerListener(compassListener, manager.getDefaultSensor(Sensor.TYPE_ORIENTATION),
                    SensorManager.SENSOR_DELAY_UI);
        }
    }
}
