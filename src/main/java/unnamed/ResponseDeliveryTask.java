/*
 * Captures a listener and a text answer so the answer can be delivered later on whichever thread
 * runs the task.
 */
package unnamed;

import com.android.volley.Response;

/** Hands a request's answer, as text, to its listener. */
public final class ResponseDeliveryTask implements Runnable {

    public final Response.Listener<String> listener;
    public final String response;

    public ResponseDeliveryTask(Response.Listener<String> listener, String response) {
        this.listener = listener;
        this.response = response;
    }

    @Override
    public void run() {
        listener.onResponse(response);
    }
}
