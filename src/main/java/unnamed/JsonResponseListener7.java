/*
 * A Volley listener that casts each response to JSONObject. It wraps the response with the owning
 * ResultCallback5 in an AdResponseData and submits that through TaskExecutor2.executeShared,
 * timing the hand-off.
 */
package unnamed;

import com.android.volley.Response;

import org.json.JSONObject;

public final class JsonResponseListener7 implements Response.Listener {
	public final ResultCallback5 owner;

	@Override
	public final void onResponse(Object o) {
		ResultCallback5 callback = this.owner;
		// A response that is not a JSONObject throws ClassCastException before anything is
		// submitted.
		JSONObject response = (JSONObject) o;
		long ____mt = System.currentTimeMillis();
		TaskExecutor2.executeShared(new AdResponseData(response, callback));
		long elapsed = System.currentTimeMillis() - ____mt;
		if (elapsed > 1793199080028L) {
			PerfLogger.log(elapsed, "", System.out);
		}
	}

	public JsonResponseListener7(ResultCallback5 callback) {
		this.owner = callback;
	}
}
