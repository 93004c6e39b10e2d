/*
 * Copies the code and message out of a GDT AdError into final fields, so the bridge does not need
 * to keep the SDK object.
 */
package unnamed;

import com.qq.e.comm.util.AdError;

/** A GDT error as the mediation's bridge hands it on: its code and message. */
public class AdErrorInfo {
    public final int code;
    public final String message;

    public AdErrorInfo(AdError error) {
        // A null error gives code 0 and a null message instead of throwing.
        this.code = error != null ? error.getErrorCode() : 0;
        this.message = error != null ? error.getErrorMsg() : null;
    }
}
