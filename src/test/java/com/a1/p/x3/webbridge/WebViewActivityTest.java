/*
 * Robolectric tests that open WebViewActivity on a page string that also parses as a colour. They
 * check how its WebView loads the page and how it handles errors, links, file picks and calls made
 * by the page through the _dsbridge JavaScript interface. open() creates the providers and returns
 * a fully set-up activity. Many tests then clear extraParams so that a reload reaches loadUrl, and
 * read back what the ShadowWebView recorded: the last URL, the headers and the evaluated
 * JavaScript. pageCalls stands in for the page calling the bridge and returns the script that
 * answers it. Tests that wait on later work idle the main looper in polling loops, and the ad test
 * swaps the static plugin registry and restores it in finally.
 */
package com.a1.p.x3.webbridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import unnamed.AppHelper;
import unnamed.Host;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    // The extras' names are hidden strings, handed back empty: every string extra (url, title, colours) is read
    // from the one key "", so a page opens when that value is also a colour.
    static final String PAGE = "#3366ff";

    /**
     * setup() drives the activity through create, start, resume and visible, so its views and
     * WebView exist when a test reads them; each call creates the providers again.
     */
    static ActivityController<WebViewActivity> open() {
        // The start: the host creates the manifest's providers, whose startup provider runs the Initializers
        Host.createProviders();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("", PAGE);
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup();
    }

    @Test
    public void theExtrasOpenThePageWithTheDeviceHeaders() {
        WebViewActivity activity = open().get();
        // The title shows the same value as the URL because every string extra is read from the
        // one key "".
        assertEquals(PAGE, activity.titleView.getText().toString());
        assertEquals(View.VISIBLE, activity.actionBar.getVisibility());
        assertEquals(View.VISIBLE, activity.pageLoading.getVisibility());
        assertNotNull(shadowOf(activity.reset).getJavascriptInterface("_dsbridge"));
        // The extra params (read from the same key) are no JSON object, so that load stops there; without them
        // the page loads with the device JSON and the app's params as headers.
        assertNull(shadowOf(activity.reset).getLastLoadedUrl());
        activity.extraParams = null;
        activity.reload();
        ShadowWebView web = shadowOf(activity.reset);
        assertEquals(PAGE, web.getLastLoadedUrl());
        Map<String, String> headers = web.getLastAdditionalHttpHeaders();
        // The header under "" must carry exactly the text of AppHelper.buildParams().
        assertEquals(AppHelper.buildParams().toString(), headers.get(""));
    }

    @Test
    public void aUserIdChangeLoadsThePageAgain() {
        WebViewActivity activity = open().get();
        activity.extraParams = null;
        // The assert follows the post with no looper idling, so the reload must happen within the
        // post call itself.
        unnamed.EventBus.getDefault().post(new unnamed.UserIdChangeEvent());
        assertEquals(PAGE, shadowOf(activity.reset).getLastLoadedUrl());
    }

    @Test
    public void theSecurePageLoadsNoPlainHttpParts() {
        WebViewActivity activity = open().get();
        // MIXED_CONTENT_NEVER_ALLOW stops a secure page from loading any plain HTTP subresource.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, activity.reset.getSettings().getMixedContentMode());
    }

    @Test
    public void aLinkToAnotherSiteOpensWithoutTheDeviceHeaders() {
        WebViewActivity activity = open().get();
        activity.extraParams = null;
        WebViewClient client = shadowOf(activity.reset).getWebViewClient();
        // Loading the page's own URL through the client sends the app-params header again.
        client.shouldOverrideUrlLoading(activity.reset, PAGE);
        assertEquals(AppHelper.buildParams().toString(), shadowOf(activity.reset).getLastAdditionalHttpHeaders().get(""));
        // A URL on another host is loaded as given, and the "" header must be absent from that
        // load.
        client.shouldOverrideUrlLoading(activity.reset, "https://elsewhere.example/");
        assertEquals("https://elsewhere.example/", shadowOf(activity.reset).getLastLoadedUrl());
        assertNull(shadowOf(activity.reset).getLastAdditionalHttpHeaders().get(""));
    }

    @Test
    public void aFailedPageShowsTheErrorViewAndItsButtonLoadsItAgain() {
        WebViewActivity activity = open().get();
        WebViewClient client = shadowOf(activity.reset).getWebViewClient();
        // The request is for the main frame and is not a redirect, so it stands for the page
        // itself.
        WebResourceRequest request = new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(PAGE); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return null; }
        };
        // The calls follow the WebView's order: start, error, finish. The views are checked after
        // onPageFinished, so finishing the page must leave the error view showing.
        client.onPageStarted(activity.reset, PAGE, null);
        client.onReceivedError(activity.reset, request, new WebResourceError() {
            public int getErrorCode() { return WebViewClient.ERROR_HOST_LOOKUP; }
            public CharSequence getDescription() { return "net::ERR_NAME_NOT_RESOLVED"; }
        });
        client.onPageFinished(activity.reset, PAGE);
        assertEquals(View.VISIBLE, activity.errorView.getVisibility());
        assertEquals(View.GONE, activity.reset.getVisibility());
        assertEquals(View.GONE, activity.pageLoading.getVisibility());

        activity.extraParams = null;
        ((ViewGroup) activity.errorView).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PAGE, shadowOf(activity.reset).getLastLoadedUrl());
        assertEquals(View.GONE, activity.errorView.getVisibility());
    }

    @Test
    public void theFileChooserHandsThePickedImageToThePage() {
        ShadowEnvironment.addExternalDir("sdcard");
        WebViewActivity activity = open().get();
        AtomicReference<Uri[]> picked = new AtomicReference<>();
        ValueCallback<Uri[]> page = picked::set;
        // A null FileChooserParams is passed; the chrome client must still start a pick for
        // result, with request code 10000.
        shadowOf(activity.reset).getWebChromeClient().onShowFileChooser(activity.reset, page, null);

        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull(pick);
        assertEquals(10000, pick.requestCode);
        Uri image = Uri.parse("content://media/external/images/media/7");
        // A RESULT_OK carrying the image as data must reach the page's callback as an array whose
        // first element is that URI.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(image));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(picked.get() != null && image.equals(picked.get()[0]));
    }

    /** What a page does: window._dsbridge.call(method, args, callbackName). */
    static String pageCalls(WebViewActivity activity, String method, String args) {
        // DWebView.Entry.call takes the method name, the JSON arguments and the name of the
        // JavaScript callback.
        wendu.dsbridge.DWebView.Entry bridge = (wendu.dsbridge.DWebView.Entry) shadowOf(activity.reset).getJavascriptInterface("_dsbridge");
        bridge.call(method, args, "answer");
        shadowOf(Looper.getMainLooper()).idle();
        // The result is the last evaluated script, expected in the form answer("..."), with the
        // answer as a JSON string literal.
        return shadowOf(activity.reset).getLastEvaluatedJavascript();
    }

    @Test
    public void aPageCallReachesTheBridgeAndTheAnswerGoesBack() throws Exception {
        WebViewActivity activity = open().get();
        String answer = pageCalls(activity, "getDeviceInfo", "{}");
        assertTrue(answer, answer.startsWith("answer(\""));
        // "answer(" is 7 characters, so substring(7, length - 1) leaves only the quoted literal;
        // wrapping it in [ ] lets JSONArray unescape it back to the device JSON.
        assertEquals(unnamed.DeviceJsonFactory.create(activity).toString(),
                new org.json.JSONArray("[" + answer.substring(7, answer.length() - 1) + "]").getString(0));
    }

    @Test
    public void thePageEnablesPullToRefreshWhichLoadsItAgain() {
        WebViewActivity activity = open().get();
        activity.extraParams = null;
        // autoRefresh returns false while refresh is off; once the page enables it, it returns
        // true and its refresh loads the page again.
        assertTrue(!activity.refreshLayout.autoRefresh());
        pageCalls(activity, "setRefreshEnabled", "{\"enabled\":true}");
        assertTrue(activity.refreshLayout.autoRefresh());
        assertEquals(PAGE, shadowOf(activity.reset).getLastLoadedUrl());
    }

    @Test
    public void thePageShowsTheNoNetworkViewWhichATapHides() {
        WebViewActivity activity = open().get();
        // After state 3 the no-network view must exist and be visible; a tap on it hides it.
        pageCalls(activity, "updateOverlay", "{\"state\":3}");
        assertNotNull(activity.noNetView);
        assertEquals(View.VISIBLE, activity.noNetView.getVisibility());
        activity.noNetView.performClick();
        assertEquals(View.GONE, activity.noNetView.getVisibility());
    }

    @Test
    public void thePageReadsAMusicFileAsBase64() throws Exception {
        WebViewActivity activity = open().get();
        java.io.File song = new java.io.File(activity.getCacheDir(), "song.mp3");
        // The bytes 1, 2, 3 are AQID in Base64, the text the loop below waits for.
        java.nio.file.Files.write(song.toPath(), new byte[]{1, 2, 3});
        pageCalls(activity, "readMusicFile", new org.json.JSONObject().put("path", song.getPath()).toString());
        String answer = null;
        // The answer comes later. The loop polls up to 250 times at 20 ms, about 5 seconds, idling
        // the looper each time, and stops once AQID appears.
        for (int i = 0; i < 250 && (answer == null || !answer.contains("AQID")); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            answer = shadowOf(activity.reset).getLastEvaluatedJavascript();
        }
        // The answer's key is a hidden string, read as empty: {"":"AQID"}
        assertEquals("AQID", new org.json.JSONObject(new org.json.JSONArray("[" + answer.substring(7, answer.length() - 1) + "]").getString(0)).getString(""));
    }

    @Test
    public void aPageRequestReachesTheAppsServiceWhichAnswersIt() {
        WebViewActivity activity = open().get();
        // The generic call runs the named request through the bound RequestDispatcher (the WeChat sign-in), which
        // says whether WeChat took it: not installed here.
        assertEquals("answer(\"{\\\"sent\\\":false}\")", pageCalls(activity, "call", "{\"\":\"login\"}"));
    }

    @Test
    public void anInPageAdShowsInItsSlotAndItsSizeReachesThePage() throws Exception {
        WebViewActivity activity = open().get();
        // a network whose "fill" unit fills and shows (unnamed.AdChainTest) in place of the app's (Baidu, no app id here)
        Map<String, unnamed.PluginInfo> networks = new java.util.HashMap<>(unnamed.PluginLoader.registry);
        unnamed.PluginLoader.registry.clear();
        unnamed.PluginInfo network = new unnamed.PluginInfo();
        network.configClass = unnamed.AdChainTest.TestNetwork.Source.class;
        network.factoryClass = unnamed.AdChainTest.TestNetwork.Factory.class;
        unnamed.PluginLoader.load(network);
        unnamed.AdConfig4 position = new unnamed.AdConfig4("9600");
        // Position 9600 gets one extra view of the "fill" unit in slot 1. It is saved under the
        // same id the page later passes as posId.
        position.extraViews.add(new unnamed.AdConfig4.AdContainerView("fill", 1, 3));
        position.extraViews.get(0).slot = 1;
        unnamed.CacheKeys.save("9600", position);
        try {
            pageCalls(activity, "showSlotAd", "{\"posId\":\"9600\"}");
            ViewGroup slot = activity.getNativeAdGroup();
            // Polls up to 250 times at 20 ms until the slot's tag is set, idling the looper so the
            // ad can be shown.
            for (int i = 0; i < 250 && slot.getTag() == null; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // shown before the slot has a height: laid out, its height (in dp, under the hidden key "") reaches the page
            slot.layout(0, 0, 300, 200);
            String report = shadowOf(activity.reset).getLastLoadedUrl();
            // The report is the last loaded URL, parsed as JSON; its "" value must equal the 200
            // px layout height converted by pxToDp.
            assertEquals(unnamed.AdLoadHelper.pxToDp(200), new org.json.JSONObject(report).getInt(""));
        } finally {
            unnamed.PluginLoader.registry.clear();
            unnamed.PluginLoader.registry.putAll(networks);
        }
    }
}
