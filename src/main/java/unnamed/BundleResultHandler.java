/*
 * Result callback that casts the held object to a Bundle and the result to an AdChainNode, then
 * updates the node with an int and a double read from the bundle.
 */
package unnamed;

import android.os.Bundle;

public final class BundleResultHandler implements ResultCallback10 {
    public final Object bundle;

    public BundleResultHandler(Object bundle) {
        this.bundle = bundle;
    }

    @Override
    public final void onResult(Object result) {
        // Both casts throw ClassCastException if the held object or the result has another type.
        Bundle bundle = (Bundle) this.bundle;
        AdChainNode chain = (AdChainNode) result;
        long methodStart = System.currentTimeMillis();
        chain.update(bundle.getInt(StringDecoder.decode(new byte[]{}, new byte[]{})),
                bundle.getDouble(StringDecoder.decode(new byte[]{}, new byte[]{})));
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1793199080305L) {
            PerfLogger.log(methodDuration, "", System.out);
        }
    }
}
