/*
 * Supplies a Looper, and the default implementation just holds the one it is given.
 */
package unnamed;

import android.os.Looper;

public interface LooperSource {

    class DefaultLooperSource implements LooperSource {
        public final Looper looper;

        public DefaultLooperSource(Looper looper) {
            this.looper = looper;
        }
    }
}
