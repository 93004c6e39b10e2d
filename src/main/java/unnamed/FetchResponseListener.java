package unnamed;

import com.android.volley.Response;

import org.json.JSONObject;

/** The daily config fetch's answer: kept, saved and handed to the waiting listeners. */
public class FetchResponseListener implements Response.Listener<JSONObject> {
    public final CacheManager manager;

    public FetchResponseListener(CacheManager manager) {
        this.manager = manager;
    }

    @Override
    public void onResponse(JSONObject response) {
        if (response == null) {
            return;
        }
        DataProvider data = AdLoadHelper.fromJson(response);
        data.statusCode = 200;
        manager.pageInfo = data;
        manager.initialized = false;
        manager.requesting = true;
        manager.lastTime = System.currentTimeMillis();
        manager.saveState(data.key, data.flag, data.fallback, data.host, true, null);
        manager.notifyDataListeners(data);
        new PrefWriteTask(manager, data).run();
    }
}
