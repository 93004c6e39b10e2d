/*
 * Adapts the ad SDK's NativeResponse to AbstractAdPanel. Texts and image URLs come straight from
 * the response, and bindViews registers the container and the click views for interaction.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.NativeResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A Baidu self-rendered ad as the app's templates draw it: its texts and pictures, and the views that it binds. */
public class NativeAdImpl extends AbstractAdPanel<NativeResponse> {

    public NativeAdImpl(NativeResponse response, AdListener2 listener) {
        super(response, listener);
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
        return data.getDesc();
    }

    @Override
    public String getIconUrl() {
        return data.getIconUrl();
    }

    @Override
    public String getButtonText2() {
        // No button text; callers get null.
        return null;
    }

    @Override
    public String getImageUrl2() {
        return data.getImageUrl();
    }

    @Override
    public List<String> getImageUrls() {
        // Built on first call and kept in labels: a one-item list of the image URL, or an empty
        // list when there is none. Later calls return the same list.
        if (labels == null) {
            labels = data.getImageUrl() != null ? Collections.singletonList(data.getImageUrl()) : new ArrayList<>();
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
        // Passes only click views, with an empty list for creative views.
        // NativeAdInteractionListener receives this ad and the container.
        data.registerViewForInteraction(container, clickViews, new ArrayList<>(), new NativeAdInteractionListener(this, container));
    }
}
