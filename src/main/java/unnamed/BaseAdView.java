/*
 * Base for native ad templates that fill an inflated layout from an ad panel. The constructor
 * inflates the layout and sets up the banner loader. setNativeDate then writes the panel's texts
 * and icon, binds the banner, and hands the root and the clickable views to the panel. Each
 * template overrides only the view getters its layout has. Every caller of a getter skips a null,
 * so a missing view is simply left out.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A native ad template: inflates its layout, names its views through the getters that each
 * template overrides, and shows a native ad's data in them.
 */
public abstract class BaseAdView implements AdBannerView {
    public final Context context;
    public final ViewGroup rootView;
    public final ViewGroup container;
    public final ViewGroup hostView;
    public int[] gradientColors;
    public int textColor;
    public AbstractAdPanel<?> nativeDate;
    public BaseImageHolder bannerLoader;
    public boolean visible = true;

    public BaseAdView(Context context, ViewGroup parent) {
        this.context = context;
        // Inflated without being attached to the parent; getLayoutId runs from this constructor,
        // before a subclass's own fields are set, so it must not depend on them.
        this.rootView = (ViewGroup) LayoutInflater.from(context).inflate(getLayoutId(), parent, false);
        // The container and the host view are the same view as the root.
        this.container = rootView;
        this.hostView = rootView;
        // Runs after rootView is set, so an override of getBannerContainer can look its view up in
        // the root.
        attachBanner();
    }

    public abstract int getLayoutId();

    /** Sets up what puts the ad's picture into the banner container; a template may change it. */
    public void attachBanner() {
        setBannerLoader(new ImageViewLoader(getBannerContainer()));
    }

    public void setBannerLoader(BaseImageHolder loader) {
        this.bannerLoader = loader;
    }

    /** Shows a native ad in this template and lets its views take the ad's clicks. */
    public void setNativeDate(AbstractAdPanel<?> adPanel) {
        this.nativeDate = adPanel;
        // A null panel clears the stored panel and leaves the views showing what they had.
        if (adPanel == null) {
            return;
        }
        setText(getTitleView(), adPanel.getTitle5());
        setText(getDescriptionView(), adPanel.getDescription4());
        setText(getCtaView(), adPanel.getButtonText2());
        ImageView icon = getIconView();
        // Loaded only when the template has an icon view and the URL is non-empty; otherwise the
        // icon keeps its old image.
        if (icon != null && !TextUtils.isEmpty(adPanel.getIconUrl())) {
            ImageLoader2.getInstance().load(adPanel.getIconUrl(), icon, ImageLoaderInitializer.getConfig());
        }
        if (bannerLoader != null) {
            bannerLoader.bindItem(adPanel);
        }
        adPanel.showViewsOnce(rootView, getClickableViews());
    }

    /**
     * A null view or text is skipped, and the view keeps whatever text it had before.
     */
    private static void setText(TextView view, String text) {
        if (view != null && text != null) {
            view.setText(text);
        }
    }

    public List<View> getClickableViews() {
        List<View> views = new ArrayList<>();
        // The order is banner, icon, title, description, call to action, then button; a template
        // with only a title view and a call-to-action view gives a list of two.
        collectView(views, getBannerContainer());
        collectView(views, getIconView());
        collectView(views, getTitleView());
        collectView(views, getDescriptionView());
        collectView(views, getCtaView());
        collectView(views, getButtonView());
        return views;
    }

    public void collectView(List<View> views, View view) {
        if (view != null) {
            views.add(view);
        }
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        // GONE rather than INVISIBLE, so the hidden ad takes no space in its parent.
        rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void release() {
        // Detaches the root and drops the panel; the banner loader is kept.
        AdLoadHelper.removeFromParent(rootView);
        nativeDate = null;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public View getAdRootView() {
        return rootView;
    }

    public View getRootView() {
        return rootView;
    }

    @Override
    public View getContainer() {
        return container;
    }

    @Override
    public void setCloseable(boolean closeable) {
        if (closeable) {
            // Uses getCloseButton, which is null unless a template has a close button.
            AdLoadHelper.showView(getCloseButton());
        } else {
            AdLoadHelper.hideView(getCloseButton());
        }
    }

    @Override
    public int getDuration() {
        // Zero unless a template overrides it; the autoplay and mute settings are ignored here.
        return 0;
    }

    @Override
    public void setAutoPlay(boolean autoPlay) {
    }

    @Override
    public void setMuted(boolean muted) {
    }

    /**
     * From here on each getter returns null; a template overrides the ones its layout has.
     */
    @Override
    public ViewGroup getBannerContainer() {
        return null;
    }

    public ViewGroup getShakeContainer() {
        return null;
    }

    @Override
    public TextView getTitleView() {
        return null;
    }

    @Override
    public TextView getDescriptionView() {
        return null;
    }

    @Override
    public TextView getCtaView() {
        return null;
    }

    public TextView getBodyView() {
        return null;
    }

    public TextView getCallToActionView() {
        return null;
    }

    public TextView getDefaultButton() {
        return null;
    }

    public TextView getDescView() {
        return null;
    }

    public TextView getMessageView() {
        return null;
    }

    public TextView getSourceView() {
        return null;
    }

    public TextView getSubtitleView() {
        return null;
    }

    @Override
    public ImageView getIconView() {
        return null;
    }

    @Override
    public ImageView getLogoView() {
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

    public ImageView getMainImageView() {
        return null;
    }

    public ImageView getPosterView() {
        return null;
    }

    public ImageView getTagView() {
        return null;
    }

    @Override
    public View getMediaView() {
        return null;
    }

    public View getActionView() {
        return null;
    }

    public View getAdChoicesView() {
        return null;
    }

    /**
     * The button view is the last of the clickable views that getClickableViews collects.
     */
    public View getButtonView() {
        return null;
    }

    public View getCloseButton() {
        return null;
    }

    public View getCloseView() {
        return null;
    }

    public View getContainerView() {
        return null;
    }

    public View getCoverView() {
        return null;
    }

    public View getExtraView() {
        return null;
    }

    public View getMainView() {
        return null;
    }

    public View getPrivacyView() {
        return null;
    }
}
