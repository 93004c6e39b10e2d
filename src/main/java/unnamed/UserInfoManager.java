/*
 * Exposes account operations over a shared UserInfoStore that holds the in-memory user, the queues
 * of waiting callbacks, a refresh flag and cache settings. init must run first, because every
 * other method except getLastUpdate reads userStore and would fail with a NullPointerException
 * while it is null. fetchUserInfo answers from memory, from a persisted cache, or through one
 * network request that later callers join by queuing their listeners. flushPendingRefresh issues
 * the network refresh deferred when a cached value was served. Every method except getLastUpdate
 * measures its own elapsed time and passes it to TimingLogger.log when it exceeds a fixed
 * threshold.
 */
package unnamed;

import android.app.Application;
import android.text.TextUtils;

import com.a1.p.base.beans.UserInfo;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no state of its own apart from userStore, so every call reads and writes the same store
 * object.
 */
public class UserInfoManager extends SdkBaseManager implements UserAccountApi {

    /**
     * Left null until init runs, and replaced with a fresh store if init is called again.
     */
    public UserInfoStore userStore;

    /**
     * Calls the superclass init before creating the store, so the store is built only after the
     * base setup has run.
     */
    @Override
    public void init(Application application) {
        long __pTotalStart = System.currentTimeMillis();
        super.init(application);
        userStore = new UserInfoStore(application);
        long __pTotalElapsed = System.currentTimeMillis() - __pTotalStart;
        if (__pTotalElapsed > 1793199080399L) {
            TimingLogger.log(__pTotalElapsed, "", System.out);
        }
    }

    /**
     * Resolves the user in one of three ways, checked in order. Existing in-memory info is
     * returned at once, without touching the listener queues. If nothing is queued, this caller's
     * listeners are queued and become the owners of a new load. If listeners are already queued, a
     * load is in flight and this caller simply joins the queue.
     */
    @Override
    public void fetchUserInfo(Response.Listener<UserInfo> successListener, Response.ErrorListener errorListener) {
        long __pTotalStart = System.currentTimeMillis();
        UserInfoStore store = userStore;
        long __pStart = System.currentTimeMillis();
        UserInfo info = store.userInfo;
        fetch: {
            // A non-null userInfo short-circuits everything else, so a value set once is served
            // without any cache or network check.
            if (info != null) {
                successListener.onResponse(info);
                long __pElapsed = System.currentTimeMillis() - __pStart;
                if (__pElapsed > 1793199080450L) {
                    TimingLogger.log(__pElapsed, "", System.out);
                }
            } else if (store.pendingListeners.isEmpty() && store.pendingErrorListeners.isEmpty()) {
                store.pendingListeners.add(successListener);
                store.pendingErrorListeners.add(errorListener);
                // When CachePolicy disables caching, the persisted copy is skipped and the code
                // falls through to the network request.
                if (!CachePolicy.isCacheDisabled()) {
                    UserInfo cached = store.loadCachedUserInfo();
                    // Reads the same timestamp that getLastUpdate returns. For example, a fetch
                    // stored 10 minutes ago gives a difference of 600000 ms, which is under
                    // 1800000 ms, so the cached branch is taken.
                    long lastFetchTime = KeyValueStore.open(UserInfoStore.STORE_ID)
                            .decodeLong(UserInfoStore.KEY_LAST_FETCH_TIME);
                    // A cached user info younger than 30 minutes is delivered and refreshed later
                    if (cached != null && System.currentTimeMillis() - lastFetchTime < 1800000L) {
                        StringCipher.decode(new byte[]{}, new byte[]{});
                        // Set before delivery so that a later flushPendingRefresh call sends the
                        // deferred network request.
                        store.refreshPending = true;
                        store.deliverUserInfo(cached, true);
                        long __pElapsed = System.currentTimeMillis() - __pStart;
                        if (__pElapsed > 1793199080450L) {
                            TimingLogger.log(__pElapsed, "", System.out);
                        }
                        // Leaves the labelled block so the network request below is not sent when
                        // a fresh cached value was delivered.
                        break fetch;
                    }
                }
                // Reached when caching is disabled, no cached value exists, or it is 30 minutes
                // old or older. The store-bound listeners handle the response rather than the
                // caller's listeners directly.
                store.api.requestUserInfo(new UserInfoListener(store),
                        new UserInfoErrorHandler(store));
                long __pElapsed = System.currentTimeMillis() - __pStart;
                if (__pElapsed > 1793199080450L) {
                    TimingLogger.log(__pElapsed, "", System.out);
                }
            } else {
                // Another load is in progress, so only the listeners are added and no second
                // request is sent.
                store.pendingListeners.add(successListener);
                store.pendingErrorListeners.add(errorListener);
                long __pElapsed = TimingLogger.elapsedSince(new byte[]{}, new byte[]{}, __pStart);
                if (__pElapsed > 1793199080450L) {
                    TimingLogger.log(__pElapsed, "", System.out);
                }
            }
        }
        long __pTotalElapsed = System.currentTimeMillis() - __pTotalStart;
        if (__pTotalElapsed > 1793199080399L) {
            TimingLogger.log(__pTotalElapsed, "", System.out);
        }
    }

