/*
 * Provides one concrete banner layout for the native ad base view, pulsing its title with an
 * endless scale animation. The base constructor runs first and must leave rootView set, because
 * the constructor and most getters look up child views in it by resource id. The getters hand the
 * base class the container, close button, text, icon and tag views to bind ad data into, and
 * getMediaView returns null. Every method wraps its body in the same wall-clock timing check.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvanix.chopaaccessib.R;

public class NativeAdBannerView2 extends BaseAdView2 {

    public final TextView titleView;

    public NativeAdBannerView2(Context context, ViewGroup target) {
        super(context, target);

        titleView = (TextView) rootView.findViewById(R.id.tv_title);

        // Scales between 90% and 105% of full size around the view's own center (pivots 0.5, 0.5
        // relative to self), so the title grows and shrinks in place.
        ScaleAnimation smallToBigAnim = new ScaleAnimation(0.9f, 1.05f, 0.9f, 1.05f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // REVERSE with a repeat count of -1 (infinite) makes it ping-pong: 0.9 to 1.05 over 200
        // ms, then back over 200 ms, a 400 ms pulse cycle.
        smallToBigAnim.setRepeatMode(Animation.REVERSE);
        smallToBigAnim.setRepeatCount(-1);
        smallToBigAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        smallToBigAnim.setDuration(200);
        titleView.setAnimation(smallToBigAnim);
        smallToBigAnim.start();
    }

    @Override
    public ViewGroup getBannerContainer() {
        long methodStartTime = System.currentTimeMillis();
        ViewGroup returnValue = (ViewGroup) rootView.findViewById(R.id.advanced_view_container);
        long methodEndTime = System.currentTimeMillis();
        long methodTime = methodEndTime - methodStartTime;
        // Same pattern in every method here: elapsed milliseconds are logged through PerfLogger
        // only above a fixed threshold, and the return value is never affected.
        if (methodTime > 1793199080415L) {
            PerfLogger.logElapsed(methodTime, "", System.out);
        }
        return returnValue;
    }

    @Override
    public void setNativeDate(AbstractAdPanel<?> nativeAd) {
        long methodStartTime = System.currentTimeMillis();
        super.setNativeDate(nativeAd);
        if (null != nativeAd) {
            titleView.setText(nativeAd.getIconUrl());
        }
        long methodEndTime = System.currentTimeMillis();
        long methodTime = methodEndTime - methodStartTime;
        if (methodTime > 1793199080415L) {
            PerfLogger.logElapsed(methodTime, "", System.out);
        }
    }

    /**
     * Returns the constant 1 regardless of state.
     */
    public int getViewType() {
        long methodStartTime = System.currentTimeMillis();
        int returnValue = 1;
        long methodEndTime = System.currentTimeMillis();
        long methodTime = methodEndTime - methodStartTime;
        if (methodTime > 1793199080415L) {
            PerfLogger.logElapsed(methodTime, "", System.out);
        }
        return returnValue;
    }

    @Override
    public int getLayoutId() {
        long methodStartTime = System.currentTimeMillis();
        int returnValue = 2131427751;
        long methodEndTime = System.currentTimeMillis();
        long methodTime = methodEndTime - methodStartTime;
        if (methodTime > 1793199080415L) {
            PerfLogger.logElapsed(methodTime, "", System.out);
        }
        return returnValue;
    }

    @Override
    public View getCloseButton() {
        long methodStartTime = System.currentTimeMillis();
        View returnValue = rootView.findViewById(R.id.close_btn);
        long methodEndTime = System.currentTimeMillis();
        long methodTime = methodEndTime - methodStartTime;
        if (methodTime > 1793199080415L) {
            PerfLogger.logElapsed(methodTime, "", System.out);
        }
        return returnValue;
    }

    @Override
    public View getMainView() {
        long methodStartTime = System.currentTimeMillis();
        View returnValue = titleView;
        long methodEndTime = System.currentTimeMillis();
        long methodTime = methodEndTime - methodStartTime;
        if (methodTime > 1793199080415L) {
            PerfLogger.logElapsed(methodTime, "", System.out);
        }
        return returnValue;
    }

    @Override
    public TextView getSubtitleView() {
        long methodStartTime = System.currentTimeMillis();
        TextView returnValue = (TextView) rootView.findViewById(R.id.ad_subtitle);
        long methodEndTime = System.currentTimeMillis();
        long methodTime = methodEndTime - methodStartTime;
        if (methodTime > 1793199080415L) {
            PerfLogger.logElapsed(methodTime, "", System.out);
        }
        return returnValue;
    }

    /**
     * Looks up tv_desc in rootView on each call, with the same null result when it is absent.
     */
    public TextView getDetailView() {
        long methodStartTime = System.currentTimeMillis();
        TextView returnValue = (TextView) rootView.findViewById(R.id.tv_desc);
        long methodEndTime = System.currentTimeMillis();
        long methodTime = methodEndTime - methodStartTime;
        if (methodTime > 1793199080415L) {
            PerfLogger.logElapsed(methodTime, "", System.out);
        }
        return returnValue;
    }

    @Override
    public TextView getDefaultButton() {
        long methodStartTime = System.currentTimeMillis();
        TextView returnValue = (TextView) rootView.findViewById(R.id.default_btn);
        long methodEndTime = System.currentTimeMillis();
        long methodTime = methodEndTime - methodStartTime;
        if (methodTime > 1793199080415L) {
            PerfLogger.logElapsed(methodTime, "", System.out);
        }
        return returnValue;
    }

    @Override
    public TextView getAdTitleView() {
        long methodStartTime = System.currentTimeMillis();
        TextView returnValue = (TextView) rootView.findViewById(R.id.sceneadsdk_default_ad_title);
        long methodEndTime = System.currentTimeMillis();
        long methodTime = methodEndTime - methodStartTime;
        if (methodTime > 1793199080415L) {
            PerfLogger.logElapsed(methodTime, "", System.out);
        }
        return returnValue;
    }

    @Override
    public ImageView getAdTagView() {
        long methodStartTime = System.currentTimeMillis();
        ImageView returnValue = (ImageView) rootView.findViewById(R.id.ad_tag);
        long methodEndTime = System.currentTimeMillis();
        long methodTime = methodEndTime - methodStartTime;
        if (methodTime > 1793199080415L) {
            PerfLogger.logElapsed(methodTime, "", System.out);
        }
        return returnValue;
    }

    @Override
    public ImageView getIconView() {
        long methodStartTime = System.currentTimeMillis();
        ImageView returnValue = (ImageView) rootView.findViewById(R.id.ad_icon);
        long methodEndTime = System.currentTimeMillis();
        long methodTime = methodEndTime - methodStartTime;
        if (methodTime > 1793199080415L) {
            PerfLogger.logElapsed(methodTime, "", System.out);
        }
        return returnValue;
    }

    @Override
    public ImageView getMediaView() {
        long methodStartTime = System.currentTimeMillis();
        ImageView returnValue = null;
        long methodEndTime = System.currentTimeMillis();
        long methodTime = methodEndTime - methodStartTime;
        if (methodTime > 1793199080415L) {
            PerfLogger.logElapsed(methodTime, "", System.out);
        }
        return returnValue;
    }
}
