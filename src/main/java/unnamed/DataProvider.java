/*
 * json starts as an empty object, so getJson returns {} until a real answer replaces it; ids has
 * no default and stays null until set.
 */
package unnamed;

import org.json.JSONObject;

import java.util.List;

/** The config answer of the daily fetch, with the ids that it covers and the answer as it came. */
public class DataProvider extends ConfigHolder3 {
    public List<String> ids;
    public JSONObject json = new JSONObject();

    public String getJson() {
        return json.toString();
    }
}
