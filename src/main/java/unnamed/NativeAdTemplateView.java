/*
 * Maps each part of a native ad template to a view looked up by resource id under rootView, and
 * supplies the layout id of the template. The base class reads these parts through the overridden
 * getters: banner container, title, description, image, call-to-action, ad container, close button
 * and ad tag. getCountdownView and getLayoutType are extra public getters. Each getter runs
 * findViewById on every call and keeps no cache. A missing id gives null, and a view of the wrong
 * type makes the cast throw ClassCastException. Each getter times itself and logs only when the
 * elapsed time exceeds a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.media.R;

public class NativeAdTemplateView extends BaseAdView2 {
    public NativeAdTemplateView(Context context, ViewGroup rootView) {
        super(context, rootView);
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        // The banner slot must be a ViewGroup in the layout, or the cast throws.
        ViewGroup viewGroup = (ViewGroup) this.rootView.findViewById(2131230845);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1793199080417L) {
            PerfLogger.logElapsed(currentTimeMillis2, "", System.out);
        }
        return viewGroup;
    }

    @Override
    public TextView getDescriptionView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView textView = (TextView) this.rootView.findViewById(2131230960);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1793199080417L) {
            PerfLogger.logElapsed(currentTimeMillis2, "", System.out);
        }
        return textView;
    }

    @Override
    public TextView getTitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The title id comes from the androidx.media R class, not from the app's own resources, so
        // the layout must use that id.
        TextView textView = (TextView) this.rootView.findViewById(R.id.title);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1793199080417L) {
            PerfLogger.logElapsed(currentTimeMillis2, "", System.out);
        }
        return textView;
    }

    @Override
    public ImageView getImageView() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView imageView = (ImageView) this.rootView.findViewById(2131231918);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1793199080417L) {
            PerfLogger.logElapsed(currentTimeMillis2, "", System.out);
        }
        return imageView;
    }

    @Override
    public int getLayoutId() {
        // The timing here measures nothing between its two reads; the method only returns a
        // constant layout id.
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1793199080417L) {
            PerfLogger.logElapsed(currentTimeMillis2, "", System.out);
        }
        // Returned as a raw resource id, so it must match the compiled layout resource.
        return 2131427757;
    }

    @Override
    public TextView getCtaButton() {
        long currentTimeMillis = System.currentTimeMillis();
        // Uses the same id as getAdContainer, so the call-to-action view also serves as the ad
        // container.
        TextView textView = (TextView) this.rootView.findViewById(2131230866);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1793199080417L) {
            PerfLogger.logElapsed(currentTimeMillis2, "", System.out);
        }
        return textView;
    }

    @Override
    public ImageView getLogoView() {
        // This template has no logo slot, so the getter always returns null and callers must
        // handle null.
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1793199080417L) {
            PerfLogger.logElapsed(currentTimeMillis2, "", System.out);
        }
        return null;
    }

    /**
     * Always returns 1, whatever layout is inflated.
     */
    public int getLayoutType() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1793199080417L) {
            PerfLogger.logElapsed(currentTimeMillis2, "", System.out);
        }
        return 1;
    }

    @Override
    public View getAdContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns the same view as getCtaButton, typed as a View.
        View findViewById = this.rootView.findViewById(2131230866);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1793199080417L) {
            PerfLogger.logElapsed(currentTimeMillis2, "", System.out);
        }
        return findViewById;
    }

    public TextView getCountdownView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The countdown must be a TextView, or the cast throws.
        TextView textView = (TextView) this.rootView.findViewById(2131232016);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1793199080417L) {
            PerfLogger.logElapsed(currentTimeMillis2, "", System.out);
        }
        return textView;
    }

    @Override
    public View getCloseButton() {
        long currentTimeMillis = System.currentTimeMillis();
        // The close button is looked up as a plain View, so any view type with this id works.
        View findViewById = this.rootView
                .findViewById(com.talvanix.chopaaccessib.R.id.naive_interction_ad_close_btn);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1793199080417L) {
            PerfLogger.logElapsed(currentTimeMillis2, "", System.out);
        }
        return findViewById;
    }

    @Override
    public ImageView getAdTagView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The ad tag must be an ImageView in the layout, or the cast throws.
        ImageView imageView = (ImageView) this.rootView
                .findViewById(com.talvanix.chopaaccessib.R.id.native_interction_ad_tag);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1793199080417L) {
            PerfLogger.logElapsed(currentTimeMillis2, "", System.out);
        }
        return imageView;
    }
}
