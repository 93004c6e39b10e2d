// Stand-in for the Umeng Share SDK's com.umeng.socialize.net.analytics.SocialAnalytics: the share and sign-in statistics: it records nothing.
package com.umeng.socialize.net.analytics;

import android.content.Context;
import com.umeng.socialize.bean.SHARE_MEDIA;
import java.util.Map;

public final class SocialAnalytics {
    public static void authendt(Context context, SHARE_MEDIA platform, String result, boolean isLogin, String message, String appId, Map<String, String> data) {
    }

    public static void shareend(Context context, SHARE_MEDIA platform, String result, String message, String targetUrl) {
    }
}
