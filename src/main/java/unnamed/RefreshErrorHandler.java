package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** A refresh of the cached user info failed: it is tried again at the next flush. */
public final class RefreshErrorHandler implements Response.ErrorListener {
    /**
     * Holds the store whose flag the error sets.
     */
    public final UserInfoStore store;

    public RefreshErrorHandler(UserInfoStore store) {
        this.store = store;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The error's details are dropped. Only the flag records that the refresh failed.
        store.refreshPending = true;
    }
}
