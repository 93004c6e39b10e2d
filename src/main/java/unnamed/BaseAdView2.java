/*
 * Base for native ad templates with a countdown. The constructor inflates the layout, caches the
 * description view, sets up the banner loader and then the countdown, in that order. setNativeDate
 * fills the views from an ad panel and hands the root and its clickable views to the panel.
 * setCountdown forwards the seconds to a holder that a template supplies. Getters return null
 * unless a template overrides them, and nulls are skipped.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.a1.p.major.view.INativeAdView;

import java.util.ArrayList;
import java.util.List;

/**
 * A native ad template with a countdown (the interstitial and full-screen styles): inflates its
 * layout, names its views through the getters that each template overrides, and shows a native
 * ad's data in them.
 */
public abstract class BaseAdView2 implements INativeAdView {
    public final Context context;
    public final ViewGroup rootView;
    public final ViewGroup host;
    public final TextView descriptionView;
    public AbstractAdPanel<?> nativeDate;
    public BaseImageHolder bannerLoader;
    public TextViewHolder countdownHolder;

    public BaseAdView2(Context context, ViewGroup parent) {
        this.context = context;
        // Not attached to the parent; getLayoutId runs during construction, before a subclass's
        // fields are set.
        this.rootView = (ViewGroup) LayoutInflater.from(context).inflate(getLayoutId(), parent, false);
        this.host = rootView;
        // Read once here, so setNativeDate uses this view even if getDescriptionView later returns
        // another.
        this.descriptionView = getDescriptionView();
        // Called after rootView is set, so getBannerContainer overrides can find their view in it;
        // setupCountdown runs last.
        clearViews();
        setupCountdown();
    }

    public abstract int getLayoutId();

    /** Sets up what puts the ad's picture into the banner container; a template may change it. */
    public void clearViews() {
        // Assigned directly with the banner container from getBannerContainer, which is null
        // unless a template overrides it.
        bannerLoader = new ImageViewLoader(getBannerContainer());
    }

    /** Sets up the countdown's text; a template with a countdown overrides it. */
    public void setupCountdown() {
    }

    public void setCountdownHolder(TextViewHolder holder) {
        this.countdownHolder = holder;
    }

    /** Shows the seconds left, a negative count once it is over. */
    public void setCountdown(int seconds) {
        // Without a holder set through setCountdownHolder, a countdown does nothing.
        if (countdownHolder != null) {
            countdownHolder.setCountdown(seconds);
        }
    }

    /** Shows a native ad in this template and lets its views take the ad's clicks. */
    public void setNativeDate(AbstractAdPanel<?> adPanel) {
        this.nativeDate = adPanel;
        // A null panel only clears the stored panel; the views keep their content.
        if (adPanel == null) {
            return;
        }
        setText(getTitleView(), adPanel.getTitle5());
        setText(descriptionView, adPanel.getDescription4());
        setText(getCtaView(), adPanel.getButtonText2());
        ImageView icon = getIconView();
        if (icon != null && !TextUtils.isEmpty(adPanel.getIconUrl())) {
            ImageLoader2.getInstance().load(adPanel.getIconUrl(), icon, ImageLoaderInitializer.getConfig());
        }
        if (bannerLoader != null) {
            bannerLoader.bindItem(adPanel);
        }
        List<View> views = new ArrayList<>();
        // The banner container, icon, title and call to action take clicks, in that order; the
        // description view is filled but is not among them.
        for (View view : new View[]{getBannerContainer(), icon, getTitleView(), getCtaView()}) {
            if (view != null) {
                views.add(view);
            }
        }
        adPanel.showViewsOnce(rootView, views);
    }

    private static void setText(TextView view, String text) {
        // A null view or text is skipped, and the view keeps its old text.
        if (view != null && text != null) {
            view.setText(text);
        }
    }

    public View getAdRootView() {
        // The host view and the root are the same view.
        return rootView;
    }

    /**
     * Each getter from here on returns null, which marks a view the template lacks.
     */
    public ViewGroup getBannerContainer() {
        return null;
    }

    public TextView getTitleView() {
        return null;
    }

    public TextView getDescriptionView() {
        return null;
    }

    public TextView getCtaView() {
        return null;
    }

    public TextView getAdTitleView() {
        return null;
    }

    public TextView getCountdownView() {
        return null;
    }

    public TextView getCtaButton() {
        return null;
    }

    public TextView getDefaultButton() {
        return null;
    }

    public TextView getDescView() {
        return null;
    }

    public TextView getHeadlineView() {
        return null;
    }

    public TextView getSkipView() {
        return null;
    }

    public TextView getSubtitleView() {
        return null;
    }

    public ImageView getIconView() {
        return null;
    }

    public ImageView getAdChoicesView() {
        return null;
    }

    public ImageView getAdImageView() {
        return null;
    }

    public ImageView getAdTagView() {
        return null;
    }

    public ImageView getImageView() {
        return null;
    }

    public ImageView getMediaView() {
        return null;
    }

    public View getLogoView() {
        return null;
    }

    public View getAdContainer() {
        return null;
    }

    public View getBadgeView() {
        return null;
    }

    public View getCloseButton() {
        return null;
    }

    public View getCloseView() {
        return null;
    }

    public View getContentView() {
        return null;
    }

    public View getMainView() {
        return null;
    }

    public View getSummaryView() {
        return null;
    }
}
