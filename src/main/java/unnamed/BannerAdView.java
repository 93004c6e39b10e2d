/*
 * Maps the parts of a banner ad onto views inside the root view given to the constructor, finding
 * each one by resource id in the inherited rootView. Title, subtitle, ad tag, shake container and
 * banner container are found that way, while body, close button, icon and media view have no
 * counterpart here and come back as null. attachBanner wires an ImageViewLoader onto the banner
 * container. Each method wraps its work in the same timing check, logging through TimingLogger
 * only when the elapsed time exceeds a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvanix.chopaaccessib.R;

public class BannerAdView extends BaseAdView {

    public BannerAdView(Context context, ViewGroup rootView) {
        super(context, rootView);
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        // findViewById returns null when the layout has no view with this id, so callers and
        // attachBanner may receive null.
        ViewGroup res = rootView.findViewById(R.id.advanced_view_container);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080423L) {
            TimingLogger.logElapsed(elapsed, "", System.out);
        }
        return res;
    }

    @Override
    public TextView getBodyView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080423L) {
            TimingLogger.logElapsed(elapsed, "", System.out);
        }
        // This banner offers no body text view, so callers must cope with null.
        return null;
    }

    @Override
    public TextView getSubtitleView() {
        long start = System.currentTimeMillis();
        TextView res = rootView.findViewById(R.id.ad_subtitle);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080423L) {
            TimingLogger.logElapsed(elapsed, "", System.out);
        }
        return res;
    }

    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        TextView res = rootView.findViewById(R.id.sceneadsdk_default_ad_title);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080423L) {
            TimingLogger.logElapsed(elapsed, "", System.out);
        }
        return res;
    }

    @Override
    public ImageView getCloseButton() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080423L) {
            TimingLogger.logElapsed(elapsed, "", System.out);
        }
        return null;
    }

    @Override
    public ImageView getIconView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080423L) {
            TimingLogger.logElapsed(elapsed, "", System.out);
        }
        return null;
    }

    @Override
    public View getMediaView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080423L) {
            TimingLogger.logElapsed(elapsed, "", System.out);
        }
        // Like the icon and close button, no media view is provided here, and null marks its
        // absence.
        return null;
    }

    // ---------------- 渲染逻辑 ----------------
    @Override
    public void attachBanner() {
        long start = System.currentTimeMillis();
        // Looks the container up again through getBannerContainer, so the loader wraps whatever
        // that lookup returns, including null if the id is missing.
        setBannerLoader(new ImageViewLoader(getBannerContainer()));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080423L) {
            TimingLogger.logElapsed(elapsed, "", System.out);
        }
    }

    @Override
    public int getLayoutId() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080423L) {
            TimingLogger.logElapsed(elapsed, "", System.out);
        }
        // 布局资源 id
        return 2131427775;
    }
    @Override
    public ImageView getAdTagView() {
        long start = System.currentTimeMillis();
        ImageView res = rootView.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080423L) {
            TimingLogger.logElapsed(elapsed, "", System.out);
        }
        return res;
    }
    @Override
    public View getRootView() {
        long start = System.currentTimeMillis();
        // Returns the root itself rather than a child found by id.
        ViewGroup res = rootView;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080423L) {
            TimingLogger.logElapsed(elapsed, "", System.out);
        }
        return res;
    }

    @Override
    public ViewGroup getShakeContainer() {
        long start = System.currentTimeMillis();
        // Looked up by id like the other children, and null when the layout lacks it.
        ViewGroup res = rootView.findViewById(R.id.fl_shake_group);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080423L) {
            TimingLogger.logElapsed(elapsed, "", System.out);
        }
        return res;
    }
}
