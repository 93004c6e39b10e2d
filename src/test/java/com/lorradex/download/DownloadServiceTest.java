/*
 * Work handed to DownloadService is held until CSJDownloadService starts, and then it runs. Once
 * the handler counts as running, new work runs at once, and stopping the service clears the
 * running flag.
 */
package com.lorradex.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.lorradex.downloader.CSJDownloadService;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DownloadServiceTest {

    @Test
    public void queuedWorkWaitsForTheDownloadServiceThenRuns() {
        Application app = RuntimeEnvironment.getApplication();
        DownloadService handler = new DownloadService();
        List<String> ran = new ArrayList<>();
        // Clearing the record makes getNextStartedService return only the start that enqueue
        // causes.
        shadowOf(app).clearStartedServices();

        handler.enqueue(app, () -> ran.add("first"));
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(CSJDownloadService.class.getName(), started.getComponent().getClassName());
        assertTrue(ran.isEmpty());

        // Creating the service and delivering a start command releases the held work, so the first
        // task has run by the next line.
        Robolectric.buildService(CSJDownloadService.class, started).create().startCommand(0, 1);
        assertEquals(1, ran.size());
        assertTrue(handler.running);
        handler.enqueue(app, () -> ran.add("second"));
        assertEquals(2, ran.size());

        handler.stopService(app, null);
        assertFalse(handler.running);
    }
}
