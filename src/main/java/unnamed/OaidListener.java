/*
 * Receives the identifier callback through one shared instance: when a supplier is passed it reads
 * the OAID and runs one decode call, using neither result, then reports the callback's elapsed
 * time if it exceeds a fixed threshold.
 */
package unnamed;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

public final class OaidListener implements IIdentifierListener {

    public final static OaidListener INSTANCE = new OaidListener();

    @Override
    public final void OnSupport(boolean isSupport, IdSupplier _supplier) {
        String SOURCE = ConfigText.value;
        long startTime = System.currentTimeMillis();
        if (_supplier != null) {
            _supplier.getOAID();
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1793199086987L) {
            TraceUtils.report(elapsed, "", System.out);
        }
    }
}
