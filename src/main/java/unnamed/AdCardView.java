/*
 * Supplies the views a card-style native ad needs, through the BaseAdView getters. It returns a
 * fixed layout id and looks up the banner container, tag, title, body, icon, call-to-action and
 * AdChoices views in the inherited rootView, so rootView must be set before any getter runs. The
 * media and privacy views are always null. Each call to getCtaView restyles the call-to-action
 * from the two public color fields. attachBanner wraps the banner container in an ImageViewLoader
 * and registers it with setBannerLoader. Every method is timed with System.currentTimeMillis and
 * reports to PerfLogger only when the elapsed time passes a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvanix.chopaaccessib.R;

// Provides card native ad configuration styled to integrate with the card design
public class AdCardView extends BaseAdView {
    /**
     * Two packed ARGB colors that give the gradient's start and end, in that order. The field is
     * public and not final, so callers can swap the array before getCtaView runs.
     */
    public int[] bgColors = {-703155, -3656204};
    /**
     * Parsed once, when the object is constructed; Color.parseColor throws
     * IllegalArgumentException if the decoded text is not a valid color, and construction then
     * fails. Despite the name, the value is applied only to the call-to-action text.
     */
    public int titleColor = Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{}));

    // Constructor initializing banner card native ad
    public AdCardView(Context context, ViewGroup container) {
        // Only the base constructor runs here; both fields above are already set by their
        // initializers.
        super(context, container);
    }

    @Override
    public ViewGroup getBannerContainer() {
        long __start = System.currentTimeMillis();
        // findViewById returns null when the id is not in the inflated layout, and that null is
        // returned as is.
        ViewGroup containerView = rootView.findViewById(2131230820);
        long __duration = System.currentTimeMillis() - __start;
        if(__duration > 1793199080431L){
            PerfLogger.report(__duration, "", System.out);
        }
        return containerView;
    }

    // Returns the ad tag image view
    @Override
    public ImageView getTagView() {
        long __start = System.currentTimeMillis();
        ImageView tagView = rootView.findViewById(R.id.ad_tag);
        long __duration = System.currentTimeMillis() - __start;
        if(__duration > 1793199080431L){
            PerfLogger.report(__duration, "", System.out);
        }
        return tagView;
    }

    // Returns the title text view
    @Override
    public TextView getTitleView() {
       long __start = System.currentTimeMillis();
       TextView titleView = rootView.findViewById(2131230805);
        long __duration = System.currentTimeMillis() - __start;
        if(__duration > 1793199080431L){
            PerfLogger.report(__duration, "", System.out);
        }
       return titleView;
    }

    // Returns body view for main description text
    @Override
    public TextView getBodyView() {
        long __start = System.currentTimeMillis();
        TextView bodyView = rootView.findViewById(2131230819);
        long __duration = System.currentTimeMillis() - __start;
        if(__duration > 1793199080431L){
            PerfLogger.report(__duration, "", System.out);
        }
        return bodyView;
    }

    // Wraps the banner container in an image loader and attaches it
    @Override
    public void attachBanner() {
        long __start = System.currentTimeMillis();
        // Each call does a fresh getBannerContainer lookup, and its result goes to the loader
        // unchecked.
        ImageViewLoader mediaView = new ImageViewLoader(getBannerContainer());
        long __innerStart = System.currentTimeMillis();
        long __innerDuration = System.currentTimeMillis() - __innerStart;
        if(__innerDuration > 1793199080431L){
            PerfLogger.report(__innerDuration, "", System.out);
        }
        // The loader is configured before setBannerLoader hands it to the base class.
        mediaView.setAspectMode(2);
        setBannerLoader(mediaView);
        long __duration = System.currentTimeMillis() - __start;
        if(__duration > 1793199080431L){
            PerfLogger.report(__duration, "", System.out);
        }
    }
    // Returns the icon image view
    @Override
    public ImageView getIconView() {
        long __start = System.currentTimeMillis();
        // Unlike most getters here, this one looks up its view through a named R.id constant.
        ImageView iconView = rootView.findViewById(R.id.ad_icon);
        long __duration = System.currentTimeMillis() - __start;
        if(__duration > 1793199080431L){
            PerfLogger.report(__duration, "", System.out);
        }
        return iconView;
    }

    @Override
    public int getLayoutId() {
        long __start = System.currentTimeMillis();
        long __duration = System.currentTimeMillis() - __start;
        if(__duration > 1793199080431L){
            PerfLogger.report(__duration, "", System.out);
        }
        // A fixed value returned as the layout id. The raw ids used by the other getters must
        // exist in whatever rootView holds.
        return 2131427803;
    }

    // Returns the call-to-action view, styled with a gradient background and text color
    @Override
    public TextView getCtaView() {
        long __start = System.currentTimeMillis();
        // ctaView is not null-checked, so setBackground or setTextColor throws
        // NullPointerException if the id is missing.
        TextView ctaView = rootView.findViewById(2131230802);
        // Guard: Applies gradient background only if bgColors exists
        if (bgColors != null && bgColors.length > 1) {
            // BL_TR places the first color at the bottom-left and the second at the top-right. A
            // null array, or one with fewer than two entries, leaves the layout's own background.
            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BL_TR, bgColors);
            // The radius goes through AdLoadHelper.floatToInt; setCornerRadius takes a float, so
            // the int result is widened back.
            gradientDrawable.setCornerRadius(AdLoadHelper.floatToInt(22.0F));
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            // Each call builds a new drawable and replaces the previous background.
            ctaView.setBackground(gradientDrawable);
        }
        // Guard: Only sets text color if titleColor is not transparent
        if (titleColor != 0) {
            ctaView.setTextColor(titleColor);
        }
        long __duration = System.currentTimeMillis() - __start;
        if(__duration > 1793199080431L){
            PerfLogger.report(__duration, "", System.out);
        }
        return ctaView;
    }


    // This layout has no media view
    @Override
    public ImageView getMediaView() {
        long __start = System.currentTimeMillis();
        // Always null; nothing is looked up.
        ImageView __result = null;
        long __duration = System.currentTimeMillis() - __start;
        if(__duration > 1793199080431L){
            PerfLogger.report(__duration, "", System.out);
        }
        return __result;
    }

    @Override
    public View getAdChoicesView() {
        long __start = System.currentTimeMillis();
        // Looked up by raw id, and null is returned if it is absent.
        View adChoicesView = rootView.findViewById(2131230926);
        long __duration = System.currentTimeMillis() - __start;
        if(__duration > 1793199080431L){
            PerfLogger.report(__duration, "", System.out);
        }
        return adChoicesView;
    }

    @Override
    public View getPrivacyView() {
        long __start = System.currentTimeMillis();
        // Always null, like getMediaView.
        View __result = null;
        long __duration = System.currentTimeMillis() - __start;
        if(__duration > 1793199080431L){
            PerfLogger.report(__duration, "", System.out);
        }
        return __result;
    }
}
