/*
 * Checks whether an auth or share request can proceed, returning false and logging a reason
 * instead of throwing. Both checkAuth overloads end in checkMedia, which requires a handler for
 * the platform in the map given at construction. The auth path also rejects a null Context and a
 * handler that does not support auth. The share path rejects a null platform and, for SINA or QQ
 * only, a platform config that is not configured.
 */
package com.umeng.socialize.auth;

import android.content.Context;

import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.handler.UMSSOHandler;
import com.umeng.socialize.utils.SLog;
import com.umeng.socialize.utils.UmengText;
import com.umeng.socialize.utils.UrlUtil;

import java.util.Map;

public class AuthChecker {
    /**
     * Keyed by platform; a missing key means no handler is present, which checkMedia logs as a
     * missing jar.
     */
    private Map<SHARE_MEDIA, UMSSOHandler> handlers;

    public AuthChecker(Map<SHARE_MEDIA, UMSSOHandler> handlers) {
        this.handlers = handlers;
    }

    public boolean checkAuth(Context context, final SHARE_MEDIA platform) {
        if (!checkContext(context)) {
            return false;
        }

        if (!checkMedia(platform)) {
            return false;
        }

        // Cannot be null here, because checkMedia has just returned false for an absent handler.
        UMSSOHandler ssoHandler = handlers.get(platform);
        if (!ssoHandler.isSupportAuth()) {
            SLog.E(platform.toString() + UmengText.AUTH.NOT_SUPPORT_PLATFROM);
            return false;
        }
        return true;
    }

    public boolean checkAuth(ShareAction action) {
        SHARE_MEDIA platform = action.getPlatform();
        if (platform == null) {
            return false;
        }

        // Only these two platforms have their keys checked before sharing; others go straight to
        // the handler check.
        if (platform == SHARE_MEDIA.SINA || platform == SHARE_MEDIA.QQ) {

            PlatformConfig.Platform pc = PlatformConfig.configs.get(platform);
            if (!pc.isConfigured()) {
                SLog.E(UmengText.CHECK.noKey(platform));
                return false;
            }

        }

        return checkMedia(platform);
    }

    /**
     * 检查Context
     */
    private boolean checkContext(Context context) {
        if (context == null) {
            return false;
        }
        return true;
    }

    /**
     * 检查SHARE_MEDIA
     */
    private boolean checkMedia(SHARE_MEDIA platform) {
        PlatformConfig.Platform pc = PlatformConfig.configs.get(platform);
        UMSSOHandler ssoHandler = handlers.get(platform);
        if (ssoHandler == null) {
            SLog.mutlE(new String[]{UmengText.CHECK.noJar(platform), UrlUtil.ALL_NO_JAR});
            return false;
        }
        return true;
    }
}
