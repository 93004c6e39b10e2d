/*
 * Robolectric test of DownloadBridge's click and download paths. With interceptClick set, a click
 * goes to the callback as a SparseArray event and no activity opens; without it, the ad's link
 * opens. A download started without the app's details ends by opening the link asynchronously, so
 * the test polls for it.
 */
package com.adsdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.util.SparseArray;

import com.adsdk.model.AppInfo;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.lorradex.collection.ParamMap;
import com.lorradex.model.LinkTarget;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DownloadBridgeTest {

    @Test
    public void aClickGoesToThePageWhenItInterceptsElseToTheAdsLink() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The ad SDK is initialised with a test app id first, and its callbacks are ignored, since
        // only the bridge is checked.
        TTAdSdk.init(app, new TTAdConfig.Builder().appId("5001").build(), new TTAdSdk.Callback() {
            @Override
            public void success() {
            }

            @Override
            public void fail(int code, String msg) {
            }
        });
        // The ad carries a link, an AppInfo and a package name, and the link is what both the
        // plain click and the fallback open.
        LinkTarget ad = new LinkTarget("https://example.com/app", new AppInfo("com.example.app"), "com.example.app", 0, 0, false);
        DownloadBridge bridge = new DownloadBridge(app, ad, new HashMap<>(), "key");
        // A one-element array lets the callback lambda hand the event back to the test.
        Object[] event = new Object[1];
        bridge.callback = e -> event[0] = e;

        bridge.interceptClick = true;
        // onItemClick returns an object whose own onItemClick performs the click. With
        // interception on, the event's entry under key -99999987 must be 17.
        bridge.onItemClick(new ParamMap<String, Object>().with("id", 1)).onItemClick();
        SparseArray<?> sent = (SparseArray<?>) event[0];
        assertEquals(17, sent.get(-99999987));
        // Nothing was started, so the intercepted click stayed with the callback.
        assertNull(shadowOf(app).getNextStartedActivity());

        bridge.interceptClick = false;
        // With interception off, even an empty ParamMap click must open an activity whose data is
        // the ad's link.
        bridge.onItemClick(new ParamMap<>()).onItemClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals("https://example.com/app", opened.getDataString());

        bridge.startDownload(new HashMap<>(), true);
        // Polls for up to 5 s, idling the main looper every 20 ms, until the fallback activity has
        // been started.
        long deadline = System.currentTimeMillis() + 5000;
        Intent fallback;
        while ((fallback = shadowOf(app).getNextStartedActivity()) == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("a download without the app's details opens the ad's link", fallback);
    }
}