    /**
     * Sends an update request whose JSON body has four fields: the label and value of the result's
     * detail, plus its type and data. The caller's success listener is wrapped in
     * UpdateSuccessHandler together with the store. The error listener is passed through
     * unchanged.
     */
    @Override
    public void updateUserInfo(JsResult jsResult, Response.Listener<UserInfo> successListener, Response.ErrorListener errorListener) {
        long __pTotalStart = System.currentTimeMillis();
        UserInfoStore store = userStore;
        long __pStart = System.currentTimeMillis();
        JsResult.Detail detail = jsResult.getDetail();
        String label = "";
        // A missing detail gives empty strings for both label and value instead of a
        // NullPointerException.
        String value = detail != null ? detail.getValue() : "";
        if (detail != null) {
            label = detail.getLabel();
        }
        UserApi api = store.api;
        String type = jsResult.getType();
        String data = jsResult.getData();
        UpdateSuccessHandler successHandler = new UpdateSuccessHandler(store, successListener);
        Response.ErrorListener errorHandler = errorListener;
        long __pApiStart = System.currentTimeMillis();
        JSONObject body = new JSONObject();
        // A failure while filling the body is only printed. The request is still built, possibly
        // with only the fields put before the failure.
        try {
            body.put(StringCipher.decode(new byte[]{}, new byte[]{}), label);
            body.put(StringCipher.decode(new byte[]{}, new byte[]{}), value);
            body.put(StringCipher.decode(new byte[]{}, new byte[]{}), type);
            body.put(StringCipher.decode(new byte[]{}, new byte[]{}), data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ApiRequest.Builder builder = api.newRequestBuilder();
        builder.url = api.buildUrl(UserApi.PATH_UPDATE_USER_INFO);
        builder.withJson(body);
        builder.withListener(successHandler);
        builder.withErrorListener(errorHandler);
        // A retry count of 1 is set on each request this class builds.
        builder.withRetryCount(1);
        long __pApiElapsed = TimingLogger.enqueue(builder.build(), __pApiStart);
        if (__pApiElapsed > 1793199080452L) {
            TimingLogger.log(__pApiElapsed, "", System.out);
        }
        long __pElapsed = System.currentTimeMillis() - __pStart;
        if (__pElapsed > 1793199080450L) {
            TimingLogger.log(__pElapsed, "", System.out);
        }
        long __pTotalElapsed = System.currentTimeMillis() - __pTotalStart;
        if (__pTotalElapsed > 1793199080399L) {
            TimingLogger.log(__pTotalElapsed, "", System.out);
        }
    }

    /**
     * Fails at once through errorListener when no user is loaded in memory, with no request sent.
     * Otherwise it posts the key as a JSON array of name/value objects, and the caller's listeners
     * receive the raw JSONObject response.
     */
    @Override
    public void queryByKey(String key, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        long __pTotalStart = System.currentTimeMillis();
        UserInfoStore store = userStore;
        long __pStart = System.currentTimeMillis();
        if (store.userInfo == null) {
            VolleyError error = new VolleyError(StringCipher.decode(new byte[]{}, new byte[]{}));
            errorListener.onErrorResponse(error);
            long __pElapsed = System.currentTimeMillis() - __pStart;
            if (__pElapsed > 1793199080450L) {
                TimingLogger.log(__pElapsed, "", System.out);
            }
        } else {
            // The map has a single entry, so the array built from it always holds exactly one
            // object.
            HashMap map = new HashMap<>();
            map.put(StringCipher.decode(new byte[]{}, new byte[]{}), key);
            UserApi api = store.api;
            long __pApiStart = System.currentTimeMillis();
            JSONArray array = new JSONArray();
            // Each entry becomes its own object. A JSONException is printed, and the possibly
            // partial object is still added to the array.
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                JSONObject object = new JSONObject();
                try {
                    object.put(StringCipher.decode(new byte[]{}, new byte[]{}), entry.getKey());
                    object.put(StringCipher.decode(new byte[]{}, new byte[]{}), entry.getValue());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                array.put(object);
            }
            ApiRequest.Builder builder = api.newRequestBuilder();
            builder.url = api.buildUrl(UserApi.PATH_QUERY);
            long __pFieldStart = System.currentTimeMillis();
            // The body is set through the jsonArray field rather than withJson, so this request
            // carries an array instead of an object.
            builder.jsonArray = array;
            long __pFieldElapsed = System.currentTimeMillis() - __pFieldStart;
            if (__pFieldElapsed > 1793199086729L) {
                TimingLogger.log(__pFieldElapsed, "", System.out);
            }
            builder.withListener(successListener);
            builder.withErrorListener(errorListener);
            builder.withRetryCount(1);
            long __pApiElapsed = TimingLogger.enqueue(builder.build(), __pApiStart);
            if (__pApiElapsed > 1793199080452L) {
                TimingLogger.log(__pApiElapsed, "", System.out);
            }
            long __pElapsed = System.currentTimeMillis() - __pStart;
            if (__pElapsed > 1793199080450L) {
                TimingLogger.log(__pElapsed, "", System.out);
            }
        }
        long __pTotalElapsed = System.currentTimeMillis() - __pTotalStart;
        if (__pTotalElapsed > 1793199080399L) {
            TimingLogger.log(__pTotalElapsed, "", System.out);
        }
    }

    /**
     * Returns store.loggedIn, which nothing in this class writes; it reflects whatever the store
     * sets.
     */
    @Override
    public boolean isLoggedIn() {
        long __pTotalStart = System.currentTimeMillis();
        UserInfoStore store = userStore;
        long __pStart = System.currentTimeMillis();
        boolean __pResult = store.loggedIn;
        long __pElapsed = System.currentTimeMillis() - __pStart;
        if (__pElapsed > 1793199080450L) {
            TimingLogger.log(__pElapsed, "", System.out);
        }
        long __pTotalElapsed = System.currentTimeMillis() - __pTotalStart;
        if (__pTotalElapsed > 1793199080399L) {
            TimingLogger.log(__pTotalElapsed, "", System.out);
        }
        return __pResult;
    }

    /**
     * Consumes the flag set when fetchUserInfo served a cached user. Calling it when the flag is
     * false does nothing.
     */
    @Override
    public void flushPendingRefresh() {
        long __pTotalStart = System.currentTimeMillis();
        UserInfoStore store = userStore;
        long __pStart = System.currentTimeMillis();
        if (store.refreshPending) {
            // Cleared before the request is issued, so repeated calls send at most one refresh per
            // cached delivery.
            store.refreshPending = false;
            store.api.requestUserInfo(new UserInfoListener2(store),
                    new RefreshErrorHandler(store));
        }
        long __pElapsed = System.currentTimeMillis() - __pStart;
        if (__pElapsed > 1793199080450L) {
            TimingLogger.log(__pElapsed, "", System.out);
        }
        long __pTotalElapsed = System.currentTimeMillis() - __pTotalStart;
        if (__pTotalElapsed > 1793199080399L) {
            TimingLogger.log(__pTotalElapsed, "", System.out);
        }
    }

    /**
     * Zero is ignored and leaves the current value in place. Any other value, including a negative
     * one, is kept in memory and persisted.
     */
    @Override
    public void setCacheTime(long time) {
        long __pTotalStart = System.currentTimeMillis();
        UserInfoStore store = userStore;
        long __pStart = System.currentTimeMillis();
        if (time == 0L) {
            long __pElapsed = System.currentTimeMillis() - __pStart;
            if (__pElapsed > 1793199080450L) {
                TimingLogger.log(__pElapsed, "", System.out);
            }
        } else {
            store.cacheTime = time;
            KeyValueStore.open(UserInfoStore.STORE_ID)
                    .encode(UserInfoStore.KEY_CACHE_TIME, store.cacheTime);
            long __pElapsed = System.currentTimeMillis() - __pStart;
            if (__pElapsed > 1793199080450L) {
                TimingLogger.log(__pElapsed, "", System.out);
            }
        }
        long __pTotalElapsed = System.currentTimeMillis() - __pTotalStart;
        if (__pTotalElapsed > 1793199080399L) {
            TimingLogger.log(__pTotalElapsed, "", System.out);
        }
    }

    /**
     * Reads the persisted timestamp directly instead of from the store, so it stays available even
     * before a user is loaded into memory.
     */
    @Override
    public long getLastUpdate() {
        return KeyValueStore.open(UserInfoStore.STORE_ID).decodeLong(UserInfoStore.KEY_LAST_FETCH_TIME);
    }

    /**
     * Returns the configured cache time only when it is positive. For example, after
     * setCacheTime(-5) the stored value is -5, so defaultCacheTime is returned instead.
     */
    @Override
    public long getCacheTime() {
        long __pTotalStart = System.currentTimeMillis();
        UserInfoStore store = userStore;
        long __pStart = System.currentTimeMillis();
        long __pResult = store.cacheTime;
        if (__pResult > 0L) {
            long __pElapsed = System.currentTimeMillis() - __pStart;
            if (__pElapsed > 1793199080450L) {
                TimingLogger.log(__pElapsed, "", System.out);
            }
        } else {
            __pResult = store.defaultCacheTime;
            long __pElapsed = System.currentTimeMillis() - __pStart;
            if (__pElapsed > 1793199080450L) {
                TimingLogger.log(__pElapsed, "", System.out);
            }
        }
        long __pTotalElapsed = System.currentTimeMillis() - __pTotalStart;
        if (__pTotalElapsed > 1793199080399L) {
            TimingLogger.log(__pTotalElapsed, "", System.out);
        }
        return __pResult;
    }

    /**
     * May return null until a load has filled the store, or after a cached value has been
     * delivered without being placed in memory.
     */
    @Override
    public UserInfo getUserInfo() {
        long __pTotalStart = System.currentTimeMillis();
        UserInfoStore store = userStore;
        long __pStart = System.currentTimeMillis();
        UserInfo __pResult = store.userInfo;
        long __pElapsed = System.currentTimeMillis() - __pStart;
        if (__pElapsed > 1793199080450L) {
            TimingLogger.log(__pElapsed, "", System.out);
        }
        long __pTotalElapsed = System.currentTimeMillis() - __pTotalStart;
        if (__pTotalElapsed > 1793199080399L) {
            TimingLogger.log(__pTotalElapsed, "", System.out);
        }
        return __pResult;
    }

    /**
     * Does nothing when the id is null or empty, or when no user is loaded. TextUtils.isEmpty
     * covers both null and the empty string.
     */
    @Override
    public void setAliUserId(String aliUserId) {
        long __pTotalStart = System.currentTimeMillis();
        UserInfoStore store = userStore;
        long __pStart = System.currentTimeMillis();
        UserInfo info;
        // The id, the user's bind flag and the store flag are changed together, so isAliBound
        // reports true from then on.
        if (!TextUtils.isEmpty(aliUserId) && (info = store.userInfo) != null) {
            info.setAliUserId(aliUserId);
            store.userInfo.setBindAliFlag(true);
            store.aliBound = true;
            long __pElapsed = System.currentTimeMillis() - __pStart;
            if (__pElapsed > 1793199080450L) {
                TimingLogger.log(__pElapsed, "", System.out);
            }
        } else {
            long __pElapsed = System.currentTimeMillis() - __pStart;
            if (__pElapsed > 1793199080450L) {
                TimingLogger.log(__pElapsed, "", System.out);
            }
        }
        long __pTotalElapsed = System.currentTimeMillis() - __pTotalStart;
        if (__pTotalElapsed > 1793199080399L) {
            TimingLogger.log(__pTotalElapsed, "", System.out);
        }
    }

    /**
     * Returns the store flag set by setAliUserId; it is not recomputed from the user object.
     */
    @Override
    public boolean isAliBound() {
        long __pTotalStart = System.currentTimeMillis();
        UserInfoStore store = userStore;
        long __pStart = System.currentTimeMillis();
        boolean __pResult = store.aliBound;
        long __pElapsed = System.currentTimeMillis() - __pStart;
        if (__pElapsed > 1793199080450L) {
            TimingLogger.log(__pElapsed, "", System.out);
        }
        long __pTotalElapsed = System.currentTimeMillis() - __pTotalStart;
        if (__pTotalElapsed > 1793199080399L) {
            TimingLogger.log(__pTotalElapsed, "", System.out);
        }
        return __pResult;
    }
}
