/*
 * Volley response listener that parses a user-info JSON response and, on success, stores the
 * result and its binding flags in the owning UserInfoStore and pushes the server timestamp to
 * CacheTimeProvider.
 */
package unnamed;

import com.a1.p.base.beans.UserInfo;
import com.android.volley.Response;

import org.json.JSONObject;

public final class UserInfoListener2 implements Response.Listener
{
    public final UserInfoStore owner;

    @Override
    public final void onResponse(Object obj)
    {
        UserInfo info;
        UserInfoStore callback = this.owner;
        JSONObject response = (JSONObject) obj;
        long startTime = System.currentTimeMillis();
        try {
            // Any parse failure is printed and leaves info null, so the store keeps its previous
            // values.
            info = UserInfo.parseFromJson(new JSONObject(response.toString()));
        } catch (Exception e) {
            e.printStackTrace();
            info = null;
        }
        if (info != null) {
            callback.userInfo = info;
            callback.bindWeixinFlag = info.isBindWeixinFlag();
            callback.aliBound = callback.userInfo.isBindAliFlag();
            long serverTime = callback.userInfo.getCurrentTimeStamp();
            CacheTimeProvider.setCurrentTimeStamp(serverTime);
        }
        long duration = System.currentTimeMillis() - startTime;
        // The elapsed time is printed only above this fixed threshold.
        if (duration > 1793199080450L) {
            PerfLogger.print(duration, "", System.out);
        }
    }

    public UserInfoListener2(UserInfoStore callback)
    {
        this.owner = callback;
    }
}
