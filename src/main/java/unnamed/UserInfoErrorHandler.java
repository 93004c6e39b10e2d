/*
 * Forwards a Volley request error to UserInfoStore.deliverError, which hands it to every waiting
 * error listener and empties both waiting lists.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** The user info couldn't be had: the waiting callers get the error. */
public final class UserInfoErrorHandler implements Response.ErrorListener {
    public final UserInfoStore store;

    public UserInfoErrorHandler(UserInfoStore store) {
        this.store = store;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        store.deliverError(error);
    }
}
