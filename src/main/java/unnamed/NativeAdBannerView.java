/*
 * Binds a native ad to the home banner layout. getLayoutId supplies that layout, getContainer
 * returns the inherited container, and getIconView looks up the icon inside it. The banner
 * container, title, description, call-to-action, main image, AdChoices and logo getters return
 * null, and attachBanner does nothing beyond timing, so this style exposes only the icon and the
 * container. Each override runs the same timing check, reporting through TimingLogger only when
 * elapsed milliseconds exceed a fixed large constant.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvanix.chopaaccessib.R;

/**
 * banner样式的广告视图
 */
public class NativeAdBannerView extends BaseAdView {

    /**
     * Context and container go straight to BaseAdView. getIconView and getContainer read the
     * inherited container field rather than anything stored in this class.
     */
    public NativeAdBannerView(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1793199080425L) {
            TimingLogger.report(elapsed, "", System.out);
        }
        // Returns null on every call, so callers get no banner container from this style.
        return null;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1793199080425L) {
            TimingLogger.report(elapsed, "", System.out);
        }
        // The title, description, call-to-action, main image, AdChoices and logo getters below
        // follow this same pattern and return null.
        return null;
    }

    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1793199080425L) {
            TimingLogger.report(elapsed, "", System.out);
        }
        return null;
    }

    @Override
    public void attachBanner() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1793199080425L) {
            TimingLogger.report(elapsed, "", System.out);
        }
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        // findViewById returns null when the container holds no view with R.id.iv_ad_icon, so the
        // icon lookup depends on the container already holding the banner layout.
        ImageView view = container.findViewById(R.id.iv_ad_icon);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1793199080425L) {
            TimingLogger.report(elapsed, "", System.out);
        }
        return view;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1793199080425L) {
            TimingLogger.report(elapsed, "", System.out);
        }
        // The layout must contain R.id.iv_ad_icon for getIconView to find the icon.
        return R.layout.native_banner_home_banner;
    }

    @Override
    public TextView getCtaView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1793199080425L) {
            TimingLogger.report(elapsed, "", System.out);
        }
        return null;
    }

    @Override
    public ImageView getMainImageView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1793199080425L) {
            TimingLogger.report(elapsed, "", System.out);
        }
        return null;
    }

    @Override
    public View getContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup group = container;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1793199080425L) {
            TimingLogger.report(elapsed, "", System.out);
        }
        // Returns the same inherited container that getIconView searches, typed as View.
        return group;
    }

    @Override
    public View getAdChoicesView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1793199080425L) {
            TimingLogger.report(elapsed, "", System.out);
        }
        return null;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1793199080425L) {
            TimingLogger.report(elapsed, "", System.out);
        }
        return null;
    }
}
