/*
 * Volley error listener that shows a long toast with a decoded message for any request failure,
 * ignoring the error's details, and times the toast call.
 */
package unnamed;

import android.widget.Toast;

import com.app.sdk.feature.webbridge.HostContext;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public class ToastErrorListener implements Response.ErrorListener {
    public final HostContext context;

    public ToastErrorListener(HostContext context) {
        this.context = context;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        long startTime;
        long endTime;

        startTime = System.currentTimeMillis();
        // The host context serves as the toast's Context, so HostContext must be a Context
        // subtype.
        Toast.makeText(this.context, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_LONG).show();
        endTime = System.currentTimeMillis();
        if (endTime - startTime > 1793199080388L) {
            PerfLogger.log(endTime - startTime, "", System.out);
        }
    }
}
