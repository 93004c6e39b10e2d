/*
 * Stand-in for DSBridge's DWebView (wendu.dsbridge), which no registry serves. The page calls
 * window._dsbridge.call(method, args, callbackName); the call reaches the public method of that
 * name on a registered object, which takes (Object args, CompletionHandler handler), and the
 * answer goes back to the page by calling window[callbackName](answer).
 */
package wendu.dsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DWebView extends WebView {

    private final Map<String, List<Object>> objects = new LinkedHashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DWebView(Context context) {
        super(context);
        init();
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        super.addJavascriptInterface(new Entry(), "_dsbridge");
    }

    /**
     * Objects under one namespace pile up here, and the first with a matching method wins;
     * DSBridge's DWebView keeps one object per namespace, and a later one replaces it.
     */
    public void addJavascriptObject(Object object, String namespace) {
        String key = namespace == null ? "" : namespace;
        if (!objects.containsKey(key)) {
            objects.put(key, new ArrayList<>());
        }
        objects.get(key).add(object);
    }

    public void evaluateJavascript(final String script) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.evaluateJavascript(script, null);
        } else {
            mainHandler.post(() -> DWebView.super.evaluateJavascript(script, null));
        }
    }

    /** The object that the page reaches as window._dsbridge. */
    public class Entry {
        @JavascriptInterface
        public void call(String method, String args, final String callback) {
            String namespace = "";
            int dot = method.lastIndexOf('.');
            if (dot >= 0) {
                namespace = method.substring(0, dot);
                method = method.substring(dot + 1);
            }
            CompletionHandler handler = retValue -> evaluateJavascript(
                    callback + "(" + JSONObject.quote(retValue == null ? "" : retValue) + ")");
            Object target = null;
            Method found = null;
            List<Object> candidates = objects.get(namespace);
            for (int i = 0; candidates != null && found == null && i < candidates.size(); i++) {
                for (Method m : candidates.get(i).getClass().getMethods()) {
                    // Only two-argument methods whose second parameter is a CompletionHandler
                    // match, with no check for @JavascriptInterface; DSBridge also calls
                    // one-argument synchronous methods and requires that annotation.
                    if (m.getName().equals(method) && m.getParameterTypes().length == 2
                            && m.getParameterTypes()[1] == CompletionHandler.class) {
                        target = candidates.get(i);
                        found = m;
                        break;
                    }
                }
            }
            if (found == null) {
                handler.complete(null);
                return;
            }
            try {
                Object arg = args == null || args.isEmpty() ? null : new JSONObject(args);
                found.invoke(target, arg, handler);
            } catch (Exception e) {
                handler.complete(null);
            }
        }
    }
}
