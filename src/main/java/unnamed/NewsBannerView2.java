/*
 * A BaseAdView for a single-image news banner. It supplies a layout resource id and finds the
 * banner container inside hostView by R.id.news_single_img. attachBanner installs an
 * ImageViewLoader on that container, with a pixel size read from a dimension resource. The cover,
 * title, description, subtitle, close and logo getters all return null here. getContainerView
 * returns hostView itself.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvanix.chopaaccessib.R;

public class NewsBannerView2 extends BaseAdView {


    public NewsBannerView2(Context context, ViewGroup hostContainer) {
        super(context, hostContainer);
    }

    @Override
    public int getLayoutId() {
        long start = System.currentTimeMillis();
        long spend = System.currentTimeMillis() - start;
        if (spend > 1793199080426L) {
            TimingLogger.log(spend, "", System.out);
        }
        // Returned as a raw resource id rather than through an R constant.
        return 2131427785;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        // The lookup runs on every call. It yields null if the inflated layout lacks this id.
        ViewGroup container = hostView.findViewById(R.id.news_single_img);
        long spend = System.currentTimeMillis() - start;
        if (spend > 1793199080426L) {
            TimingLogger.log(spend, "", System.out);
        }
        return container;
    }

    /**
     * No cover image view is provided by this layout.
     */
    @Override
    public ImageView getCoverView() {
        long start = System.currentTimeMillis();
        long spend = System.currentTimeMillis() - start;
        if (spend > 1793199080426L) {
            TimingLogger.log(spend, "", System.out);
        }
        return null;
    }

    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        long spend = System.currentTimeMillis() - start;
        if (spend > 1793199080426L) {
            TimingLogger.log(spend, "", System.out);
        }
        return null;
    }

    @Override
    public TextView getDescriptionView() {
        long start = System.currentTimeMillis();
        long spend = System.currentTimeMillis() - start;
        if (spend > 1793199080426L) {
            TimingLogger.log(spend, "", System.out);
        }
        return null;
    }

    @Override
    public void attachBanner() {
        long start = System.currentTimeMillis();
        // Each call builds a new loader around a fresh container lookup. getDimensionPixelSize
        // converts the dimension to whole pixels for the current display density.
        setBannerLoader(new ImageViewLoader(getBannerContainer()
                , false
                , hostView.getResources().getDimensionPixelSize(2131100778)));
        long spend = System.currentTimeMillis() - start;
        if (spend > 1793199080426L) {
            TimingLogger.log(spend, "", System.out);
        }
    }

    @Override
    public TextView getSubtitleView() {
        long start = System.currentTimeMillis();
        long spend = System.currentTimeMillis() - start;
        if (spend > 1793199080426L) {
            TimingLogger.log(spend, "", System.out);
        }
        return null;
    }

    @Override
    public View getContainerView() {
        long start = System.currentTimeMillis();
        // The whole host view serves as the ad's container view.
        ViewGroup container = hostView;
        long spend = System.currentTimeMillis() - start;
        if (spend > 1793199080426L) {
            TimingLogger.log(spend, "", System.out);
        }
        return container;
    }

    /**
     * No close view is exposed, so this banner supplies none to the base class.
     */
    @Override
    public View getCloseView() {
        long start = System.currentTimeMillis();
        long spend = System.currentTimeMillis() - start;
        if (spend > 1793199080426L) {
            TimingLogger.log(spend, "", System.out);
        }
        return null;
    }

    @Override
    public ImageView getLogoView() {
        long start = System.currentTimeMillis();
        long spend = System.currentTimeMillis() - start;
        if (spend > 1793199080426L) {
            TimingLogger.log(spend, "", System.out);
        }
        return null;
    }

}
