/*
 * Static helpers for WebViews: setup, URL routing, POSTing JSON, running scripts, building script
 * calls and teardown, plus dispatching messages to ClientHolder. setupWebView applies one fixed
 * settings profile and records the view in a shared list of weak references. Every method times
 * itself and calls PerfLogger.logElapsed only when the elapsed milliseconds exceed the same fixed
 * threshold, and each early return repeats that check.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

import wendu.dsbridge.DWebView;

public class WebViewUtils {
    /**
     * Holds WebViews registered by setupWebView as weak references, so the list does not keep a
     * view alive. It is created lazily and changed there only while holding the class lock.
     */
    public static ArrayList<WeakReference<WebView>> webViews;

    public static void dispatch(int index, String msg) {
        long start = System.currentTimeMillis();
        // A null message is dropped without submitting anything.
        if (msg == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1793199080332L) {
                PerfLogger.logElapsed(elapsed, "", System.out);
            }
            return;
        }
        // The index and message go unchanged into a JsCallTask2 handed to the ClientHolder
        // singleton.
        ClientHolder.getInstance().submit(new JsCallTask2(index, msg));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080332L) {
            PerfLogger.logElapsed(elapsed, "", System.out);
        }
    }

    public static String format(String script, Object... args) {
        long start = System.currentTimeMillis();
        // The script must be non-null. A blank script, or one without the marker, is returned
        // unchanged.
        if (!TextUtils.isEmpty(script.trim())) {
            int index = script.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (index != -1) {
                StringBuffer stringBuffer = new StringBuffer();

                // The text up to and including the character at the match position is kept, and
                // the arguments follow right after it. For example, with a 10-character script
                // matching at index 4, characters 0 to 4 are kept, then the arguments, then
                // characters 5 to 9.
                stringBuffer.append(script.substring(0, index + 1));

                int argIndex = 0;

                // Non-null arguments are inserted after the marker, separated from each other
                for (Object arg : args) {
                    if (arg != null) {
                        // A String argument is rewritten through PerfLogger.decorate, with a
                        // decoded prefix in front. Other objects are appended through their
                        // toString.
                        if (arg instanceof String) {
                            arg = PerfLogger.decorate(new byte[]{}, new byte[]{}, new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(arg));
                        }

                        // argIndex counts only appended arguments, so skipped nulls never leave a
                        // leading or doubled separator. For example, the arguments (null, a, b)
                        // give a, separator, b.
                        if (argIndex == 0) {
                            stringBuffer.append(arg);
                        } else {
                            stringBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

                            stringBuffer.append(arg);
                        }

                        argIndex = argIndex + 1;
                    }
                }

                stringBuffer.append(script.substring(index + 1, script.length()));
                script = stringBuffer.toString();
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080332L) {
            PerfLogger.logElapsed(elapsed, "", System.out);
        }
        return script;
    }

    public static boolean handleUrl(Context context, String url) {
        long start = System.currentTimeMillis();
        // URLs with either of these two prefixes return false, leaving them to the caller. This
        // check runs first, so it wins over the prefix group below. The url must be non-null.
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) || url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1793199080332L) {
                PerfLogger.logElapsed(elapsed, "", System.out);
            }
            return false;
        }
        long checkStart = System.currentTimeMillis();
        boolean matchesPrefix = true;
        if (!url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) && !url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) && !url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) && !url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            matchesPrefix = false;
        }
        long checkElapsed = System.currentTimeMillis() - checkStart;
        if (checkElapsed > 1793199080332L) {
            PerfLogger.logElapsed(checkElapsed, "", System.out);
        }
        // A URL matching any of the four prefixes returns true without any other action.
        if (matchesPrefix) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1793199080332L) {
                PerfLogger.logElapsed(elapsed, "", System.out);
            }
            return true;
        }
        try {
            // Any other URL is sent to startActivity as an Intent with a decoded action and the
            // parsed Uri. A failure, such as no matching activity, is swallowed, and the method
            // still returns true.
            context.startActivity(new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.parse(url)));
        } catch (Exception unused) {
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080332L) {
            PerfLogger.logElapsed(elapsed, "", System.out);
        }
        return true;
    }

    public static void postJsonData(WebView webView, String url, JSONObject data) {
        long start = System.currentTimeMillis();
        JSONObject payload = new JSONObject();
        try {
            // Two decoded keys are set to 0 and a third holds data. If a put throws, the stack
            // trace is printed and whatever was already put is still sent.
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // getBytes uses the platform default charset, which is UTF-8 on Android.
        byte[] bytes = payload.toString().getBytes();
        // JSHookAop.postUrl gets the same WebView, URL and bytes just before WebView.postUrl sends
        // the bytes as a POST body to url.
        JSHookAop.postUrl(webView, url, bytes);
        webView.postUrl(url, bytes);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080332L) {
            PerfLogger.logElapsed(elapsed, "", System.out);
        }
    }

    public static void setupWebView(Context context, WebView webView, boolean debuggingEnabled) {
        long start = System.currentTimeMillis();
        // A null WebView or Context skips everything.
        if (webView != null) {
            if (context != null) {
                Context applicationContext = context.getApplicationContext();
                // This flag is static, so it applies to every WebView in the process, not only
                // this one.
                WebView.setWebContentsDebuggingEnabled(debuggingEnabled);
                webView.setWebChromeClient(new WebChromeClient());
                WebSettings settings = webView.getSettings();
                // If settings are null, the method returns here. The chrome client and the
                // debugging flag are already applied, but no settings or registration happen.
                if (settings == null) {
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1793199080332L) {
                        PerfLogger.logElapsed(elapsed, "", System.out);
                    }
                    return;
                }
                settings.setJavaScriptEnabled(true);
                settings.setJavaScriptCanOpenWindowsAutomatically(true);
                settings.setDomStorageEnabled(true);
                settings.setUseWideViewPort(true);
                settings.setLoadWithOverviewMode(true);
                settings.setSupportZoom(true);
                settings.setBuiltInZoomControls(true);
                settings.setDisplayZoomControls(false);
                settings.setAllowFileAccess(true);
                settings.setLoadsImagesAutomatically(true);
                // -1 is WebSettings.LOAD_DEFAULT.
                settings.setCacheMode(-1);
                settings.setSupportMultipleWindows(false);
                settings.setDatabaseEnabled(true);

                // Mode 0 is Context.MODE_PRIVATE. The directory comes from the application
                // context, so the path does not depend on the calling component.
                settings.setDatabasePath(applicationContext.getDir(StringDecoder.decode(new byte[]{}, new byte[]{}), 0).getPath());

                settings.setGeolocationEnabled(true);
                settings.setTextZoom(100);
                // File access is on for the view, while scripts in file URLs are blocked from
                // reaching other files or origins.
                settings.setAllowUniversalAccessFromFileURLs(false);
                settings.setAllowFileAccessFromFileURLs(false);
                long registerStart = System.currentTimeMillis();
                try {
                    // Drops cleared references and registers the WebView unless it is already tracked
                    synchronized (WebViewUtils.class) {
                        if (webViews == null) {
                            webViews = new ArrayList<>();
                        }

                        // Null or cleared references are collected first, because removing them
                        // while iterating would throw ConcurrentModificationException.
                        ArrayList<WeakReference<WebView>> arrayList = new ArrayList<>();
                        Iterator<WeakReference<WebView>> it = webViews.iterator();
                        while (true) {
                            if (it.hasNext()) {
                                WeakReference<WebView> next = it.next();
                                if (next == null) {
                                    arrayList.add(next);
                                } else if (next.get() == null) {
                                    arrayList.add(next);
                                } else if (next.get() == webView) {
                                    // An already registered view stops the scan early, so the list
                                    // stays unchanged, stale entries included. For example,
                                    // registering B in [A, cleared, B] leaves the list as is.
                                    // Registering C removes the cleared entry and gives [A, B, C].
                                    break;
                                }
                            } else {
                                webViews.removeAll(arrayList);
                                webViews.add(new WeakReference<>(webView));
                                break;
                            }
                        }
                    }
                } finally {
                    long registerElapsed = System.currentTimeMillis() - registerStart;
                    if (registerElapsed > 1793199080332L) {
                        PerfLogger.logElapsed(registerElapsed, "", System.out);
                    }
                }
                // This blocks insecure HTTP subresources on secure pages. It is set after
                // registration but within the same call.
                settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
                long modeStart = System.currentTimeMillis();
                long modeElapsed = System.currentTimeMillis() - modeStart;
                if (modeElapsed > 1793199080332L) {
                    PerfLogger.logElapsed(modeElapsed, "", System.out);
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1793199080332L) {
                    PerfLogger.logElapsed(elapsed, "", System.out);
                }
                return;
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080332L) {
            PerfLogger.logElapsed(elapsed, "", System.out);
        }
    }

    public static void destroyWebView(WebView webView) {
        long start = System.currentTimeMillis();
        if (webView != null) {
            // The parent is cast to ViewGroup. The view is taken out of the hierarchy before
            // destroy, which WebView requires for a clean teardown.
            ViewGroup viewGroup = (ViewGroup) webView.getParent();
            if (viewGroup != null) {
                viewGroup.removeView(webView);
            }

            webView.removeAllViews();
            // The view's entry in webViews is not removed here. A later setupWebView drops it once
            // the weak reference has cleared.
            webView.destroy();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080332L) {
            PerfLogger.logElapsed(elapsed, "", System.out);
        }
    }

    public static void evaluateJs(DWebView webView, String script) {
        long start = System.currentTimeMillis();
        // Null or blank scripts are skipped. Any exception from DWebView.evaluateJavascript is
        // printed, not thrown, so callers never see script failures.
        if (webView != null && script != null) {
            try {
                if (!TextUtils.isEmpty(script.trim())) {
                    webView.evaluateJavascript(script);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080332L) {
            PerfLogger.logElapsed(elapsed, "", System.out);
        }
    }

}
