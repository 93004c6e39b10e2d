/*
 * The base for device info, which keeps the context it is given; DeviceInfo passes the
 * application.
 */
package unnamed;

import android.content.Context;

/** What the device's description reads from: the app's context, which its requests are sent with. */
public class DeviceInfoBase {
    public final Context context;

    public DeviceInfoBase(Context context) {
        this.context = context;
    }
}
