/*
 * Listens for both outcomes of one Volley request for a device id. On success it hands that id to
 * AppHelper.withKey; on an error it sets the manager's deviceId to null.
 */
package unnamed;

import com.a1.p.base.beans.UserInfo;
import com.android.volley.Response;
import com.android.volley.VolleyError;

/** The account service answered for the device: it is registered under its query id. */
public class SendCallback implements Response.Listener<UserInfo>, Response.ErrorListener {
    public final DeviceIdManager manager;
    public final String deviceId;

    public SendCallback(DeviceIdManager manager, String deviceId) {
        this.manager = manager;
        this.deviceId = deviceId;
    }

    @Override
    public void onResponse(UserInfo response) {
        AppHelper.withKey(deviceId);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        manager.deviceId = null;
    }
}
