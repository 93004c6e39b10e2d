/*
 * Volley error listener whose handler reads the current time, asks TimingLogger for the time
 * elapsed since then, and prints that value to standard output only when it exceeds a fixed
 * threshold.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ErrorResponseListener2 implements Response.ErrorListener {
  public final TTAdExpressLoader host;

  public ErrorResponseListener2(TTAdExpressLoader host) {
    this.host = host;
  }

  @Override
  public final void onErrorResponse(VolleyError error) {
    long startTime = System.currentTimeMillis();
    long elapsed = TimingLogger.elapsedSince(new byte[]{}, new byte[]{}, startTime);
    if (elapsed > 1793199074589l) {
      TimingLogger.log(elapsed, "", System.out);
    }
  }
}
