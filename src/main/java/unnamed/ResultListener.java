/*
 * A one-method callback that receives a single result of type T.
 */
package unnamed;

public interface ResultListener<T> {
    void onResult(T result);
}
