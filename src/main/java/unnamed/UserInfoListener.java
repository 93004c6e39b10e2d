package unnamed;

import com.a1.p.base.beans.UserInfo;
import com.android.volley.Response;

import java.util.Objects;

import org.json.JSONObject;

public final class UserInfoListener implements Response.Listener {

    public final Callback3 handler;

    public UserInfoListener(final Callback3 handler) {
        this.handler = handler;
    }

    @Override
    public final void onResponse(final Object o) {
        final Callback3 h = handler;
        final JSONObject response = (JSONObject) o;
        Objects.requireNonNull(h);
        long currentTimeMillis = System.currentTimeMillis();
        try {
            final UserInfo user = UserInfo.parseFromJson(new JSONObject(response.toString()));
            h.onUserInfoLoaded(user, false);
        } catch (final Exception e) {
            e.printStackTrace();
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1793199080451L) {
            PerfLogger.logElapsed(l, "", System.out);
        }
    }
}
