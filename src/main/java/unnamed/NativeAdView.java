/*
 * Binds an ad layout to a container view. The root view and the banner container are both the
 * container given to the constructor. The icon and close button are looked up in it by id, while
 * the title, description, call-to-action, image and media getters return null. Each method
 * measures its own body with System.currentTimeMillis and calls TimingLogger only when the elapsed
 * time exceeds a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvanix.chopaaccessib.R;

public class NativeAdView extends BaseAdView {

    public NativeAdView(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public int getLayoutId() {
        // Start of the timing pattern repeated in every method: read the clock, do the work, read
        // it again, and log the difference through TimingLogger only above the threshold.
        long start = System.currentTimeMillis();

        // A raw resource id literal rather than an R reference, so it holds only while the
        // generated resource ids stay unchanged.
        int layoutId = 2131427781;
        long end = System.currentTimeMillis();
        long diff = end - start;
        if (diff>1793199080425L) TimingLogger.log(diff, "ms)", System.out);
        return layoutId;
    }

    @Override
    public View getRootView() {
        long start = System.currentTimeMillis();

        // The container from the constructor serves as the root view, with no lookup.
        ViewGroup group = container;
        long end = System.currentTimeMillis();
        long diff = end - start;
        if (diff>1793199080425L) TimingLogger.log(diff, "ms)", System.out);
        return group;
    }

    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();



        long end = System.currentTimeMillis();
        long diff = end - start;
        if (diff>1793199080425L) TimingLogger.log(diff, "ms)", System.out);
        // No title view is provided, so callers get null and must handle it.
        return null;
    }

    @Override
    public TextView getDescriptionView() {
        long start = System.currentTimeMillis();



        long end = System.currentTimeMillis();
        long diff = end - start;
        if (diff>1793199080425L) TimingLogger.log(diff, "ms)", System.out);
        // Null here too, so there is no description view.
        return null;
    }

    @Override
    public TextView getCallToActionView() {
        long start = System.currentTimeMillis();



        long end = System.currentTimeMillis();
        long diff = end - start;
        if (diff>1793199080425L) TimingLogger.log(diff, "ms)", System.out);
        // Null, so there is no call-to-action view.
        return null;
    }

    @Override
    public ImageView getAdImageView() {
        long start = System.currentTimeMillis();



        long end = System.currentTimeMillis();
        long diff = end - start;
        if (diff>1793199080425L) TimingLogger.log(diff, "ms)", System.out);
        // Null, so there is no ad image view.
        return null;
    }

    @Override
    public ImageView getIconView() {
        long start = System.currentTimeMillis();

        // findViewById returns null if the container has no view with this id, and the cast throws
        // if that view is not an ImageView.
        ImageView iconView = (ImageView) container.findViewById(R.id.iv_ad_icon);
        long end = System.currentTimeMillis();
        long diff = end - start;
        if (diff>1793199080425L) TimingLogger.log(diff, "ms)", System.out);
        return iconView;
    }

    @Override
    public View getCloseButton() {
        long start = System.currentTimeMillis();

        // Null when the container has no view with this id.
        View closeButton = container.findViewById(R.id.close_btn);
        long end = System.currentTimeMillis();
        long diff = end - start;
        if (diff>1793199080425L) TimingLogger.log(diff, "ms)", System.out);
        return closeButton;
    }

    @Override
    public ImageView getMediaView() {
        long start = System.currentTimeMillis();



        long end = System.currentTimeMillis();
        long diff = end - start;
        if (diff>1793199080425L) TimingLogger.log(diff, "ms)", System.out);
        // Null, so there is no media view.
        return null;
    }

    @Override
    public void attachBanner() {
        long start = System.currentTimeMillis();



        long end = System.currentTimeMillis();
        long diff = end - start;
        // Apart from timing, attachBanner does nothing.
        if (diff>1793199080425L) TimingLogger.log(diff, "ms)", System.out);
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();

        // The same container that getRootView returns.
        ViewGroup group = container;
        long end = System.currentTimeMillis();
        long diff = end - start;
        if (diff>1793199080425L) TimingLogger.log(diff, "ms)", System.out);
        return group;
    }
}
