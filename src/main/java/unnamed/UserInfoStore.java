/*
 * Holds the current user, the sign-in flags, and two lists of callers waiting for a user info
 * answer. deliverUserInfo and deliverError are the two ends of a request: each empties both lists,
 * so every waiting caller hears at most one outcome. A fresh server answer is written to the
 * key-value store with its fetch time, and loadCachedUserInfo reads it back.
 */
package unnamed;

import android.app.Application;
import android.text.TextUtils;

import com.a1.p.base.beans.UserInfo;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * The signed-in user as UserInfoManager keeps it: the last answer of the server (also cached, with the time it
 * came), the sign-in flags, and the callers waiting for the answer that is on its way.
 */
public class UserInfoStore {
    public static final String STORE_ID = "user_info";
    public static final String KEY_USER_INFO = "user_info";
    public static final String KEY_LAST_FETCH_TIME = "last_fetch_time";
    public static final String KEY_CACHE_TIME = "cache_time";

    public final UserApi api;
    public final List<Response.Listener<UserInfo>> pendingListeners = new ArrayList<>();
    public final List<Response.ErrorListener> pendingErrorListeners = new ArrayList<>();
    public UserInfo userInfo;
    public boolean loggedIn;
    public boolean aliBound;
    public boolean bindWeixinFlag;
    public boolean refreshPending;
    public long cacheTime;
    public long defaultCacheTime = 1800000L;

    public UserInfoStore(Application application) {
        api = new UserApi(application);
        cacheTime = KeyValueStore.open(STORE_ID).decodeLong(KEY_CACHE_TIME);
    }

    public UserInfo loadCachedUserInfo() {
        String json = KeyValueStore.open(STORE_ID).decodeString(KEY_USER_INFO);
        // Returns null when nothing is stored, and the catch below also returns null for JSON that
        // fails to parse.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return UserInfo.parseFromJson(new JSONObject(json));
        } catch (Exception e) {
            return null;
        }
    }

    /** An answer for the waiting callers; one that the server just gave is cached with its time. */
    public void deliverUserInfo(UserInfo info, boolean fromCache) {
        userInfo = info;
        // A null info counts as signed out; aliBound and bindWeixinFlag then keep their previous
        // values.
        loggedIn = info != null;
        if (info != null) {
            // Posted to the main handler, so the runnable runs later rather than inside this call.
            CacheManager.getInstance().mainHandler.post(new ActionRunnable(CacheManager.getInstance(), 3));
            aliBound = info.isBindAliFlag();
            bindWeixinFlag = info.isBindWeixinFlag();
            // Infos that came from the cache are not written back, so KEY_LAST_FETCH_TIME keeps
            // the time of the last server answer.
            if (!fromCache) {
                KeyValueStore.open(STORE_ID).encode(KEY_USER_INFO, info.toJsonString());
                KeyValueStore.open(STORE_ID).encode(KEY_LAST_FETCH_TIME, System.currentTimeMillis());
            }
        }
        // The list is copied and both lists are cleared before any callback runs. A listener that
        // registers again during its callback therefore waits for the next answer, and the loop
        // never sees the list change.
        List<Response.Listener<UserInfo>> listeners = new ArrayList<>(pendingListeners);
        pendingListeners.clear();
        pendingErrorListeners.clear();
        for (Response.Listener<UserInfo> listener : listeners) {
            listener.onResponse(info);
        }
    }

    public void deliverError(VolleyError error) {
        List<Response.ErrorListener> listeners = new ArrayList<>(pendingErrorListeners);
        // Success listeners are dropped as well, so they get no call at all for a failed request.
        pendingListeners.clear();
        pendingErrorListeners.clear();
        for (Response.ErrorListener listener : listeners) {
            listener.onErrorResponse(error);
        }
    }
}
