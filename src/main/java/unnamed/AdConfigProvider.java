/*
 * Supplies the app id and key from the shared resource object held in RequestFactory; init does
 * nothing.
 */
package unnamed;

import android.content.Context;

public class AdConfigProvider implements AdConfigSource {

    public void init(Context context) {
    }

    public String getAppId() {
        return RequestFactory.resource.appId;
    }

    public String getAppKey() {
        return RequestFactory.resource.appKey;
    }
}
