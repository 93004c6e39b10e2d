/*
 * Ad view for a news card with one image, built on BaseAdView's root view. Only the banner
 * container and the title are looked up by id. The icon, poster, subtitle, body and cover getters
 * return null, so this card supplies none of those views. getRootView and attachBanner both go
 * through getBannerContainer, so the image container acts as the card's root and receives an
 * ImageViewLoader. Every overridden method times itself and logs through PerfLogger only when the
 * elapsed time exceeds a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvanix.chopaaccessib.R;

public class SingleImageNewsCard extends BaseAdView {
    public SingleImageNewsCard(Context context, ViewGroup viewContainer) {
        super(context, viewContainer);
    }

    @Override
    public ImageView getIconView() {
        long methodStart = System.currentTimeMillis();
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1793199080422L) {
            PerfLogger.log(methodDuration, "", System.out);
        }
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long methodStart = System.currentTimeMillis();
        // findViewById returns null if rootView has no such child, and that null is passed on to
        // getRootView and to the ImageViewLoader.
        ViewGroup vg = (ViewGroup) rootView.findViewById(R.id.news_single_img);
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1793199080422L) {
            PerfLogger.log(methodDuration, "", System.out);
        }
        return vg;
    }

    @Override
    public ImageView getPosterView() {
        long methodStart = System.currentTimeMillis();
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1793199080422L) {
            PerfLogger.log(methodDuration, "", System.out);
        }
        return null;
    }

    @Override
    public TextView getTitleView() {
        long methodStart = System.currentTimeMillis();
        // The title is looked up on every call rather than cached, so each call repeats the search
        // of rootView.
        TextView tv = (TextView) rootView.findViewById(R.id.news_title);
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1793199080422L) {
            PerfLogger.log(methodDuration, "", System.out);
        }
        return tv;
    }

    @Override
    public TextView getSubtitleView() {
        long methodStart = System.currentTimeMillis();
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1793199080422L) {
            PerfLogger.log(methodDuration, "", System.out);
        }
        return null;
    }

    @Override
    public TextView getBodyView() {
        long methodStart = System.currentTimeMillis();
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1793199080422L) {
            PerfLogger.log(methodDuration, "", System.out);
        }
        return null;
    }

    @Override
    public int getLayoutId() {
        long methodStart = System.currentTimeMillis();
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1793199080422L) {
            PerfLogger.log(methodDuration, "", System.out);
        }
        // The layout id is a literal, not an R reference.
        return 2131427771;
    }

    @Override
    public View getCoverView() {
        long methodStart = System.currentTimeMillis();
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1793199080422L) {
            PerfLogger.log(methodDuration, "", System.out);
        }
        return null;
    }

    @Override
    public void attachBanner() {
        long methodStart = System.currentTimeMillis();
        // A new ImageViewLoader is created and set on each call, wrapping the banner container
        // looked up at that moment.
        setBannerLoader(new ImageViewLoader(getBannerContainer()));
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1793199080422L) {
            PerfLogger.log(methodDuration, "", System.out);
        }
    }

    @Override
    public View getRootView() {
        long methodStart = System.currentTimeMillis();
        // The root reported here is the banner container, not BaseAdView's rootView field.
        ViewGroup vg = getBannerContainer();
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1793199080422L) {
            PerfLogger.log(methodDuration, "", System.out);
        }
        return vg;
    }
}
