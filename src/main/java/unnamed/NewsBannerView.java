/*
 * Supplies the views an ad layout exposes to BaseAdView: the banner container, title and button
 * are found in rootView by resource id, while close, description, icon, extra and logo views are
 * always null. The button doubles as the action view, and attachBanner hands the banner container
 * to an ImageViewLoader. Each method times itself and reports to TimingLogger only past a fixed
 * threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvanix.chopaaccessib.R;

public class NewsBannerView
        extends BaseAdView {
    /**
     * Passes both arguments straight to BaseAdView; rootView, used by every lookup below, is the
     * field held there.
     */
    public NewsBannerView(Context context, ViewGroup rootView) {
        super(context, rootView);
    }

    @Override
    public ImageView getCloseView() {
        long startTimeNanos = System.currentTimeMillis();
        ImageView imageView = null;
        long endTimeNanos = System.currentTimeMillis();
        long elapsedTime = endTimeNanos - startTimeNanos;
        if (elapsedTime > 1793199080424L) {
            TimingLogger.report(elapsedTime, "", System.out);
        }
        return imageView;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTimeNanos = System.currentTimeMillis();
        // Runs the lookup on every call rather than caching it; the cast throws ClassCastException
        // if the view found is not a ViewGroup, and findViewById yields null when the id is
        // absent.
        ViewGroup viewGroup = (ViewGroup) rootView.findViewById(R.id.news_single_img);
        long endTimeNanos = System.currentTimeMillis();
        long elapsedTime = endTimeNanos - startTimeNanos;
        if (elapsedTime > 1793199080424L) {
            TimingLogger.report(elapsedTime, "", System.out);
        }
        return viewGroup;
    }

    @Override
    public TextView getTitleView() {
        long startTimeNanos = System.currentTimeMillis();
        TextView textView = (TextView) rootView.findViewById(R.id.sceneadsdk_default_ad_title);
        long endTimeNanos = System.currentTimeMillis();
        long elapsedTime = endTimeNanos - startTimeNanos;
        if (elapsedTime > 1793199080424L) {
            TimingLogger.report(elapsedTime, "", System.out);
        }
        return textView;
    }

    @Override
    public TextView getDescriptionView() {
        long startTimeNanos = System.currentTimeMillis();
        // Returns null, so callers of this view must cope with its absence, as with the icon,
        // close, extra and logo views.
        TextView textView = null;
        long endTimeNanos = System.currentTimeMillis();
        long elapsedTime = endTimeNanos - startTimeNanos;
        if (elapsedTime > 1793199080424L) {
            TimingLogger.report(elapsedTime, "", System.out);
        }
        return textView;
    }

    @Override
    public ImageView getIconView() {
        long startTimeNanos = System.currentTimeMillis();
        ImageView imageView = null;
        long endTimeNanos = System.currentTimeMillis();
        long elapsedTime = endTimeNanos - startTimeNanos;
        if (elapsedTime > 1793199080424L) {
            TimingLogger.report(elapsedTime, "", System.out);
        }
        return imageView;
    }

    @Override
    public TextView getButtonView() {
        long startTimeNanos = System.currentTimeMillis();
        TextView textView = (TextView) rootView.findViewById(R.id.default_btn);
        long endTimeNanos = System.currentTimeMillis();
        long elapsedTime = endTimeNanos - startTimeNanos;
        if (elapsedTime > 1793199080424L) {
            TimingLogger.report(elapsedTime, "", System.out);
        }
        return textView;
    }

    @Override
    public View getActionView() {
        long startTimeNanos = System.currentTimeMillis();
        // Delegates to getButtonView, so the action view is that same TextView and is null
        // whenever the button id is absent.
        View view = getButtonView();
        long endTimeNanos = System.currentTimeMillis();
        long elapsedTime = endTimeNanos - startTimeNanos;
        if (elapsedTime > 1793199080424L) {
            TimingLogger.report(elapsedTime, "", System.out);
        }
        return view;
    }

    @Override
    public View getExtraView() {
        long startTimeNanos = System.currentTimeMillis();
        View view = null;
        long endTimeNanos = System.currentTimeMillis();
        long elapsedTime = endTimeNanos - startTimeNanos;
        if (elapsedTime > 1793199080424L) {
            TimingLogger.report(elapsedTime, "", System.out);
        }
        return view;
    }

    @Override
    public ImageView getLogoView() {
        long startTimeNanos = System.currentTimeMillis();
        ImageView imageView = null;
        long endTimeNanos = System.currentTimeMillis();
        long elapsedTime = endTimeNanos - startTimeNanos;
        if (elapsedTime > 1793199080424L) {
            TimingLogger.report(elapsedTime, "", System.out);
        }
        return imageView;
    }

    @Override
    public void attachBanner() {
        long startTimeNanos = System.currentTimeMillis();
        // getBannerContainer runs a fresh lookup here, and the loader is built around whatever it
        // returns, including null.
        setBannerLoader(new ImageViewLoader(getBannerContainer()));
        long endTimeNanos = System.currentTimeMillis();
        long elapsedTime = endTimeNanos - startTimeNanos;
        if (elapsedTime > 1793199080424L) {
            TimingLogger.report(elapsedTime, "", System.out);
        }
    }

    @Override
    public int getLayoutId() {
        long startTimeNanos = System.currentTimeMillis();
        int layoutId = 2131427780;
        long endTimeNanos = System.currentTimeMillis();
        long elapsedTime = endTimeNanos - startTimeNanos;
        if (elapsedTime > 1793199080424L) {
            TimingLogger.report(elapsedTime, "", System.out);
        }
        return layoutId;
    }

}
