/*
 * Builds a string through DeviceJsonFactory. transform passes the factory singleton, the value
 * from getDecodedValue and the caller's argument to DeviceJsonFactory.buildUrl and returns the
 * result.
 */
package unnamed;

import android.content.Context;

public class TextAdHelper extends BaseReporter {
    static {
        // Runs once when the class is initialised, and its result is discarded.
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public TextAdHelper(Context context) {
        super(context);
    }

    public String transform(String argument) {
        long ____mt = System.currentTimeMillis();
        // getDecodedValue runs on every call, so the decode is repeated each time.
        String value = DeviceJsonFactory.buildUrl(DeviceJsonFactory.getInstance(), getDecodedValue(), argument);
        long elapsed = System.currentTimeMillis() - ____mt;
        if (elapsed > 1793199080026L) {
            PerfLogger.log(elapsed, "", System.out);
        }
        return value;
    }

    public String getDecodedValue() {
        long ____mt = System.currentTimeMillis();
        String s = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - ____mt;
        if (elapsed > 1793199080026L) {
            PerfLogger.log(elapsed, "", System.out);
        }
        return s;
    }
}
