/*
 * Serializes a set of public result fields to JSON on top of the superclass's output. toJson takes
 * the object from super.toJson, then adds message, ratio when present, code, loadAll, type and
 * count under keys produced by StringDecoder.ResourceDescriber. It times the call and passes the
 * elapsed milliseconds to SlowCallLogger when they exceed a fixed threshold.
 */
package unnamed;

import org.json.JSONObject;

public  class AppCustomController extends AdConfig4 {
    public int code;
    public int count;
    public String message;
    public int type;

    /**
     * Boxed so that null can mean the value is absent.
     */
    public Double ratio;
    public int loadAll;

    @Override
    public JSONObject toJson() {
        long start = System.currentTimeMillis();
        // The superclass's entries come first, and these fields are added to the same object.
        JSONObject json = super.toJson();
        // If any put throws, the remaining puts are skipped, but the partly filled object is still
        // returned.
        try {
            json.put(StringDecoder.ResourceDescriber(new byte[]{},new byte[]{}), message);
            // A null ratio leaves its key out of the JSON entirely.
            if (ratio != null)
                json.put(StringDecoder.ResourceDescriber(new byte[]{},new byte[]{}), ratio);
            json.put(StringDecoder.ResourceDescriber(new byte[]{},new byte[]{}), code);
            json.put(StringDecoder.ResourceDescriber(new byte[]{},new byte[]{}), loadAll);
            json.put(StringDecoder.ResourceDescriber(new byte[]{},new byte[]{}), type);
            json.put(StringDecoder.ResourceDescriber(new byte[]{},new byte[]{}), count);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080044L) {
            SlowCallLogger.log(elapsed, "", System.out);
        }
        return json;
    }
}
