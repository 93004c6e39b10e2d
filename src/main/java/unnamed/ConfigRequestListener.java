/*
 * Turns a successful JSON answer into a DataProvider, marks it with status 200, and passes it with
 * the held manager to CacheManager.AdRequestParams2.
 */
package unnamed;

import com.android.volley.Response;

import org.json.JSONObject;

/** The config sync's answer: applied and handed to the waiting listeners. */
public class ConfigRequestListener implements Response.Listener<JSONObject> {
    public final CacheManager manager;

    public ConfigRequestListener(CacheManager manager) {
        this.manager = manager;
    }

    @Override
    public void onResponse(JSONObject response) {
        // A null body is dropped, and nothing is applied.
        if (response == null) {
            return;
        }
        DataProvider data = AdLoadHelper.fromJson(response);
        // Volley calls this listener only for a successful response, so the status is set here
        // instead of being read from the answer.
        data.statusCode = 200;
        CacheManager.AdRequestParams2(manager, data);
    }
}
