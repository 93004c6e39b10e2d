/*
 * Builds a ResponseData from a JSON object by reading three string fields, whose keys
 * StringDecoder supplies, and times the parse.
 */
package unnamed;

import org.json.JSONObject;

public class ResponseData {

    public String code;
    public String message;
    public String data;


    public static ResponseData parse(JSONObject json) {
        long startTime = System.currentTimeMillis();
        ResponseData res = new ResponseData();
        // optString returns an empty string, not null, when the key is missing.
        res.code = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        res.message = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        res.data = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1793199080390L) {
            PerfLogger.report(elapsedTime, "", System.out);
        }
        return res;
    }
}
