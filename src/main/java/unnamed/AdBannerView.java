/*
 * Extends INativeAdView with accessors for a banner's container, title, description,
 * call-to-action, icon, logo, media and root views, and setters for autoplay and muting.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.a1.p.major.view.INativeAdView;

public interface AdBannerView extends INativeAdView {

    ViewGroup getBannerContainer();

    TextView getTitleView();

    TextView getDescriptionView();

    View getContainer();

    @Deprecated
    void setCloseable(boolean closeable);

    int getDuration();

    void setAutoPlay(boolean autoPlay);

    TextView getCtaView();

    ImageView getIconView();

    void setMuted(boolean muted);

    View getAdRootView();

    View getMediaView();

    ImageView getLogoView();

    /**
     * Accepts a panel of any type parameter, so one banner view can be bound to differently typed
     * panels.
     */
    void setNativeDate(AbstractAdPanel<?> adPanel);
}
