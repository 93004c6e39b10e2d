/*
 * Opens the page screen with a colour extra, then has its WebView ask for a file, and expects the
 * screen to start a picker for a result with request code 10000.
 */
package com.app.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.ValueCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import unnamed.Host;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @Test
    public void thePagesScreenOpensItsFileChooserThroughTheContainer() {
        ShadowEnvironment.addExternalDir("sdcard");
        Host.createProviders();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("", "#3366ff");
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        ValueCallback<android.net.Uri[]> page = uris -> { };
        // The request goes through the WebChromeClient that the screen installed on the WebView
        // held in reset, with a callback that ignores the chosen files and no chooser parameters.
        shadowOf(activity.reset).getWebChromeClient().onShowFileChooser(activity.reset, page, null);

        // The picker must be started for a result, so the chosen file can come back under the
        // matching request code.
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull(pick);
        assertEquals(10000, pick.requestCode);
    }
}
