/*
 * Exposes the Handler that a poster's messages are delivered through.
 */
package unnamed

import android.os.Handler

interface Poster {
    val handler: Handler
}
