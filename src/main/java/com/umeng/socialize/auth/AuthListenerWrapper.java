/*
 * Wraps an auth listener so each callback goes to the listener that AuthShareCallbacks finds for
 * outer and requestCode, then is reported to SocialAnalytics as success, fail or cancel. The
 * lookup runs again in every callback, so if no listener is found then, forwarding is skipped
 * without error. Analytics is sent only while ContextUtil has a context, and onStart is forwarded
 * but never reported.
 */
package com.umeng.socialize.auth;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.net.analytics.SocialAnalytics;
import com.umeng.socialize.utils.ContextUtil;
import com.umeng.socialize.utils.SLog;

import java.util.Map;

/**
 * 授权监听器增强类
 */
public class AuthListenerWrapper implements UMAuthListener {

    /**
     * Passed to analytics to mark whether this auth is a login auth.
     */
    public final boolean isLoginAuth;
    public final AuthShareCallbacks outer;
    public final int requestCode;
    public final String appId;

    public AuthListenerWrapper(AuthShareCallbacks outer, int requestCode, boolean isLoginAuth, String appId) {
        this.outer = outer;
        this.requestCode = requestCode;
        this.isLoginAuth = isLoginAuth;
        this.appId = appId;
    }

    /**
     * 授权成功
     */
    @Override
    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {

        // Forwarding comes before analytics, and analytics still runs when no listener is found.
        UMAuthListener $listener = AuthShareCallbacks.getAuthListener(outer, requestCode);
        if ($listener != null)
            $listener.onComplete(platform, action, data);

        if(ContextUtil.getContext() != null) {
            // Only success sends data, reshaped by buildAnalyticsData; cancel and fail send null.
            SocialAnalytics.authendt(ContextUtil.getContext(), platform, "success", isLoginAuth, "", appId, AuthShareCallbacks.buildAnalyticsData(outer,platform, data));
        }
    }

    /**
     * 授权失败
     */
    @Override
    public void onError(SHARE_MEDIA platform, int action, Throwable t) {
        UMAuthListener $listener = AuthShareCallbacks.getAuthListener(outer, requestCode);
        if ($listener != null)
            $listener.onError(platform, action, t);

        // A null Throwable is logged as the text "null" instead of being dereferenced.
        if (t != null) {
            SLog.E(t.getMessage());
            SLog.runtimePrint(t.getMessage());
        } else {
            SLog.E("null");
            SLog.runtimePrint("null");
        }

        // The failure is not reported to analytics when t is null, since its message is part of
        // the record.
        if(ContextUtil.getContext() != null && t != null){
            SocialAnalytics.authendt(ContextUtil.getContext(), platform, "fail", isLoginAuth, t.getMessage(), appId, null);
        }
    }

    /**
     * 取消授权
     */
    @Override
    public void onCancel(SHARE_MEDIA platform, int action) {
        UMAuthListener $listener = AuthShareCallbacks.getAuthListener(outer, requestCode);
        if ($listener != null)
            $listener.onCancel(platform, action);

        if(ContextUtil.getContext() != null) {
            SocialAnalytics.authendt(ContextUtil.getContext(), platform, "cancel", isLoginAuth, "", appId, null);
        }
    }

    /**
     * 开始授权
     */
    @Override
    public void onStart(SHARE_MEDIA platform) {
        UMAuthListener $listener = AuthShareCallbacks.getAuthListener(outer, requestCode);
        if ($listener != null)
            $listener.onStart(platform);
    }
}
