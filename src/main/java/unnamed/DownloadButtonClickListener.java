/*
 * Handles clicks on the reward activity's download button. It reports the click to the cached ad's
 * listener, launches the advertised package when its name is set and the package is installed, and
 * passes the view to the SensorsData autotrack helper.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.xyz.body.ad.internal.RewardAdStyle2Activity;

/**
 * The action button of the house reward video: the ad's listener hears the click, and the advertised app opens
 * when it is installed.
 */
public final class DownloadButtonClickListener implements View.OnClickListener {

    private final RewardAdStyle2Activity activity;

    public DownloadButtonClickListener(RewardAdStyle2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        CachedAd ad = activity.getCachedAd();
        if (ad != null && ad.listener != null) {
            ad.listener.onAdClicked();
        }
        NativeAdData data = activity.getAdData();
        // If the package is missing or has no launch intent, nothing opens, but the click has
        // still been reported.
        if (data != null && !TextUtils.isEmpty(data.appPackageName) && AdSdkManager.isPackageInstalled(data.appPackageName)) {
            Intent launch = activity.getPackageManager().getLaunchIntentForPackage(data.appPackageName);
            if (launch != null) {
                activity.startActivity(launch);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
