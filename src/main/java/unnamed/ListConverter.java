/*
 * Turns a value into a list: lists pass through, JSON arrays are copied element by element, and
 * any other value is parsed from its text.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/** Reads a value as a list: a list as it is, a JSON array (or its text) item by item. */
public class ListConverter implements Transformer {
    @Override
    public Object transform(Object obj) {
        if (obj instanceof List) {
            return obj;
        }
        try {
            // Non-array input is parsed from String.valueOf, so a null becomes the text "null",
            // which is not an array and yields null.
            JSONArray array = obj instanceof JSONArray ? (JSONArray) obj : new JSONArray(String.valueOf(obj));
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(array.get(i));
            }
            return list;
        } catch (JSONException e) {
            return null;
        }
    }
}
