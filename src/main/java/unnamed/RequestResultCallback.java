/*
 * A single-method callback that receives a failure message as text.
 */
package unnamed;

public interface RequestResultCallback {
    void onFail(String message);
}
