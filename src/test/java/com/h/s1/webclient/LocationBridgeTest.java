/*
 * Drives the page-facing interface through Robolectric's location and sensor shadows. A GPS fix
 * must come back to the callback as JSON in GCJ-02 coordinates, and an orientation reading must
 * come back as the azimuth. Each answer reaches the page only through the callback passed in,
 * which here collects the answers in a list.
 */
package com.h.s1.webclient;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import com.a1.p.x3.webbridge.LGSdkWebInterface;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class LocationBridgeTest {

    @Test
    public void aPageGetsItsLocationConvertedFromWgs84ToGcj02() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Without the fine-location grant and an enabled GPS provider, the simulated fix would not
        // reach the request.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = app.getSystemService(LocationManager.class);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        List<String> answers = new ArrayList<>();

        // The request is made before the fix is simulated so that its listener is already
        // registered, and the idle call then runs the callbacks posted to the main looper.
        new LGSdkWebInterface(app, null, null).getLocation(null, answers::add);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.9087);
        fix.setLongitude(116.3975);
        shadowOf(manager).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();

        // Near Beijing, GCJ-02 lies about 0.0014 degrees north and 0.0062 degrees east of WGS-84.
        JSONObject answer = new JSONObject(answers.get(0));
        // A tolerance of 0.0003 degrees allows for the conversion offset being approximate.
        assertEquals(39.9087 + 0.0014, answer.getDouble("latitude"), 0.0003);
        assertEquals(116.3975 + 0.0062, answer.getDouble("longitude"), 0.0003);
    }

    @Test
    public void theCompassReportsTheAzimuthToThePage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SensorManager manager = app.getSystemService(SensorManager.class);
        Sensor orientation = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
        shadowOf(manager).addSensor(orientation);
        List<String> answers = new ArrayList<>();

        SensorEvent reading =
                SensorEventBuilder.newBuilder().setSensor(orientation).setValues(new float[]{123.5f, 0f, 0f}).build();
        new LGSdkWebInterface(app, null, null).startCompass(new JSONObject().put("event", "compass"), answers::add);
        shadowOf(manager).sendSensorEventToListeners(reading);

        // The answer's key is a hidden string, which this build reads as empty.
        assertEquals(123.5, new JSONObject(answers.get(0)).getDouble(""), 0.001);

        // A later visit starts the compass again: each reading still answers once.
        new LGSdkWebInterface(app, null, null).startCompass(new JSONObject().put("event", "compass"), answers::add);
        shadowOf(manager).sendSensorEventToListeners(reading);
        // Two answers means one per reading; a third would show that the first start's listener
        // was still registered alongside the second.
        assertEquals(2, answers.size());
    }
}
