/*
 * A CachedResource that also exposes its class and its value, with a recycle step.
 */
package unnamed;

/** A decoded resource: its class, its value and its size, recycled when it is dropped. */
public interface ResourceHandle<T> extends CachedResource {

    Class<T> getResourceClass();

    Object get();

    void recycle();
}
