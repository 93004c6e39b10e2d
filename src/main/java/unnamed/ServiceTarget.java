/*
 * Adds one void method to AdEventBase, so any outcome of startLogin reaches the caller only
 * through loginBridge.
 */
package unnamed;

import android.app.Activity;

/**
 * Signs the user in for a page: answers through the page's bridge with the user's id, or with the failure.
 */
public interface ServiceTarget extends AdEventBase {

    void startLogin(Activity activity, boolean forceRefresh, WebBridge loginBridge);
}
