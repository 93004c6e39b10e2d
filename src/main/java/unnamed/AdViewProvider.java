/*
 * Declares a provider that exposes a host provider of the same kind, an array of method keys and a
 * view class.
 */
package unnamed;

public interface AdViewProvider {
   AdViewProvider getHost();

   MethodKey[] getItems();

   Class<?> getViewClass();
}
