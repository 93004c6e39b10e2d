/*
 * A two-method callback that receives an untyped result on success or a message on failure.
 */
package unnamed;

public interface ResultCallback5 {
    void onSuccess(Object data);

    void onFail(String message);
}
