/*
 * Defines how a Fetcher is built from an image loader, lifecycle listener, fragment provider and
 * context, with a default factory that just constructs one.
 */
package unnamed;

import android.content.Context;

public class ModelFactoryHolder {
  /**
   * Creates a {@link Fetcher} from its dependencies.
   */
  public interface ModelFactory {
    Fetcher create(
        ImageLoader imageLoader,
        LifecycleListener lifecycleListener,
        FragmentProvider fragmentProvider,
        Context context);
  }

  public static class DefaultFactory implements ModelFactory {
    @Override
    public Fetcher create(
        ImageLoader imageLoader,
        LifecycleListener lifecycleListener,
        FragmentProvider fragmentProvider,
        Context context) {
      // Arguments are passed to the constructor unchanged and in the same order, so each call
      // returns a new Fetcher.
      return new Fetcher(
          imageLoader, lifecycleListener, fragmentProvider, context);
    }
  }
}
