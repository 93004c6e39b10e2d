/*
 * Runnable that delivers JSON on whatever thread runs it. It first gives the full response to the
 * request's own listener, then gives a nested object of the fallback response to the second
 * listener, and it times the whole delivery.
 */
package unnamed;

import com.android.volley.Response;

import org.json.JSONObject;

public final class ResponseDeliveryTask2 implements Runnable {
  public final Response.Listener<JSONObject> listener;
  public final JSONObject response;
  public final JSONObject fallbackResponse;
  public final JsonResponseRequest request;

  public ResponseDeliveryTask2(JsonResponseRequest request, JSONObject response, Response.Listener<JSONObject> listener, JSONObject fallbackResponse) {
    this.request = request;
    this.response = response;
    this.listener = listener;
    this.fallbackResponse = fallbackResponse;
  }

  @Override
  public final void run() {
    ApiRequest apiRequest = request;
    long startTime = System.currentTimeMillis();
    Response.Listener requestListener = apiRequest.listener;
    if (requestListener != null) {
      requestListener.onResponse(response);
    }
    if (listener != null) {
      // optJSONObject yields null when the decoded key is missing or its value is not an object,
      // so this listener may receive null. fallbackResponse must be non-null whenever listener is
      // set.
      listener.onResponse(fallbackResponse.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{})));
    }
    long endTime = System.currentTimeMillis() - startTime;
    if (endTime > 1793199086742l) {
      TimingLogger.log(endTime, "", System.out);
    }
  }
}
