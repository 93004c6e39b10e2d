/*
 * Waits for a view's layout to reach a usable height and then pushes that height, in dp, to a
 * WebView. On each layout change it returns at once if the outer bridge's disabled flag is set.
 * Otherwise, once the view is taller than 50 px and maxRetries is positive, it writes the
 * converted height into the JSON, wraps the JSON text in a script string and loads it into the
 * WebView. It then detaches the listener kept in the parent's tag, so the push happens once per
 * registration.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.a1.p.x3.webbridge.LGSdkWebInterface$8;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import org.json.JSONException;
import org.json.JSONObject;

public class WebViewLayoutListener implements View.OnLayoutChangeListener {
        public final LGSdkWebInterface$8 host;

        /**
         * Only its sign matters here: zero or less means no layout pass ever pushes the height.
         */
        public final int maxRetries;

        public final JSONObject json;

        public final String key;

        public final WebView webView;

        public final ViewGroup parent;



        public WebViewLayoutListener(LGSdkWebInterface$8 host, int maxRetries, JSONObject json, String key, WebView webView, ViewGroup parent) {
                this.host = host;
                this.maxRetries = maxRetries;
                this.json = json;
                this.key = key;
                this.webView = webView;
                this.parent = parent;
        }

        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                long start;
                long elapsed;
                start = System.currentTimeMillis();
                
                LGSdkWebInterface$8 host = this.host;
                int maxRetries = this.maxRetries;
                JSONObject json = this.json;
                WebView webView = this.webView;
                ViewGroup parent = this.parent;
                // host.this$0 is the outer bridge instance; while its disabled flag is set the
                // listener does nothing and stays attached.
                if (host.this$0.disabled) {
                    
                      elapsed = System.currentTimeMillis() - start;
                      if (elapsed>1793199080375L) {
                        TimingLogger.logElapsed(elapsed, "", System.out);
                      }
                      return;
                }
                int viewHeight = v.getHeight();
                // Example: a 40 px layout pass is ignored and the listener stays registered, while
                // a later 120 px pass triggers the push and the removal.
                if ((maxRetries > 0) && (viewHeight > 50)) {
                  try {
                        // The height is converted from pixels to dp by AdLoadHelper.pxToDp before
                        // being stored in the JSON.
                        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                AdLoadHelper.pxToDp(viewHeight));
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        // A null webView skips the script but still reaches the listener removal
                        // below.
                        if (webView != null) {
                      String js = StringDecoder.decode(new byte[]{}, new byte[]{}) + json.toString()
                              + StringDecoder.decode(new byte[]{}, new byte[]{});
                      // The same script is passed to JSHookAop.loadUrl and then to webView.loadUrl
                      // directly.
                      JSHookAop.loadUrl(webView, js);
                        webView.loadUrl(js);
                  }
                  } catch (JSONException e) {
                      // A JSON failure is only printed, and the listener is still removed
                      // afterwards.
                      e.printStackTrace();
                  }
                  // The tag holds the registered listener; clearing it after removal leaves no
                  // listener in the tag for a later pass.
                  Object tag = parent.getTag();
                  if ((tag instanceof View.OnLayoutChangeListener)) {
                      parent.removeOnLayoutChangeListener((View.OnLayoutChangeListener) tag);
                      parent.setTag(null);
                  }
                }
                
        elapsed = System.currentTimeMillis() - start;
        // The timing is logged only when elapsed exceeds this constant.
        if (elapsed>1793199080375L) {
          TimingLogger.logElapsed(elapsed, "", System.out);
        }
        return;
        }
}
