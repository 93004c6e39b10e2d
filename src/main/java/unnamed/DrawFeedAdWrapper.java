/*
 * Adapts a TTNativeAd to the getters of AbstractAdPanel. The title, description, icon, button
 * text, images and view all come from the ad, and the list of image URLs is built once and kept in
 * labels. bindViews registers the container and the click views with the ad. Any click then leads
 * to scheduleShow, and a show leads to resetState.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.a1.p.adcore.ad.loader.AdLoader;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;

import java.util.ArrayList;
import java.util.List;

/** A Pangle self-rendered (native or draw feed) ad as the app's templates draw it; its clicks and showing reach the presenter. */
public class DrawFeedAdWrapper extends AbstractAdPanel<TTNativeAd> {
    public final AdLoader loader;

    public DrawFeedAdWrapper(TTNativeAd ad, AdListener2 listener, AdLoader loader) {
        super(ad, listener);
        this.loader = loader;
    }

    @Override
    public int getAdType() {
        return 0;
    }

    @Override
    public String getTitle5() {
        return data.getTitle();
    }

    @Override
    public String getDescription4() {
        return data.getDescription();
    }

    @Override
    public String getIconUrl() {
        return data.getIcon().getImageUrl();
    }

    @Override
    public String getButtonText2() {
        return data.getButtonText();
    }

    @Override
    public String getImageUrl2() {
        List<String> urls = getImageUrls();
        // Only the first image is used, and an ad with no images gives null.
        return urls.isEmpty() ? null : urls.get(0);
    }

    @Override
    public List<String> getImageUrls() {
        // The list is built on the first call and reused afterwards, so later changes to the ad's
        // image list are not seen.
        if (labels == null) {
            labels = new ArrayList<>();
            for (TTImage image : data.getImageList()) {
                labels.add(image.getImageUrl());
            }
        }
        return labels;
    }

    @Override
    public View getAdView2() {
        return data.getAdView();
    }

    @Override
    public void refresh() {
    }

    @Override
    public boolean isClickable() {
        // Only interaction type 4 counts as clickable; any other type gives false.
        return data.getInteractionType() == 4;
    }

    @Override
    public void bindViews(ViewGroup container, List<View> clickViews) {
        // The creative-view list is a fresh empty list; clicks reach scheduleShow through either
        // click callback.
        data.registerViewForInteraction(container, null, new ArrayList<>(), clickViews, null, new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ad) {
                scheduleShow();
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ad) {
                scheduleShow();
            }

            @Override
            public void onAdShow(TTNativeAd ad) {
                resetState();
            }
        });
    }
}
