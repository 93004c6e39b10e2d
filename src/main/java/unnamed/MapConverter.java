/*
 * Maps pass through unchanged. Anything else is read as a JSON object, either directly or from its
 * string form, and copied key by key into a new HashMap, where nested objects stay JSONObject.
 * Input that is not a JSON object, null included, gives null.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/** Reads a value as a map: a map as it is, a JSON object (or its text) key by key. */
public class MapConverter implements Transformer {
    @Override
    public Object transform(Object obj) {
        if (obj instanceof Map) {
            return obj;
        }
        try {
            JSONObject json = obj instanceof JSONObject ? (JSONObject) obj : new JSONObject(String.valueOf(obj));
            Map<String, Object> map = new HashMap<>();
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, json.get(key));
            }
            return map;
        } catch (JSONException e) {
            return null;
        }
    }
}
