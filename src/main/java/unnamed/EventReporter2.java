/*
 * Packs six event strings into a JSONObject under decoded keys and hands it, with a decoded field
 * key, to the reporter selected for the given context.
 */
package unnamed;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter2 {
    public static final String FIELD_KEY = StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{});

    /**
     * Keys are filled in the order type, category, platform, action, label, extra, not parameter
     * order; a JSONException is only printed, and the partly filled object is still sent.
     */
    public static void sendEvent(Context context, String type, String action, String label, String category, String platform, String extra) {
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{}), type);
            json.put(StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{}), category);
            json.put(StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{}), platform);
            json.put(StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{}), action);
            json.put(StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{}), label);
            json.put(StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{}), extra);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{});
        StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{});
        json.toString();
        AdEventReporter.SortedSelector(context).ActivityCallback2(EventReporter2.FIELD_KEY, json);
    }
}
