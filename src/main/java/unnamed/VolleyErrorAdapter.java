/*
 * Adapts a Volley error callback to RequestResultCallback by passing only the error's message to
 * onFail. The message may be null when the VolleyError carries none, and its other details are
 * dropped.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class VolleyErrorAdapter implements Response.ErrorListener {
  public final RequestResultCallback callback;
  @Override
  public final void onErrorResponse(VolleyError error) {
    final var _log_start_time = System.currentTimeMillis();
    callback.onFail(error.getMessage());
    final long _log_elapsed = System.currentTimeMillis() - _log_start_time;
    if (_log_elapsed > 1793199080028L) {
      TimingLog.print(_log_elapsed, "", System.out);
    }
  }

  public VolleyErrorAdapter(RequestResultCallback callback) {
    this.callback = callback;
  }
}
