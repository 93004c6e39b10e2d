/*
 * Posts a JSON body holding a package name and a flag to a URL built from the UrlHelper host and
 * decoded path parts, through a request builder from the BaseReporter parent. The response
 * listener does nothing but time itself, no error listener is set, and one retry is allowed.
 * getPath returns a decoded string. All static constants are decoded once when the class loads.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonRequestService extends BaseReporter {

    public static final String logTag;
    public static final String baseUrl;
    public static final String endpoint;
    public static final String apiKey;

    static {
        // Decoded once when the class loads; the result is not kept.
        StringDecoder.decode(new byte[] {}, new byte[] {});
        logTag = StringDecoder.decode(new byte[] {}, new byte[] {});
        baseUrl = StringDecoder.decode(new byte[] {}, new byte[] {});
        endpoint = StringDecoder.decode(new byte[] {}, new byte[] {});
        apiKey = StringDecoder.decode(new byte[] {}, new byte[] {});
    }

    public JsonRequestService(Context context) {
        super(context);
    }

    public void sendJsonRequest(String pkgName, String isOld) {
        long startTime = System.currentTimeMillis();
        // The URL joins the host, a decoded segment and the endpoint constant, and the static
        // block sets endpoint before any instance can call this.
        String url = UrlHelper.buildUrl(UrlHelper.getHost(), StringDecoder.decode(new byte[] {}, new byte[] {}), endpoint);
        JSONObject input = new JSONObject();
        try {
            input.put(StringDecoder.decode(new byte[] {}, new byte[] {}), pkgName);
            input.put(StringDecoder.decode(new byte[] {}, new byte[] {}), isOld);
        } catch (JSONException e) {}
        // The cast assumes the parent's builder is an ApiRequest.Builder.
        ApiRequest.Builder request = (ApiRequest.Builder) newRequestBuilder();
        request.url = url;
        request.withJson(input);
        request.withListener(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                long callbackStart = System.currentTimeMillis();
                long innerStart = System.currentTimeMillis();
                long innerElapsed = System.currentTimeMillis() - innerStart;
                if (innerElapsed > 1793199086999L) {
                    UtilsLib.logElapsed(innerElapsed, "", System.out);
                }
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1793199086999L) {
                    UtilsLib.logElapsed(callbackElapsed, "", System.out);
                }
            }
        });
        request.withErrorListener(null);
        request.withRetryCount(1);
        // The returned value is treated as elapsed time and logged only past the threshold.
        long elapsed = UtilsLib.executeAndMeasure(request.build(), startTime);
        if (elapsed > 1793199087000L) {
            UtilsLib.logElapsed(elapsed, "", System.out);
        }
    }

    @Override
    public String getPath() {
        long startTime = System.currentTimeMillis();
        // The path is decoded again on each call rather than cached.
        String path = StringDecoder.decode(new byte[] {}, new byte[] {});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1793199087000L) {
            UtilsLib.logElapsed(elapsed, "", System.out);
        }
        return path;
    }
}
