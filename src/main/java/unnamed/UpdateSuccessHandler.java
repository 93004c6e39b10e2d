/*
 * Receives the server's JSON after a user update, parses it into a UserInfo, and passes that first
 * to the UserInfoStore and then to the single listener given.
 */
package unnamed;

import com.a1.p.base.beans.UserInfo;
import com.android.volley.Response;

import org.json.JSONObject;

/** The server's user info after an update: kept, and handed to the caller. */
public final class UpdateSuccessHandler implements Response.Listener<JSONObject> {
    public final UserInfoStore store;
    public final Response.Listener<UserInfo> listener;

    public UpdateSuccessHandler(UserInfoStore store, Response.Listener<UserInfo> listener) {
        this.store = store;
        this.listener = listener;
    }

    @Override
    public void onResponse(JSONObject response) {
        UserInfo info = UserInfo.parseFromJson(response);
        // Passing false writes the info and the fetch time to the store, and answers the store's
        // waiting listeners before this caller hears of it.
        store.deliverUserInfo(info, false);
        listener.onResponse(info);
    }
}
