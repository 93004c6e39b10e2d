/*
 * Volley listener that, on each response, reports a send for its stored code and url through
 * AdLoadHelper.reportSend with the flags false and true. Elapsed milliseconds around those calls
 * go to TimingLogger only past a fixed threshold.
 */
package unnamed;

import com.android.volley.Response;

import org.json.JSONObject;

public final class JsonResponseListener implements Response.Listener {
    public final int code;
    public final String url;

    public JsonResponseListener(int code, String url) {
        this.code = code;
        this.url = url;
    }

    @Override
    public final void onResponse(Object obj) {
        int code = this.code;
        String url = this.url;
        // Throws ClassCastException if Volley delivers anything other than a JSONObject.
        JSONObject response = (JSONObject) obj;
        long startMillis = System.currentTimeMillis();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        AdLoadHelper.reportSend(code, url, false, true);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1793199080358L) {
            TimingLogger.log(elapsed, "", System.out);
        }
    }
}
