/*
 * Binds a banner ad layout to its ad base class. The constructor looks up views in host, which the
 * superclass constructor must already have set, and starts looping animations on two of them. The
 * overrides then give the base class the container, countdown, close button, badge and tag views.
 * The skip, description and icon getters return null. Each method times its own run and passes the
 * elapsed time to TimingLogger when it goes over a fixed bound. setupCountdown wraps the countdown
 * text in an updater that the base class stores.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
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

public class BannerAdHolder extends BaseAdView2 {
    /**
     * Kept in a field so getBadgeView returns the same animated view. It is null when the layout
     * lacks this id.
     */
    public TextView badgeView;

    public BannerAdHolder(Context context, ViewGroup parent) {
        super(context, parent);

        // The null check lets a layout without this view skip the spin instead of failing.
        View yinshiView = host.findViewById(R.id.yinshi);
        if (yinshiView != null) {
            // Turns the view one full rotation about its centre every 3000 ms, at constant speed,
            // forever.
            RotateAnimation rotateAnimation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setDuration(3000);
            rotateAnimation.setRepeatCount(Animation.INFINITE);
            rotateAnimation.setInterpolator(new LinearInterpolator());
            yinshiView.startAnimation(rotateAnimation);
        }

        badgeView = host.findViewById(R.id.sb_banner_v);
        if (badgeView != null) {
            // Scales from 70% to 105% about the centre in 200 ms, then reverses, so one in-and-out
            // cycle takes 400 ms and repeats forever.
            ScaleAnimation scaleAnimation = new ScaleAnimation(0.7f, 1.05f, 0.7f, 1.05f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAnimation.setRepeatMode(Animation.REVERSE);
            scaleAnimation.setRepeatCount(Animation.INFINITE);
            scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
            scaleAnimation.setDuration(200);
            // setAnimation only attaches the animation to the view. start() then marks it to begin
            // on the next frame the view draws.
            badgeView.setAnimation(scaleAnimation);
            scaleAnimation.start();
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long t0 = System.currentTimeMillis();
        View container = host.findViewById(R.id.fl_banner_ad_container);
        long t1 = System.currentTimeMillis();
        // Elapsed time goes to TimingLogger only above this fixed bound. The same check recurs in
        // every method below.
        if (t1 - t0 > 1793199080419L) {
            TimingLogger.logElapsed(t1 - t0, "", System.out);
        }
        // A missing view gives null. A view of another type throws ClassCastException here.
        return (ViewGroup) container;
    }

    @Override
    public TextView getCountdownView() {
        long t0 = System.currentTimeMillis();
        View view = host.findViewById(R.id.countdown);
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1793199080419L) {
            TimingLogger.logElapsed(t1 - t0, "", System.out);
        }
        return (TextView) view;
    }

    @Override
    public TextView getSkipView() {
        long t0 = System.currentTimeMillis();
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1793199080419L) {
            TimingLogger.logElapsed(t1 - t0, "", System.out);
        }
        // Returning null means this layout gives the base class no skip view.
        return null;
    }

    @Override
    public int getLayoutId() {
        long t0 = System.currentTimeMillis();
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1793199080419L) {
            TimingLogger.logElapsed(t1 - t0, "", System.out);
        }
        return R.layout.item_banner_ad_normal;
    }

    @Override
    public TextView getDescriptionView() {
        long t0 = System.currentTimeMillis();
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1793199080419L) {
            TimingLogger.logElapsed(t1 - t0, "", System.out);
        }
        return null;
    }

    @Override
    public ImageView getIconView() {
        long t0 = System.currentTimeMillis();
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1793199080419L) {
            TimingLogger.logElapsed(t1 - t0, "", System.out);
        }
        return null;
    }

    /**
     * Not an override. It reports the fixed type 1 for this banner layout.
     */
    public int getViewType() {
        long t0 = System.currentTimeMillis();
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1793199080419L) {
            TimingLogger.logElapsed(t1 - t0, "", System.out);
        }
        return 1;
    }

    @Override
    public View getBadgeView() {
        long t0 = System.currentTimeMillis();
        TextView result = badgeView;
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1793199080419L) {
            TimingLogger.logElapsed(t1 - t0, "", System.out);
        }
        return result;
    }

    /**
     * Differs from getCountdownView: setupCountdown hands this text view to the updater.
     */
    public TextView getCountdownText() {
        long t0 = System.currentTimeMillis();
        View view = host.findViewById(R.id.sb_banner_countdown_text_v);
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1793199080419L) {
            TimingLogger.logElapsed(t1 - t0, "", System.out);
        }
        return (TextView) view;
    }

    @Override
    public View getCloseButton() {
        long t0 = System.currentTimeMillis();
        View closeBtn = host.findViewById(R.id.close_btn);
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1793199080419L) {
            TimingLogger.logElapsed(t1 - t0, "", System.out);
        }
        return closeBtn;
    }

    @Override
    public void setupCountdown() {
        long t0 = System.currentTimeMillis();
        // The updater is built fresh on each call and replaces the one held by the base class.
        CountdownTextUpdater updater = new CountdownTextUpdater(getCountdownText());
        setCountdownHolder(updater);
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1793199080419L) {
            TimingLogger.logElapsed(t1 - t0, "", System.out);
        }
    }

    @Override
    public ImageView getAdTagView() {
        long t0 = System.currentTimeMillis();
        View adTagView = host.findViewById(R.id.native_interction_ad_tag);
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1793199080419L) {
            TimingLogger.logElapsed(t1 - t0, "", System.out);
        }
        return (ImageView) adTagView;
    }

    /**
     * Writes the remaining seconds as formatted HTML into its text view and hides the view once
     * the count drops below zero.
     */
    public static class CountdownTextUpdater extends TextViewHolder {
        @Override
        public void setCountdown(int sec) {
            long t0 = System.currentTimeMillis();
            TextView textView = getTextView();
            if (textView != null) {
                // The decoded string serves as the format pattern with sec as its one argument,
                // and the result is parsed as HTML before it is shown.
                textView.setText(Html.fromHtml(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), sec)));
            }
            // Checked after the text update, so a negative count is still written before the view
            // is hidden. Zero stays visible.
            if (sec < 0) {
                AdLoadHelper.hideView(textView);
            }
            long t4 = System.currentTimeMillis();
            if (t4 - t0 > 1793199080418L) {
                TimingLogger.logElapsed(t4 - t0, "", System.out);
            }
        }

        public CountdownTextUpdater(TextView textView) {
            super(textView);
        }
    }
}
