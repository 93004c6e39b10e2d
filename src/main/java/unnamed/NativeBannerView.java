/*
 * Banner ad view on BaseAdView2 that maps the banner layout's views to the slots the base class
 * asks for. Title, headline, body, close button, ad tag and container are looked up in rootView,
 * while description, icon and media return null. The html_ad_time text view pulses from
 * construction and serves as both headline and content view. setNativeDate writes the panel's icon
 * URL into it. Each override times itself.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvanix.chopaaccessib.R;

public class NativeBannerView extends BaseAdView2 {
    /**
     * Found right after super returns, so it relies on the BaseAdView2 constructor having set
     * rootView.
     */
    public final TextView adTextView;
    public NativeBannerView(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
        adTextView = rootView.findViewById(R.id.html_ad_time);

        //动画
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f, 1.0f, 0.9f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnimation.setDuration(200);
        // Nothing in this class cancels the animation, so it runs as long as the view does.
        adTextView.setAnimation(scaleAnimation);
        scaleAnimation.start();
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        // Looked up on every call rather than cached, so it reflects rootView as it is at call
        // time.
        ViewGroup container = rootView.findViewById(R.id.advanced_view_container);
        // reports the call when it took longer than the threshold
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080416L) {
            ElapsedTimeReporter.report(elapsed, "", System.out);
        }
        return container;
    }

    @Override
    public void setNativeDate(AbstractAdPanel<?> abstractAdPanel) {
        long start = System.currentTimeMillis();
        // super runs first so the base class binds its views before the text is replaced. A null
        // panel still goes to super; only the text update is skipped.
        super.setNativeDate(abstractAdPanel);
        if (abstractAdPanel!=null){
            // The view shows the icon URL as text, not as an image.
            adTextView.setText(abstractAdPanel.getIconUrl());
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080416L) {
            ElapsedTimeReporter.report(elapsed, "", System.out);
        }
    }

    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.html_title_ad_des);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080416L) {
            ElapsedTimeReporter.report(elapsed, "", System.out);
        }
        return view;
    }

    @Override
    public TextView getDescriptionView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080415L) {
            ElapsedTimeReporter.report(elapsed, "", System.out);
        }
        // This layout has no description view, so callers get null and must handle it.
        return null;
    }

    @Override
    public ImageView getIconView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080415L) {
            ElapsedTimeReporter.report(elapsed, "", System.out);
        }
        // No icon view here either; null is returned.
        return null;
    }

    @Override
    public int getLayoutId() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080416L) {
            ElapsedTimeReporter.report(elapsed, "", System.out);
        }
        // Every id the getters look up must exist in this layout. If an id is missing,
        // findViewById returns null from that getter.
        return R.layout.layout_native_expression_banner_ad;
    }

    @Override
    public TextView getHeadlineView() {
        long start = System.currentTimeMillis();
        // Same id as adTextView, so headline and content are one pulsing view.
        TextView view = rootView.findViewById(R.id.html_ad_time);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080415L) {
            ElapsedTimeReporter.report(elapsed, "", System.out);
        }
        return view;
    }

    @Override
    public ImageView getMediaView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080416L) {
            ElapsedTimeReporter.report(elapsed, "", System.out);
        }
        // No media view in this banner; null is returned.
        return null;
    }

    public int getViewType() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080416L) {
            ElapsedTimeReporter.report(elapsed, "", System.out);
        }
        // Constant 1 whatever panel is bound.
        return 1;
    }

    @Override
    public View getContentView() {
        long start = System.currentTimeMillis();
        TextView view = adTextView;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080416L) {
            ElapsedTimeReporter.report(elapsed, "", System.out);
        }
        // Returns the cached field rather than a fresh lookup, unlike the other getters.
        return view;
    }

    public TextView getBodyView() {
        long start = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.html_body_des);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080415L) {
            ElapsedTimeReporter.report(elapsed, "", System.out);
        }
        return view;
    }

    @Override
    public View getCloseButton() {
        long start = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080415L) {
            ElapsedTimeReporter.report(elapsed, "", System.out);
        }
        return view;
    }

    @Override
    public ImageView getAdTagView() {
        long start = System.currentTimeMillis();
        ImageView view = rootView.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080415L) {
            ElapsedTimeReporter.report(elapsed, "", System.out);
        }
        return view;
    }
}
