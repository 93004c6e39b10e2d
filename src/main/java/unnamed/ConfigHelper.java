/*
 * Picks a sub-tag in checkConfig from two flags. When AppHelper reports ready, checkConfig tests
 * the sub-tag with TextUtils.isEmpty and ignores the result. The two tag constants are decoded
 * once, when the class initializes.
 */
package unnamed;

import android.text.TextUtils;

public class ConfigHelper {

    public static final String PRIMARY_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String SECONDARY_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static void checkConfig(boolean alternate, boolean reset) {
        long start = System.currentTimeMillis();
        String subTag;
        // reset takes precedence over alternate: with both true, subTag ends up null, which
        // TextUtils.isEmpty treats as empty. Only the neither-flag case reaches the final branch.
        if (reset) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            subTag = null;
        } else if (alternate) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            subTag = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            subTag = StringDecoder.decode(new byte[]{},
                    new byte[]{});
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        if (AppHelper.isReady()) {
            TextUtils.isEmpty(subTag);
        }
        long elapsed = System.currentTimeMillis() - start;
        // Timing check: logs only when the elapsed time exceeds the threshold
        if (elapsed > 1793199080036L) {
            DebugHelper.logSlow(elapsed, "", System.out);
        }
    }
}
