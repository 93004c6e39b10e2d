/*
 * Single-method callback that receives one result value of type T.
 */
package unnamed;

public interface ResultCallback11<T> {
    void onResult(T result);
}
