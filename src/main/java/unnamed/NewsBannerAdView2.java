/*
 * Maps a single-image news banner layout onto the BaseAdView getters. The banner container, title
 * and close button are looked up by id under rootView, and rootView itself is returned as the
 * container view. The description, subtitle, icon and image getters return null, so callers must
 * handle null. attachBanner wraps the banner container in an ImageViewLoader and installs it
 * through setBannerLoader. rootView must be non-null before any lookup, or findViewById throws
 * NullPointerException. Each method logs its elapsed time through PerfLogger only above the fixed
 * threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvanix.chopaaccessib.R;

public class NewsBannerAdView2
extends BaseAdView {
    public NewsBannerAdView2(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        // Returns null if the id is absent. It throws ClassCastException if the view found is not
        // a ViewGroup.
        ViewGroup viewGroup = (ViewGroup)this.rootView.findViewById(R.id.news_single_img);
        long end = System.currentTimeMillis();
        if (end - start > 1793199080425L) {
            PerfLogger.log(end - start, "", System.out);
        }
        return viewGroup;
    }

    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        TextView textView = (TextView)this.rootView.findViewById(R.id.news_title);
        long end = System.currentTimeMillis();
        if (end - start > 1793199080425L) {
            PerfLogger.log(end - start, "", System.out);
        }
        return textView;
    }

    @Override
    public TextView getDescriptionView() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1793199080425L) {
            PerfLogger.log(end - start, "", System.out);
        }
        // This layout has no description view.
        return null;
    }

    @Override
    public void attachBanner() {
        long start = System.currentTimeMillis();
        // Each call repeats the container lookup and installs a new ImageViewLoader. If the
        // container id is missing, the loader gets a null container.
        this.setBannerLoader(new ImageViewLoader(this.getBannerContainer(), true, -1));
        long end = System.currentTimeMillis();
        if (end - start > 1793199080425L) {
            PerfLogger.log(end - start, "", System.out);
        }
    }

    @Override
    public int getLayoutId() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1793199080425L) {
            PerfLogger.log(end - start, "", System.out);
        }
        // The layout resource id is written as a literal, not taken from R, so regenerated
        // resource ids would not update it.
        return 2131427782;
    }

    @Override
    public TextView getSubtitleView() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1793199080425L) {
            PerfLogger.log(end - start, "", System.out);
        }
        return null;
    }

    @Override
    public ImageView getIconView() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1793199080425L) {
            PerfLogger.log(end - start, "", System.out);
        }
        return null;
    }

    @Override
    public View getContainerView() {
        long start = System.currentTimeMillis();
        // The whole root view serves as the container, not a child found by id.
        ViewGroup viewGroup = this.rootView;
        long end = System.currentTimeMillis();
        if (end - start > 1793199080425L) {
            PerfLogger.log(end - start, "", System.out);
        }
        return viewGroup;
    }

    @Override
    public View getCloseButton() {
        long start = System.currentTimeMillis();
        // Returned as a plain View, with no cast, so any view type with this id works. It is null
        // if absent.
        View view = this.rootView.findViewById(R.id.close_btn);
        long end = System.currentTimeMillis();
        if (end - start > 1793199080425L) {
            PerfLogger.log(end - start, "", System.out);
        }
        return view;
    }

    @Override
    public ImageView getImageView() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1793199080425L) {
            PerfLogger.log(end - start, "", System.out);
        }
        return null;
    }
}
