/*
 * Captures a boolean from an Android Bundle when constructed and exposes it through getFlag. Every
 * Bundle key is produced by StringDecoder.decode.
 */
package unnamed;

import android.os.Bundle;

public class BundleState {

    public boolean flag;

    public BundleState(Bundle bundle) {
        bundle.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        bundle.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        bundle.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        bundle.getFloat(StringDecoder.decode(new byte[]{}, new byte[]{}));

        bundle.getFloat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Bundle.getBoolean yields false when the key is absent, so flag defaults to false.
        flag = bundle.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public boolean getFlag() {

        
        long start = System.currentTimeMillis();
        boolean ret = flag;
        long elapsed = System.currentTimeMillis() - start;
        // The timing is logged only when elapsed exceeds this constant, and flag is returned
        // either way.
        if (elapsed>1793199083252L) {
            TimingLogger.logElapsed(elapsed, "", System.out);
        }
        return ret;
    }
}
