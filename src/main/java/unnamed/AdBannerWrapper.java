/*
 * Passes every AdBannerView call unchanged to the wrapped view and returns its results as they
 * are, so on its own it behaves exactly like that view. Because the class is not final, a subclass
 * can override single calls and leave the rest passed through.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/** A GDT ad's template: the views of the template that the app chose, through which the ad is bound. */
public class AdBannerWrapper implements AdBannerView {
    /**
     * Set once in the constructor and never checked for null; if it is null, every call throws
     * NullPointerException.
     */
    public final AdBannerView view;

    public AdBannerWrapper(AdBannerView view) {
        this.view = view;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return view.getBannerContainer();
    }

    @Override
    public TextView getTitleView() {
        return view.getTitleView();
    }

    @Override
    public TextView getDescriptionView() {
        return view.getDescriptionView();
    }

    @Override
    public View getContainer() {
        return view.getContainer();
    }

    @Override
    public void setCloseable(boolean closeable) {
        view.setCloseable(closeable);
    }

    @Override
    public int getDuration() {
        return view.getDuration();
    }

    @Override
    public void setAutoPlay(boolean autoPlay) {
        view.setAutoPlay(autoPlay);
    }

    @Override
    public TextView getCtaView() {
        return view.getCtaView();
    }

    @Override
    public ImageView getIconView() {
        return view.getIconView();
    }

    @Override
    public void setMuted(boolean muted) {
        view.setMuted(muted);
    }

    @Override
    public View getAdRootView() {
        return view.getAdRootView();
    }

    @Override
    public View getMediaView() {
        return view.getMediaView();
    }

    @Override
    public ImageView getLogoView() {
        return view.getLogoView();
    }

    /**
     * The panel is passed on as it is, with its type parameter left open.
     */
    @Override
    public void setNativeDate(AbstractAdPanel<?> adPanel) {
        view.setNativeDate(adPanel);
    }
}
