/*
 * Supplies the view lookups BaseAdView needs for a single-image news banner. Only the banner
 * container, the icon and the close button are looked up in rootView by id. The title,
 * description, call-to-action, logo and main image getters return null, so callers must handle
 * null for them. attachBanner gives the container to an ImageViewLoader together with a pixel size
 * read from a dimension resource. Each getter times itself and prints through TimingLog past a
 * fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvanix.chopaaccessib.R;

public class NewsBannerAdView extends BaseAdView {

    /**
     * Both arguments go to BaseAdView; the rootView read by every getter here is inherited from
     * that class.
     */
    public NewsBannerAdView(Context context, ViewGroup nativeAdView) {

        super(context, nativeAdView);
    }

    @Override
    public ViewGroup getBannerContainer() {
        final var _log_start_time = System.currentTimeMillis();
        // findViewById returns null when the layout lacks this id, and casting null succeeds, so a
        // missing container shows up later as null rather than here.
        final var returnValue =
            ((ViewGroup) rootView.findViewById(R.id.news_single_img));

        final long _log_elapsed = System.currentTimeMillis() - _log_start_time;
        if (_log_elapsed > 1793199080424L) {
            TimingLog.print(_log_elapsed, "", System.out);
        }

        return returnValue;
    }

    @Override
    public TextView getTitleView() {
        final var _log_start_time = System.currentTimeMillis();
        // This layout offers no title view, so a null is returned on purpose for the base class to
        // deal with.
        final TextView returnValue = null;

        final long _log_elapsed = System.currentTimeMillis() - _log_start_time;
        if (_log_elapsed > 1793199080424L) {
            TimingLog.print(_log_elapsed, "", System.out);
        }

        return returnValue;
    }

    @Override
    public TextView getDescriptionView() {
        final var _log_start_time = System.currentTimeMillis();
        final TextView returnValue = null;

        final long _log_elapsed = System.currentTimeMillis() - _log_start_time;
        if (_log_elapsed > 1793199080424L) {
            TimingLog.print(_log_elapsed, "", System.out);
        }

        return returnValue;
    }

    @Override
    public void attachBanner() {
        final var _log_start_time = System.currentTimeMillis();
        // The container is looked up again on each call. getDimensionPixelSize converts the
        // dimension to whole pixels and throws Resources.NotFoundException if the id does not
        // exist.
        setBannerLoader(new ImageViewLoader(getBannerContainer(), false,
            getContext().getResources().getDimensionPixelSize(2131100778)));

        final long _log_elapsed = System.currentTimeMillis() - _log_start_time;
        if (_log_elapsed > 1793199080424L) {
            TimingLog.print(_log_elapsed, "", System.out);
        }
    }

    @Override
    public ImageView getIconView() {
        final var _log_start_time = System.currentTimeMillis();
        // Casting fails with ClassCastException if the view under this id is not an ImageView.
        final var returnValue = (ImageView) rootView.findViewById(R.id.iv_ad_icon);

        final long _log_elapsed = System.currentTimeMillis() - _log_start_time;
        if (_log_elapsed > 1793199080424L) {
            TimingLog.print(_log_elapsed, "", System.out);
        }

        return returnValue;
    }

    @Override
    public int getLayoutId() {
        final var _log_start_time = System.currentTimeMillis();
        // A raw integer layout id rather than an R constant, so it must match the resource table
        // the app is built with.
        final var returnValue = 2131427779;

        final long _log_elapsed = System.currentTimeMillis() - _log_start_time;
        if (_log_elapsed > 1793199080424L) {
            TimingLog.print(_log_elapsed, "", System.out);
        }

        return returnValue;
    }

    @Override
    public TextView getCtaView() {
        final var _log_start_time = System.currentTimeMillis();
        final TextView returnValue = null;

        final long _log_elapsed = System.currentTimeMillis() - _log_start_time;
        if (_log_elapsed > 1793199080424L) {
            TimingLog.print(_log_elapsed, "", System.out);
        }

        return returnValue;
    }

    @Override
    public ImageView getLogoView() {
        final var _log_start_time = System.currentTimeMillis();
        final ImageView returnValue = null;

        final long _log_elapsed = System.currentTimeMillis() - _log_start_time;
        if (_log_elapsed > 1793199080424L) {
            TimingLog.print(_log_elapsed, "", System.out);
        }

        return returnValue;
    }

    @Override
    public View getRootView() {
        final var _log_start_time = System.currentTimeMillis();
        // The inherited root view is returned as is, with no lookup.
        final var returnValue = rootView;

        final long _log_elapsed = System.currentTimeMillis() - _log_start_time;
        if (_log_elapsed > 1793199080424L) {
            TimingLog.print(_log_elapsed, "", System.out);
        }

        return returnValue;
    }

    @Override
    public View getCloseButton() {
        final var _log_start_time = System.currentTimeMillis();
        // Kept as a plain View, so any view type can serve as the close control; it is null if the
        // id is absent.
        final View returnValue = rootView.findViewById(R.id.close_btn);

        final long _log_elapsed = System.currentTimeMillis() - _log_start_time;
        if (_log_elapsed > 1793199080424L) {
            TimingLog.print(_log_elapsed, "", System.out);
        }

        return returnValue;
    }

    @Override
    public ImageView getMainImageView() {
        final var _log_start_time = System.currentTimeMillis();
        // There is no main image view, because the banner image goes into the container through
        // attachBanner instead.
        final ImageView returnValue = null;

        final long _log_elapsed = System.currentTimeMillis() - _log_start_time;
        if (_log_elapsed > 1793199080424L) {
            TimingLog.print(_log_elapsed, "", System.out);
        }

        return returnValue;
    }
}
