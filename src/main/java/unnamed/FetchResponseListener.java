/*
 * Volley success callback for the config fetch. It turns the JSON into a DataProvider, marks it
 * with status 200, stores it as the manager's pageInfo, and then starts a ConfigManager2 load
 * whose TimedLoader carries the same manager.
 */
package unnamed;

import com.android.volley.Response;

import org.json.JSONObject;

/** The daily config fetch's answer: kept, then applied once the host is known (TimedLoader). */
public class FetchResponseListener implements Response.Listener<JSONObject> {
    public final CacheManager manager;

    public FetchResponseListener(CacheManager manager) {
        this.manager = manager;
    }

    @Override
    public void onResponse(JSONObject response) {
        // A null body leaves pageInfo as it was and starts no load.
        if (response == null) {
            return;
        }
        DataProvider data = AdLoadHelper.fromJson(response);
        data.statusCode = 200;
        manager.pageInfo = data;
        ConfigManager2.getInstance().load(AppHelper.getApplication(), new TimedLoader(new CacheManager.RequestParams(manager)));
    }
}
