/*
 * Wraps a share listener: each outcome is first reported to SocialAnalytics with targetUrl, then
 * forwarded to the listener AuthShareCallbacks finds for outer and requestCode, looked up again on
 * every callback. Unlike the auth wrapper, analytics comes before forwarding. Failures are also
 * logged with the share-failure help text, and onStart is only forwarded.
 */
package com.umeng.socialize.auth;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.net.analytics.SocialAnalytics;
import com.umeng.socialize.utils.ContextUtil;
import com.umeng.socialize.utils.SLog;
import com.umeng.socialize.utils.UmengText;
import com.umeng.socialize.utils.UrlUtil;

/**
 * 分享监听器代理
 */
public class ShareListenerWrapper implements UMShareListener {

    public final AuthShareCallbacks outer;
    public final int requestCode;
    /**
     * Sent unchanged with every success, fail and cancel record.
     */
    public final String targetUrl;

    public ShareListenerWrapper(AuthShareCallbacks outer, int requestCode,String targetUrl) {
        this.outer = outer;
        this.requestCode = requestCode;
        this.targetUrl = targetUrl;
    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        if(ContextUtil.getContext() != null) {
            SocialAnalytics.shareend(ContextUtil.getContext(), platform, "success", "", targetUrl);
        }

        UMShareListener $listener = AuthShareCallbacks.getShareListener(outer, requestCode);
        if ($listener != null)
            $listener.onResult(platform);
    }

    /**
     * 分享失败
     */
    @Override
    public void onError(SHARE_MEDIA platform, Throwable error) {

        // A null error skips the analytics record, but the listener is still told and "null" is
        // logged.
        if(ContextUtil.getContext() != null && error != null) {
            SocialAnalytics.shareend(ContextUtil.getContext(), platform, "fail", error.getMessage(), targetUrl);
        }

        UMShareListener $listener = AuthShareCallbacks.getShareListener(outer, requestCode);
        if ($listener != null)
            $listener.onError(platform, error);

        // Both branches log the same help text; only where the message comes from differs.
        if (error != null) {
            SLog.E(error.getMessage());
            SLog.E(UmengText.SOLVE + UrlUtil.ALL_SHAREFAIL);
            SLog.runtimePrint(error.getMessage());
        } else {
            SLog.E("null");
            SLog.E(UmengText.SOLVE + UrlUtil.ALL_SHAREFAIL);
            SLog.runtimePrint("null");
        }
    }

    /**
     * 分享取消
     */
    @Override
    public void onCancel(SHARE_MEDIA platform) {
        // Needs a context like the other records; without one the cancel is only forwarded.
        if(ContextUtil.getContext() != null) {
            SocialAnalytics.shareend(ContextUtil.getContext(), platform, "cancel", "", targetUrl);
        }

        UMShareListener $listener = AuthShareCallbacks.getShareListener(outer, requestCode);
        if ($listener != null)
            $listener.onCancel(platform);
    }

    /**
     * 开始分享
     */
    @Override
    public void onStart(SHARE_MEDIA platform) {
        UMShareListener $listener = AuthShareCallbacks.getShareListener(outer, requestCode);
        if ($listener != null)
            $listener.onStart(platform);
    }
}
