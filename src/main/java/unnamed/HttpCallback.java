/*
 * Receives a request's outcome: either the response or the error that was raised.
 */
package unnamed;

public interface HttpCallback {
    void onSuccess(HttpResponse response);

    void onError(Throwable error);
}
