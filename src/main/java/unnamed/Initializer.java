/*
 * Hooks for a component: set up with a context, start, and stop with a context and a Marker2.
 */
package unnamed;

import android.content.Context;

public interface Initializer {
    void init(Context context);

    void start();

    void onStop(Context context, Marker2 provider);
}
