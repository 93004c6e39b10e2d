/*
 * Wraps one GDT self-rendered native ad (NativeUnifiedADData) behind the shared AbstractAdPanel
 * interface that the app's templates read from. Title, description, icon and image come straight
 * from the ad data, while button text and ad view are always null and refresh does nothing.
 * Source, slot, scene and the optional video option are fixed when the holder is built. Exposure
 * and clicks are only reported once bindViews has bound the ad to the template's container,
 * through a NativeAdEventAdapter that points back at this holder.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.NativeUnifiedADData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A GDT self-rendered ad as the app's templates draw it: its texts and picture; the views that it binds report its showing and clicks. */
public class AdDataHolder extends AbstractAdPanel<NativeUnifiedADData> {
    /**
     * Null when the holder comes from the five-argument constructor.
     */
    public final VideoOption videoOption;
    public final String adSource;
    public final String adSlotId;
    public final String adScene;

    public AdDataHolder(NativeUnifiedADData data, String adSlotId, String adSource, String adScene, AdListener2 listener) {
        this(data, null, adSlotId, adSource, adScene, listener);
    }

    public AdDataHolder(NativeUnifiedADData data, VideoOption videoOption, String adSlotId, String adSource, String adScene, AdListener2 listener) {
        super(data, listener);
        this.videoOption = videoOption;
        this.adSource = adSource;
        this.adSlotId = adSlotId;
        this.adScene = adScene;
    }

    @Override
    public int getAdType() {
        // Always 0 for this kind of ad, whatever the data holds.
        return 0;
    }

    @Override
    public String getTitle5() {
        return data.getTitle();
    }

    @Override
    public String getDescription4() {
        return data.getDesc();
    }

    @Override
    public String getIconUrl() {
        return data.getIconUrl();
    }

    @Override
    public String getButtonText2() {
        return null;
    }

    @Override
    public String getImageUrl2() {
        return data.getImgUrl();
    }

    @Override
    public List<String> getImageUrls() {
        // Built on the first call and kept in the inherited labels field, so later calls return
        // the same list. An ad without an image URL gives an empty list; one with a URL gives a
        // single-element list that cannot be changed.
        if (labels == null) {
            labels = data.getImgUrl() != null ? Collections.singletonList(data.getImgUrl()) : new ArrayList<>();
        }
        return labels;
    }

    @Override
    public View getAdView2() {
        return null;
    }

    @Override
    public void refresh() {
    }

    @Override
    public boolean isClickable() {
        return true;
    }

    @Override
    public void bindViews(ViewGroup container, List<View> clickViews) {
        // The event listener is attached before the views are bound, so it is already in place
        // when binding starts.
        data.setNativeAdEventListener(new NativeAdEventAdapter(this));
        // The container's own context is used, and only the views in clickViews are registered for
        // clicks.
        data.bindAdToView(container.getContext(), container, clickViews);
    }
}
