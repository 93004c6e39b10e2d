// Stand-in for the Umeng Share SDK's com.umeng.socialize.auth.AuthShareCallbacks: the listeners of the pending sign-ins and shares, by request code.
package com.umeng.socialize.auth;

import android.util.SparseArray;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import java.util.HashMap;
import java.util.Map;

public class AuthShareCallbacks {
    private final SparseArray<UMAuthListener> authListeners = new SparseArray<>();
    private final SparseArray<UMShareListener> shareListeners = new SparseArray<>();

    public static UMAuthListener getAuthListener(AuthShareCallbacks callbacks, int requestCode) {
        UMAuthListener listener = callbacks.authListeners.get(requestCode);
        callbacks.authListeners.remove(requestCode);
        return listener;
    }

    public static UMShareListener getShareListener(AuthShareCallbacks callbacks, int requestCode) {
        UMShareListener listener = callbacks.shareListeners.get(requestCode);
        callbacks.shareListeners.remove(requestCode);
        return listener;
    }

    public static Map<String, String> buildAnalyticsData(AuthShareCallbacks callbacks, SHARE_MEDIA platform, Map<String, String> data) {
        Map<String, String> result = new HashMap<>();
        if (data != null) {
            result.putAll(data);
        }
        return result;
    }
}
