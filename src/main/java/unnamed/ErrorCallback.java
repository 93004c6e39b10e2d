/*
 * Callback contract that reports either success or a failure code with a message.
 */
package unnamed;

public interface ErrorCallback {

    void onSuccess();

    void onFailure(int exception, String message);

}
