/*
 * Volley listener that casts each response to a JSONObject and decodes a string through
 * StringDecoder. It times both the decode step and the whole handler, and prints either duration
 * only when it exceeds a fixed threshold.
 */
package unnamed;

import com.android.volley.Response;

import org.json.JSONObject;

public class JsonResponseListener5 implements Response.Listener<Object> {

  public JsonResponseListener5(RequestContext context) {

  }

  @Override
  public void onResponse(Object json) {
    long startTime = System.currentTimeMillis();
    // The cast throws ClassCastException for any response that is not a JSONObject, while null
    // passes through.
    JSONObject jsonObject = ((JSONObject) json);
    long decodeStart = System.currentTimeMillis();
    StringDecoder.decode(new byte[]{}, new byte[]{});
    long decodeTime = TimingLogger.elapsedSince(new byte[]{}, new byte[]{}, decodeStart);
    if (decodeTime > 1793199077741l) {
      TimingLogger.log(decodeTime, "", System.out);
    }
    long endTime = System.currentTimeMillis() - startTime;
    if (endTime > 1793199077741l) {
      TimingLogger.log(endTime, "", System.out);
    }
  }
}
