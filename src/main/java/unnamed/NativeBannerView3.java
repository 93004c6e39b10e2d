/*
 * Fills BaseAdView with a banner layout and the child views it populates from ad data. Each getter
 * looks up a child of rootView by id, measures how long that took and logs the time through
 * TimingLogger only when it exceeds a fixed constant. getLayoutId names the layout, and the other
 * getters find views inside it, so those ids must exist in that layout or the lookups return null.
 * This banner has no separate image: getAdImageView returns null and getMainView returns the body
 * text view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.media.R;

public class NativeBannerView3 extends BaseAdView {
    public NativeBannerView3(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    /**
     * Returns rootView itself, so the banner fills the view the superclass holds.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long startTimeMs = System.currentTimeMillis();
        ViewGroup viewGroup = rootView;
        long elapsed = System.currentTimeMillis() - startTimeMs;
        if (elapsed > 1793199080430L) {
            TimingLogger.log(elapsed, "", System.out);
        }
        return viewGroup;
    }

    /**
     * Adds only timing around the superclass binding, which populates the views these getters
     * return.
     */
    @Override
    public void setNativeDate(AbstractAdPanel<?> abstractAdPanel) {
        long startTimeMs = System.currentTimeMillis();
        super.setNativeDate(abstractAdPanel);
        long elapsed = System.currentTimeMillis() - startTimeMs;
        if (elapsed > 1793199080430L) {
            TimingLogger.log(elapsed, "", System.out);
        }
    }

    /**
     * The description and most other ids come from the app's R class, while title and icon use ids
     * from androidx.media.R, which the same layout must also carry.
     */
    @Override
    public TextView getDescView() {
        long startTimeMs = System.currentTimeMillis();
        TextView textView = (TextView) rootView
                .findViewById(com.talvanix.chopaaccessib.R.id.ad_desc_native_id);
        long elapsed = System.currentTimeMillis() - startTimeMs;
        if (elapsed > 1793199080430L) {
            TimingLogger.log(elapsed, "", System.out);
        }
        return textView;
    }

    @Override
    public TextView getTitleView() {
        long startTimeMs = System.currentTimeMillis();
        TextView textView = (TextView) rootView.findViewById(R.id.title);
        long elapsed = System.currentTimeMillis() - startTimeMs;
        if (elapsed > 1793199080430L) {
            TimingLogger.log(elapsed, "", System.out);
        }
        return textView;
    }

    /**
     * Only measures its own empty body; it holds nothing else to free.
     */
    @Override
    public void release() {
        long startTimeMs = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTimeMs;
        if (elapsed > 1793199080430L) {
            TimingLogger.log(elapsed, "", System.out);
        }
    }

    @Override
    public ImageView getIconView() {
        long startTimeMs = System.currentTimeMillis();
        ImageView imageView = (ImageView) rootView.findViewById(R.id.icon);
        long elapsed = System.currentTimeMillis() - startTimeMs;
        if (elapsed > 1793199080430L) {
            TimingLogger.log(elapsed, "", System.out);
        }
        return imageView;
    }

    /**
     * The superclass is expected to inflate this layout into rootView before the view getters run.
     */
    @Override
    public int getLayoutId() {
        long startTimeMs = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTimeMs;
        if (elapsed > 1793199080430L) {
            TimingLogger.log(elapsed, "", System.out);
        }
        return com.talvanix.chopaaccessib.R.layout.item_ad_native_view_banner;
    }

    @Override
    public TextView getBodyView() {
        long startTimeMs = System.currentTimeMillis();
        TextView textView = (TextView) rootView
                .findViewById(com.talvanix.chopaaccessib.R.id.ad_body);
        long elapsed = System.currentTimeMillis() - startTimeMs;
        if (elapsed > 1793199080430L) {
            TimingLogger.log(elapsed, "", System.out);
        }
        return textView;
    }

    /**
     * Always null, since this banner layout shows no main image.
     */
    @Override
    public ImageView getAdImageView() {
        long startTimeMs = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTimeMs;
        if (elapsed > 1793199080430L) {
            TimingLogger.log(elapsed, "", System.out);
        }
        return null;
    }

    /**
     * Uses the body text as the main view, and a lookup miss there also makes this null.
     */
    @Override
    public View getMainView() {
        long startTimeMs = System.currentTimeMillis();
        View bodyView = getBodyView();
        long elapsed = System.currentTimeMillis() - startTimeMs;
        if (elapsed > 1793199080430L) {
            TimingLogger.log(elapsed, "", System.out);
        }
        return bodyView;
    }

    /**
     * Returned as a plain View, so the close control can be any view type in the layout.
     */
    @Override
    public View getCloseButton() {
        long startTimeMs = System.currentTimeMillis();
        View findViewById = rootView
                .findViewById(com.talvanix.chopaaccessib.R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTimeMs;
        if (elapsed > 1793199080430L) {
            TimingLogger.log(elapsed, "", System.out);
        }
        return findViewById;
    }

    /**
     * Cast to ImageView, so the ad_tag id must name an ImageView or this throws
     * ClassCastException.
     */
    @Override
    public ImageView getAdTagView() {
        long startTimeMs = System.currentTimeMillis();
        ImageView imageView = (ImageView) rootView
                .findViewById(com.talvanix.chopaaccessib.R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - startTimeMs;
        if (elapsed > 1793199080430L) {
            TimingLogger.log(elapsed, "", System.out);
        }
        return imageView;
    }
}
