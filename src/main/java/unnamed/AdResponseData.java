/*
 * Passes a JSON answer to its callback later: the answer and callback are captured when it is
 * built, and run() hands the stored response to onSuccess on whichever thread runs the task.
 */
package unnamed;

import org.json.JSONObject;

/** Hands a JSON answer to its callback. */
public class AdResponseData implements Runnable {
    public final JSONObject response;
    public final ResultCallback5 callback;

    public AdResponseData(JSONObject response, ResultCallback5 callback) {
        this.response = response;
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onSuccess(response);
    }
}
