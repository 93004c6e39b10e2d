/*
 * Binds a native ad to a banner layout and animates it. The constructor starts an endless rotation
 * on one view and an endless pulse on the description text. setNativeDate lets the base class bind
 * the ad and then writes cleaned text from the ad into the description. The getters look up the
 * layout's views by id for the base class, and the logo and ad image are always null.
 * setupCountdown wraps the button view in the nested CountdownHolder so countdown values show as
 * text.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvanix.chopaaccessib.R;

public class NativeBannerView4 extends BaseAdView2 {

    /**
     * Java runs this initializer after the superclass constructor returns, so it reads host as
     * that constructor left it, before the constructor body below runs.
     */
    public final TextView descriptionView = host.findViewById(R.id.description);

    public NativeBannerView4(Context context, ViewGroup host) {
        super(context, host);
        View rotatingView = this.host.findViewById(2131231044);
        // Turns the view a full 360 degrees about its center every 6000 ms, forever, and the
        // linear interpolator keeps the speed constant.
        RotateAnimation animation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(6000);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setInterpolator(new LinearInterpolator());
        rotatingView.startAnimation(animation);

        // Scales the description between 90% and 105% of its size around its center. With REVERSE,
        // each 200 ms run plays back the other way, so the text pulses in and out.
        ScaleAnimation animation2 = new ScaleAnimation(0.9f, 1.05f, 0.9f, 1.05f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation2.setRepeatMode(Animation.REVERSE);
        animation2.setRepeatCount(Animation.INFINITE);
        animation2.setInterpolator(new AccelerateDecelerateInterpolator());
        animation2.setDuration(200);
        // setAnimation attaches the animation without starting it, so start() is called next.
        descriptionView.setAnimation(animation2);
        animation2.start();
    }

    @Override
    public void setNativeDate(AbstractAdPanel<?> unifiedNativeAd) {
        long au = System.currentTimeMillis();
        // The description text below is set after the base class binding, so it is the last value
        // this method writes.
        super.setNativeDate(unifiedNativeAd);
        // The text comes from getIconUrl(). A null value, or one of two characters or fewer,
        // leaves the description unchanged.
        String summary = unifiedNativeAd.getIconUrl();
        if (descriptionView != null && summary != null && summary.length() > 2) {
            summary = unifiedNativeAd.getIconUrl().replaceAll(
                    StringParserUtil.decode(new byte[]{}, new byte[]{}),
                    StringParserUtil.decode(new byte[]{}, new byte[]{})
            );
            // True only when the text ends in a newline. For "ab\n", lastIndexOf gives 2 and
            // length minus one is also 2. Text with no newline gives -1, which can never match
            // because the length is above 2.
            if (summary.lastIndexOf("\n") == summary.length() - 1) {
                summary = TimingLogger.stripLastLine(summary, -1, 0);
            }

            this.descriptionView.setText(summary);
        }
        long diff = System.currentTimeMillis() - au;
        if (diff > 1793199080420L) {
            TimingLogger.logCurrentTimeMarker(diff, "", System.out);
        }
    }

    public static class CountdownHolder extends TextViewHolder {
        public CountdownHolder(TextView textView) {
            super(textView);
        }

        /**
         * Shows a formatted count for positive values and a fixed text for zero or below, and does
         * nothing if the text view is null.
         */
        @Override
        public void setCountdown(int countdown) {
            long au = System.currentTimeMillis();
            TextView textView = this.getTextView();
            if (textView != null) {
                if (countdown > 0) {
                    textView.setText(String.format(StringParserUtil.decode(new byte[]{}, new byte[]{}), countdown));
                } else {
                    textView.setText(StringParserUtil.decode(new byte[]{}, new byte[]{}));
                }
            }
            long diff = System.currentTimeMillis() - au;
            if (diff > 1793199080419L) {
                TimingLogger.logCurrentTimeMarker(diff, "", System.out);
            }
        }
    }

    @Override
    public TextView getTitleView() {
        long au = System.currentTimeMillis();
        View view = host.findViewById(R.id.title);
        long diff = System.currentTimeMillis() - au;
        if (diff > 1793199080420L) {
            TimingLogger.logCurrentTimeMarker(diff, "", System.out);
        }
        // Throws ClassCastException if the view with this id is not a TextView; a missing view
        // returns null.
        return (TextView) view;
    }

    @Override
    public TextView getLogoView() {
        long au = System.currentTimeMillis();
        long diff = System.currentTimeMillis() - au;
        if (diff > 1793199080420L) {
            TimingLogger.logCurrentTimeMarker(diff, "", System.out);
        }
        // Always null, so no logo view is offered from here.
        return null;
    }

    @Override
    public ImageView getIconView() {
        long au = System.currentTimeMillis();
        // This id comes from the androidx.media library's R class, not the app's own R.
        View view = host.findViewById(androidx.media.R.id.icon);
        long diff = System.currentTimeMillis() - au;
        if (diff > 1793199080420L) {
            TimingLogger.logCurrentTimeMarker(diff, "", System.out);
        }
        return (ImageView) view;
    }

    @Override
    public int getLayoutId() {
        long au = System.currentTimeMillis();
        long diff = System.currentTimeMillis() - au;
        if (diff > 1793199080420L) {
            TimingLogger.logCurrentTimeMarker(diff, "", System.out);
        }
        return R.layout.layout_ad_native_new_of_banner;
    }

    @Override
    public TextView getDescriptionView() {
        long au = System.currentTimeMillis();
        TextView view = this.descriptionView;
        long diff = System.currentTimeMillis() - au;
        if (diff > 1793199080420L) {
            TimingLogger.logCurrentTimeMarker(diff, "", System.out);
        }
        return view;
    }

    @Override
    public ImageView getAdImageView() {
        long au = System.currentTimeMillis();
        long diff = System.currentTimeMillis() - au;
        if (diff > 1793199080420L) {
            TimingLogger.logCurrentTimeMarker(diff, "", System.out);
        }
        // Always returns null for the ad image view.
        return null;
    }

    @Override
    public View getCloseView() {
        long au = System.currentTimeMillis();
        View view = host.findViewById(R.id.close_btn);
        long diff = System.currentTimeMillis() - au;
        if (diff > 1793199080420L) {
            TimingLogger.logCurrentTimeMarker(diff, "", System.out);
        }
        return view;
    }

    public TextView getCountdownView() {
        long au = System.currentTimeMillis();
        TextView view = host.findViewById(R.id.btn);
        long diff = System.currentTimeMillis() - au;
        if (diff > 1793199080420L) {
            TimingLogger.logCurrentTimeMarker(diff, "", System.out);
        }
        return (TextView) view;
    }

    @Override
    public void setupCountdown() {
        long au = System.currentTimeMillis();
        // Wraps the button view in the nested CountdownHolder and passes it to the inherited
        // setter, so countdown updates reach the button text.
        setCountdownHolder(new CountdownHolder(getCountdownView()));
        long diff = System.currentTimeMillis() - au;
        if (diff > 1793199080420L) {
            TimingLogger.logCurrentTimeMarker(diff, "", System.out);
        }
    }

    @Override
    public ImageView getAdTagView() {
        long au = System.currentTimeMillis();
        View view = host.findViewById(R.id.ad_tag);
        long diff = System.currentTimeMillis() - au;
        if (diff > 1793199080420L) {
            TimingLogger.logCurrentTimeMarker(diff, "", System.out);
        }
        return (ImageView) view;
    }

    public int getViewType() {
        long au = System.currentTimeMillis();
        long diff = System.currentTimeMillis() - au;
        if (diff > 1793199080420L) {
            TimingLogger.logCurrentTimeMarker(diff, "", System.out);
        }
        return 1;
    }

    @Override
    public View getSummaryView() {
        long au = System.currentTimeMillis();
        // This is the same view getDescriptionView returns, so summary and description share one
        // TextView.
        TextView view = this.descriptionView;
        long diff = System.currentTimeMillis() - au;
        if (diff > 1793199080420L) {
            TimingLogger.logCurrentTimeMarker(diff, "", System.out);
        }
        return view;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long au = System.currentTimeMillis();
        // Returns null if the layout has no view with this id, and throws ClassCastException if
        // that view is not a ViewGroup.
        ViewGroup view = host.findViewById(R.id.advanced_view_container);
        long diff = System.currentTimeMillis() - au;
        if (diff > 1793199080420L) {
            TimingLogger.logCurrentTimeMarker(diff, "", System.out);
        }
        return view;
    }
}
