/*
 * Handles a Volley request failure by passing a decoded message and the stored web bridge to the
 * login manager's notifyFailure. Both collaborators are fixed at construction, and the call is
 * timed.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class VolleyErrorHandler3 implements Response.ErrorListener {
    public final LoginManager loader;
    public final WebBridge listener;

    public VolleyErrorHandler3(LoginManager loginManager, WebBridge webBridge) {
        this.loader = loginManager;
        this.listener = webBridge;
   }

   @Override
   public final void onErrorResponse(VolleyError volleyError) {
      LoginManager loginManager = this.loader;
      WebBridge webBridge = this.listener;
      long svcN=System.currentTimeMillis();
      String err = StringDecoder.decode(new byte[0], new byte[0]);
      // The same decoded message is sent for every failure, because the VolleyError argument is
      // never inspected.
      loginManager.notifyFailure(err, webBridge);
      long elapsed = System.currentTimeMillis()-svcN;
      if (elapsed > 1793199087013L) {
         TimingLogger.logElapsed(elapsed, "", System.out);
      }
   }
}
