/*
 * Adapts a TTFeedAd to the panel interface so the rest of the ad code can read its text, images
 * and views and bind clicks. Most getters read one field of the wrapped ad, and some map it to a
 * member with a different name, for example getUrl returns the title. Each method measures its own
 * duration and logs it through PerfLogger only when it passes a fixed threshold. The image URL
 * list is built on the first call and cached in labels.
 */
package unnamed;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;

import java.util.ArrayList;
import java.util.List;

public class TTFeedAdWrapper extends AbstractAdPanel<TTFeedAd> implements PanelCallback {

    public final TTNativeAd.AdInteractionListener interactionListener;
    public TTFeedAdWrapper(TTFeedAd data, AdListener2 listener, TTNativeAd.AdInteractionListener interactionListener) {
        super(data, listener);
        this.interactionListener = interactionListener;
    }


    @Override
    public String getUrl() {
        long start = System.currentTimeMillis();
        String result = super.data.getTitle();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199083232L) {
            PerfLogger.log(elapsed, "", System.out);
        }
        return result;
    }

    @Override
    public List<String> getImageUrls() {
        long start = System.currentTimeMillis();
        // The list is built only once. Later calls return the same cached list even if the ad's
        // images change.
        if (labels == null) {
            labels = new ArrayList<>();
            List<TTImage> imageList = super.data.getImageList();
            // A null or empty image list still caches an empty list, so the ad is never asked
            // again.
            if (imageList != null && imageList.size() > 0) {
                for (int i = 0; i < imageList.size(); i++) {
                    TTImage image = imageList.get(i);
                    labels.add(image.getImageUrl());
                }
            }
        }
        List<String> result = labels;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199083232L) {
            PerfLogger.log(elapsed, "", System.out);
        }
        return result;
    }

    @Override
    public Bitmap getAdLogo2() {
        long start = System.currentTimeMillis();
        Bitmap result = super.data.getAdLogo();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199083232L) {
            PerfLogger.log(elapsed, "", System.out);
        }
        return result;
    }

    @Override
    public void refresh() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199083232L) {
            PerfLogger.log(elapsed, "", System.out);
        }
    }

    @Override
    public String getDescription4() {
        long start = System.currentTimeMillis();
        String result = super.data.getDescription();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199083232L) {
            PerfLogger.log(elapsed, "", System.out);
        }
        return result;
    }

    @Override
    public String getButtonText2() {
        long start = System.currentTimeMillis();
        // This returns the URL of the ad's icon image, not the button text.
        String result = super.data.getIcon().getImageUrl();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199083232L) {
            PerfLogger.log(elapsed, "", System.out);
        }
        return result;
    }

    @Override
    public int getAdType() {
        long start = System.currentTimeMillis();
        // The type is always 0, whatever the wrapped ad holds.
        int result = 0;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199083232L) {
            PerfLogger.log(elapsed, "", System.out);
        }
        return result;
    }

    @Override
    public View getAdView2() {
        long start = System.currentTimeMillis();
        View result = super.data.getAdView();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199083232L) {
            PerfLogger.log(elapsed, "", System.out);
        }
        return result;
    }

    @Override
    public boolean isClickable() {
        long start = System.currentTimeMillis();
        // Only interaction type 4 counts as clickable. For example, type 5 gives false.
        boolean result = super.data.getInteractionType() == 4;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199083232L) {
            PerfLogger.log(elapsed, "", System.out);
        }
        return result;
    }

    @Override
    public void prepareView(ViewGroup groupView, View adView) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199083232L) {
            PerfLogger.log(elapsed, "", System.out);
        }
    }

    @Override
    public void bindViews(ViewGroup groupView, List<View> clickViews) {
        long start = System.currentTimeMillis();
        if (super.data != null) {
            // Every passed view is registered as a creative view, using a copy so the caller's
            // list is not shared with the SDK.
            List<View> creativeViews = new ArrayList<>(clickViews);
            List<View> clickableViews = new ArrayList<>();
            // Only the first view becomes clickable. An empty list registers no clickable views.
            if (!clickViews.isEmpty()) {
                clickableViews.add(clickViews.get(0));
            }
            super.data.registerViewForInteraction(groupView, null, creativeViews, clickableViews, null, interactionListener);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199083232L) {
            PerfLogger.log(elapsed, "", System.out);
        }
    }

    @Override
    public String getIconUrl() {
        long start = System.currentTimeMillis();
        int interactionType = super.data.getInteractionType();
        String result;

        // Types 4 and all types other than 5 use the ad's button text, with the decoded text as a
        // fallback when it is empty. Type 5 always uses the decoded text.
        if (interactionType == 4) {
            result = TextUtils.isEmpty(super.data.getButtonText()) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : super.data.getButtonText();
        } else if (interactionType == 5) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            result = TextUtils.isEmpty(super.data.getButtonText()) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : super.data.getButtonText();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199083232L) {
            PerfLogger.log(elapsed, "", System.out);
        }
        return result;
    }

    @Override
    public String getImageUrl2() {
        long start = System.currentTimeMillis();
        // This returns the ad's source, not an image URL.
        String result = super.data.getSource();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199083232L) {
            PerfLogger.log(elapsed, "", System.out);
        }
        return result;
    }
}
