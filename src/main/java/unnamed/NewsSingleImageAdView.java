/*
 * Binds a single-image news ad layout to the BaseAdView slots. getLayoutId supplies the layout,
 * and the banner image container, title and ad tag views are found in rootView by id. The
 * description, source, close and extra slots return null because this layout does not provide
 * them. attachBanner wraps the banner container in an ImageViewLoader and installs it as the
 * banner loader. Every method times itself and logs through TimingLogger only past a fixed
 * threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvanix.chopaaccessib.R;

public class NewsSingleImageAdView extends BaseAdView {
    public NewsSingleImageAdView(Context context, ViewGroup container) {
        super(context, container);
    }

    /**
     * findViewById returns null if rootView lacks news_single_img, and the ViewGroup cast passes
     * that null through unchanged.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        ViewGroup result = (ViewGroup) rootView.findViewById(R.id.news_single_img);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080426L)
            TimingLogger.log(elapsed, "", System.out);
        return result;
    }

    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        TextView result = rootView.findViewById(R.id.news_title);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080426L)
            TimingLogger.log(elapsed, "", System.out);
        return result;
    }

    /**
     * Returns null because this layout has no description view, so callers must handle a null
     * result.
     */
    @Override
    public TextView getDescView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080426L)
            TimingLogger.log(elapsed, "", System.out);
        return null;
    }

    /**
     * Relies on getBannerContainer, so rootView must already hold the layout, or the loader
     * receives a null container.
     */
    @Override
    public void attachBanner() {
        long start = System.currentTimeMillis();
        setBannerLoader(new ImageViewLoader(getBannerContainer()));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080426L)
            TimingLogger.log(elapsed, "", System.out);
    }

    /**
     * Resource id of the layout in which the other getters look up their views by id.
     */
    @Override
    public int getLayoutId() {
        long start = System.currentTimeMillis();
        int result = R.layout.mv2q;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080426L)
            TimingLogger.log(elapsed, "", System.out);
        return result;
    }

    @Override
    public TextView getSourceView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080426L)
            TimingLogger.log(elapsed, "", System.out);
        return null;
    }


    /**
     * Returns null because this layout offers no close button.
     */
    @Override
    public ImageView getCloseView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080426L)
            TimingLogger.log(elapsed, "", System.out);
        return null;
    }

    /**
     * The whole root view serves as the container, not a child looked up by id.
     */
    @Override
    public View getContainer() {
        long start = System.currentTimeMillis();
        ViewGroup result = rootView;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080426L)
            TimingLogger.log(elapsed, "", System.out);
        return result;
    }

    @Override
    public View getExtraView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080426L)
            TimingLogger.log(elapsed, "", System.out);
        return null;
    }

    @Override
    public ImageView getAdTagView() {
        long start = System.currentTimeMillis();
        ImageView result = rootView.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080426L)
            TimingLogger.log(elapsed, "", System.out);
        return result;
    }


}
