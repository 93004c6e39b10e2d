/*
 * Wraps a string, replacing a null or empty input with a decoded fallback value so the field is
 * set either way.
 */
package unnamed;

import android.text.TextUtils;

public class AppConfigValue {

    public final String value;

    static {
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public AppConfigValue(String res) {
        if (TextUtils.isEmpty(res)) {
            this.value = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            this.value = res;
        }
    }
}
