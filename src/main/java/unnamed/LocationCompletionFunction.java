/*
 * Adapts a one-argument Kotlin function for the JS bridge. When invoked with a Pair, it passes
 * that pair and the stored completion handler to LocationBridge.completeWithLocation.
 */
package unnamed;

import com.h.s1.webclient.LocationBridge;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

import wendu.dsbridge.CompletionHandler;

public final class LocationCompletionFunction implements Function1 {
    public final CompletionHandler handler;

    public LocationCompletionFunction(CompletionHandler completionHandler) {
        handler = completionHandler;
    }

    @Override
    public final Object invoke(Object obj) {
        // An argument that is not a Pair throws ClassCastException.
        LocationBridge.completeWithLocation(handler, (Pair) obj);
        return null;
    }
}
