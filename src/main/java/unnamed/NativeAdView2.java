/*
 * Supplies the concrete views of one native ad layout to BaseAdView: each getter searches the
 * inherited rootView by id on every call, with no caching. setNativeDate lets the base class
 * handle the item first, then loads the first image URL into the icon view. Every method times
 * itself with System.currentTimeMillis and passes the elapsed milliseconds to PerfLogger only when
 * they exceed a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.media.R;

import java.util.List;

public class NativeAdView2 extends BaseAdView {
    /**
     * Passes both arguments straight to BaseAdView; rootView, read by every getter below, is
     * inherited rather than set here.
     */
    public NativeAdView2(Context context, ViewGroup adPanelContainer) {
        super(context, adPanelContainer);
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // findViewById returns null if the layout lacks this id, and the caller receives that null
        // unchanged.
        ViewGroup container = rootView.findViewById(com.talvanix.chopaaccessib.R.id.native_interction_ad_panel_container);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1793199080418L) {
            PerfLogger.report(duration, "", System.out);
        }
        return container;
    }

    @Override
    public void setNativeDate(AbstractAdPanel<?> adPanelItem) {
        long startTime = System.currentTimeMillis();
        // The base class runs first, so its handling of the item is complete before the icon image
        // is set here.
        super.setNativeDate(adPanelItem);

        ImageView iconView = getIconView();
        // getIconView searches rootView again; the icon load is skipped entirely when the layout
        // has no icon view.
        if (iconView != null) {
            long iconStartTime = System.currentTimeMillis();
            List<String> imageUrls = adPanelItem.getImageUrls();
            // Only the first URL is used: a list of "a" and "b" loads "a" into the icon, while a
            // null or empty list leaves the icon untouched.
            if (imageUrls != null && !imageUrls.isEmpty()) {
                // The ImageLoader2 singleton performs the load with the shared config from
                // ImageLoaderInitializer.
                ImageLoader2.getInstance().load(imageUrls.get(0), iconView, ImageLoaderInitializer.getConfig());
            }
            long iconDuration = System.currentTimeMillis() - iconStartTime;
            // The icon step is timed on its own, with a threshold of 1793199080410 ms, just below
            // the method's 1793199080418 ms.
            if (iconDuration > 1793199080410L) {
                PerfLogger.report(iconDuration, "", System.out);
            }
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1793199080418L) {
            PerfLogger.report(duration, "", System.out);
        }
    }

    @Override
    public TextView getBodyView() {
        long startTime = System.currentTimeMillis();
        TextView bodyView = rootView.findViewById(com.talvanix.chopaaccessib.R.id.native_interction_ad_panel_body);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1793199080418L) {
            PerfLogger.report(duration, "", System.out);
        }
        return bodyView;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        // Unlike the other lookups, this id comes from the imported androidx.media R class instead
        // of the app's R.
        TextView titleView = rootView.findViewById(R.id.title);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1793199080418L) {
            PerfLogger.report(duration, "", System.out);
        }
        return titleView;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        ImageView imageView = rootView.findViewById(com.talvanix.chopaaccessib.R.id.native_interction_ad_panel_image);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1793199080418L) {
            PerfLogger.report(duration, "", System.out);
        }
        return imageView;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1793199080418L) {
            PerfLogger.report(duration, "", System.out);
        }
        // Returns a fixed layout resource id; no work happens between the two time readings around
        // it.
        return 2131427758;
    }

    @Override
    public TextView getButtonView() {
        long startTime = System.currentTimeMillis();
        TextView buttonView = rootView.findViewById(com.talvanix.chopaaccessib.R.id.native_interction_ad_panel_button);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1793199080418L) {
            PerfLogger.report(duration, "", System.out);
        }
        return buttonView;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        ImageView iconView = rootView.findViewById(com.talvanix.chopaaccessib.R.id.native_interction_ad_panel_icon);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1793199080418L) {
            PerfLogger.report(duration, "", System.out);
        }
        return iconView;
    }

    public int getViewType() {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1793199080418L) {
            PerfLogger.report(duration, "", System.out);
        }
        return 1;
    }

    @Override
    public View getMediaView() {
        long startTime = System.currentTimeMillis();
        View mediaView = rootView.findViewById(com.talvanix.chopaaccessib.R.id.native_interction_ad_panel_button);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1793199080418L) {
            PerfLogger.report(duration, "", System.out);
        }
        return mediaView;
    }

    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        TextView descriptionView = rootView.findViewById(com.talvanix.chopaaccessib.R.id.ad_panel_description);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1793199080418L) {
            PerfLogger.report(duration, "", System.out);
        }
        return descriptionView;
    }

    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        View closeButton = rootView.findViewById(com.talvanix.chopaaccessib.R.id.naive_interction_ad_close_btn);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1793199080418L) {
            PerfLogger.report(duration, "", System.out);
        }
        return closeButton;
    }

    @Override
    public ImageView getAdTagView() {
        long startTime = System.currentTimeMillis();
        ImageView adTagView = rootView.findViewById(com.talvanix.chopaaccessib.R.id.native_interction_ad_tag);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1793199080418L) {
            PerfLogger.report(duration, "", System.out);
        }
        return adTagView;
    }
}
