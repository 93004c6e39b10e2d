/*
 * Receives a Volley response, parses it into a UserInfo and passes it to
 * UserInfoStore.deliverUserInfo with false as the second argument.
 */
package unnamed;

import com.a1.p.base.beans.UserInfo;
import com.android.volley.Response;

import java.util.Objects;

import org.json.JSONObject;

public final class UserInfoListener implements Response.Listener {

    public final UserInfoStore handler;

    public UserInfoListener(final UserInfoStore handler) {
        this.handler = handler;
    }

    @Override
    public final void onResponse(final Object o) {
        final UserInfoStore h = handler;
        // The cast and the null check on the store sit outside the try. A response that is not a
        // JSONObject, or a null store, therefore throws to the caller. Parsing errors inside the
        // try are only printed, and then nothing is delivered.
        final JSONObject response = (JSONObject) o;
        Objects.requireNonNull(h);
        long currentTimeMillis = System.currentTimeMillis();
        try {
            final UserInfo user = UserInfo.parseFromJson(new JSONObject(response.toString()));
            h.deliverUserInfo(user, false);
        } catch (final Exception e) {
            e.printStackTrace();
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1793199080451L) {
            PerfLogger.logElapsed(l, "", System.out);
        }
    }
}
