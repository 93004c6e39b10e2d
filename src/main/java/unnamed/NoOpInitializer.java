/*
 * Fulfils the Initializer contract with empty methods, so init, start and onStop can be called in
 * any order and have no effect.
 */
package unnamed;

import android.content.Context;

public class NoOpInitializer implements Initializer {
    /**
     * The Analytics argument is accepted but not stored.
     */
    public NoOpInitializer(Analytics analytics) {
    }

    @Override
    public void init(Context context) {
    }

    @Override
    public void start() {
    }

    @Override
    public void onStop(Context context, Marker2 provider) {
    }
}
