/*
 * Callbacks for scroll changes along a KeyPath list and for typed item dispatch.
 */
package unnamed;

import java.util.List;

public interface NestedScrollCallback {

    void onScrollChanged(KeyPath k, int dy, List<KeyPath> path, KeyPath target);

    <T> void dispatchItem(T item, ValueCallback2<T> callback);
}
