/*
 * A Volley success listener that ignores the OwnerHolder passed to its constructor. It posts an
 * EventMessage with code 2 to AppEventBus and times both the post and the whole callback against a
 * fixed threshold.
 */
package unnamed;

import com.android.volley.Response;

import org.json.JSONObject;

public class JsonResponseListener3 implements Response.Listener {
    public JsonResponseListener3(OwnerHolder ownerHolder) {
    }

    @Override // com.android.volley.Response.Listener
    public void onResponse(Object obj) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        // The response is otherwise unused, but this cast throws ClassCastException for anything
        // that is not a JSONObject.
        JSONObject jSONObject = (JSONObject) obj;
        long jCurrentTimeMillis2 = System.currentTimeMillis();
        AppEventBus.get().register(new EventMessage(2));
        long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis2;
        if (jCurrentTimeMillis3 > 1793199080032L) {
            PerfLogger.report(jCurrentTimeMillis3, "", System.out);
        }
        long jCurrentTimeMillis4 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis4 > 1793199080032L) {
            PerfLogger.report(jCurrentTimeMillis4, "", System.out);
        }
    }
}
