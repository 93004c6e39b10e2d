/*
 * Maps BaseAdView's slots onto views of the mv6u layout and looks each one up in rootView on every
 * call; only the logo slot returns null unconditionally. getClickableViews gathers the default
 * button, banner container, icon, title, subtitle, button view, version name and author name into
 * a new list through collectView, in that order. getButtonView delegates to getDefaultButton, so
 * the default button is passed to collectView twice. Every method times itself and logs to
 * TimingLogger only when the elapsed milliseconds exceed a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvanix.chopaaccessib.R;

import java.util.ArrayList;
import java.util.List;

public class DefaultAdView extends BaseAdView {
    /**
     * Adds no lookups of its own; every view is fetched by the getters when they are called.
     */
    public DefaultAdView(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    @Override
    public ViewGroup getBannerContainer() {
        long t1 = System.currentTimeMillis();
        ViewGroup viewGroup = this.rootView.findViewById(R.id.advanced_view_container);
        long t2 = System.currentTimeMillis() - t1;
        // The log call runs only when the elapsed milliseconds exceed this fixed threshold; each
        // method below repeats the check.
        if (t2 > 1793199080427L) {
            TimingLogger.log(t2, "ms)", System.out);
        }
        return viewGroup;
    }

    @Override
    public TextView getSubtitleView() {
        long t1 = System.currentTimeMillis();
        // The subtitle comes from the ad_subtitle view, looked up again on every call.
        TextView textView = rootView.findViewById(R.id.ad_subtitle);
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1793199080427L) {
            TimingLogger.log(t2, "ms)", System.out);
        }
        return textView;
    }

    @Override
    public TextView getTitleView() {
        long t1 = System.currentTimeMillis();
        TextView textView = rootView.findViewById(R.id.sceneadsdk_default_ad_title);
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1793199080427L) {
            TimingLogger.log(t2, "ms)", System.out);
        }
        return textView;
    }

    @Override
    public void attachBanner() {
        long t1 = System.currentTimeMillis();
        // Wraps the advanced_view_container group in a new ImageViewLoader on each call and
        // registers it through setBannerLoader.
        setBannerLoader(new ImageViewLoader(getBannerContainer()));
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1793199080427L) {
            TimingLogger.log(t2, "ms)", System.out);
        }
    }

    @Override
    public ImageView getIconView() {
        long t1 = System.currentTimeMillis();
        ImageView imageView = rootView.findViewById(R.id.ad_icon);
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1793199080427L) {
            TimingLogger.log(t2, "ms)", System.out);
        }
        return imageView;
    }

    @Override
    public int getLayoutId() {
        long t1 = System.currentTimeMillis();
        int layoutId = R.layout.mv6u;
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1793199080427L) {
            TimingLogger.log(t2, "ms)", System.out);
        }
        return layoutId;
    }

    @Override
    public List<View> getClickableViews() {
        long t1 = System.currentTimeMillis();
        // A new list is built on each call, so changing one result does not affect the next.
        List<View> clickableViews = new ArrayList<>();
        // Each getter's result goes straight to collectView, null lookups included; whether nulls
        // or repeats are kept is decided inside collectView.
        collectView(clickableViews, getDefaultButton());
        collectView(clickableViews, getBannerContainer());
        collectView(clickableViews, getIconView());
        collectView(clickableViews, getTitleView());
        collectView(clickableViews, getSubtitleView());
        // getButtonView returns getDefaultButton, so this passes the same view as the first call.
        collectView(clickableViews, getButtonView());
        // The version and author getters are public methods of this class only, not overrides of
        // BaseAdView.
        collectView(clickableViews, getVersionNameView());
        collectView(clickableViews, getAuthorNameView());
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1793199080427L) {
            TimingLogger.log(t2, "ms)", System.out);
        }
        return clickableViews;
    }

    @Override
    public TextView getDefaultButton() {
        long t1 = System.currentTimeMillis();
        TextView button = rootView.findViewById(R.id.default_btn);
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1793199080427L) {
            TimingLogger.log(t2, "ms)", System.out);
        }
        return button;
    }

    @Override
    public ImageView getLogoView() {
        // No logo view exists in this layout; the slot always returns null.
        long t1 = System.currentTimeMillis();
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1793199080427L) {
            TimingLogger.log(t2, "ms)", System.out);
        }
        return null;
    }

    public View getAuthorNameView() {
        long t1 = System.currentTimeMillis();
        // Fetched on each call and used by getClickableViews.
        View view = rootView.findViewById(R.id.sceneadsdk_default_ad_app_author_name);
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1793199080427L) {
            TimingLogger.log(t2, "ms)", System.out);
        }
        return view;
    }

    @Override
    public View getButtonView() {
        long t1 = System.currentTimeMillis();
        // Reuses the default_btn lookup, so the button slot and the default button are one view.
        TextView defaultButton = getDefaultButton();
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1793199080427L) {
            TimingLogger.log(t2, "ms)", System.out);
        }
        return defaultButton;
    }

    @Override
    public ViewGroup getShakeContainer() {
        long t1 = System.currentTimeMillis();
        ViewGroup viewGroup = rootView.findViewById(R.id.fl_shake_group);
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1793199080427L) {
            TimingLogger.log(t2, "ms)", System.out);
        }
        return viewGroup;
    }

    @Override
    public View getCloseButton() {
        long t1 = System.currentTimeMillis();
        // Fetched fresh from rootView on each call; nothing is cached in this class.
        View view = rootView.findViewById(R.id.close_btn);
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1793199080427L) {
            TimingLogger.log(t2, "ms)", System.out);
        }
        return view;
    }

    public View getVersionNameView() {
        long t1 = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.sceneadsdk_app_version_name);
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1793199080427L) {
            TimingLogger.log(t2, "ms)", System.out);
        }
        return view;
    }

    @Override
    public ImageView getAdTagView() {
        long t1 = System.currentTimeMillis();
        ImageView view = rootView.findViewById(R.id.ad_tag);
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1793199080427L) {
            TimingLogger.log(t2, "ms)", System.out);
        }
        return view;
    }
}
