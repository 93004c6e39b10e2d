/*
 * Binds the ad slots declared by BaseAdView to views inside the popfy layout, reading each one
 * from rootView on every call except the close button, which is cached. The title, icon and logo
 * slots have no view here and return null, and the banner container is the iv_splash_click_image
 * view. The close button starts hidden and then follows setVisible, after the base class has
 * applied the new visibility. Each method measures its own elapsed milliseconds and passes them to
 * TimingLogger only when they exceed a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvanix.chopaaccessib.R;

public class CompactAdView extends BaseAdView {
    /**
     * Looked up once in the constructor and reused by setVisible; null when rootView has no
     * close_btn view.
     */
    public final View closeButton;
    public CompactAdView(Context context, ViewGroup parentView) {
        // rootView is read right after this call, so it has to be ready once the base constructor
        // returns.
        super(context, parentView);
        closeButton = rootView.findViewById(R.id.close_btn);
        // Hidden from the start so it stays out of sight until setVisible(true) shows it; skipped
        // when the layout lacks the view.
        if (closeButton != null) {
            AdLoadHelper.hideView(closeButton);
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long t1 = System.currentTimeMillis();
        ViewGroup viewGroup = this.rootView.findViewById(R.id.iv_splash_click_image);
        long t2 = System.currentTimeMillis() - t1;
        // The elapsed time reaches TimingLogger only above this fixed threshold; the same check
        // ends every method in the class.
        if (t2 > 1793199080429L) {
            TimingLogger.log(t2, "ms)", System.out);
        }
        return viewGroup;
    }

    @Override
    public TextView getSubtitleView() {
        long t1 = System.currentTimeMillis();
        // The subtitle slot reuses this layout's interact_ad_content view.
        TextView view = this.rootView.findViewById(R.id.interact_ad_content);
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1793199080429L) {
            TimingLogger.log(t2, "ms)", System.out);
        }
        return view;
    }

    @Override
    public TextView getTitleView() {
        long t1 = System.currentTimeMillis();
        // This layout has no title view, so callers receive null.
        TextView textView = null;
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1793199080429L) {
            TimingLogger.log(t2, "ms)", System.out);
        }
        return textView;
    }

    @Override
    public void attachBanner() {
        long t1 = System.currentTimeMillis();
        // Builds a fresh ImageViewLoader around the banner container on each call and hands it to
        // setBannerLoader.
        setBannerLoader(new ImageViewLoader(getBannerContainer()));
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1793199080429L) {
            TimingLogger.log(t2, "ms)", System.out);
        }
    }

    @Override
    public ImageView getIconView() {
        long t1 = System.currentTimeMillis();
        // No icon view exists in this layout, so the slot returns null.
        ImageView view = null;
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1793199080429L) {
            TimingLogger.log(t2, "ms)", System.out);
        }
        return view;
    }

    @Override
    public int getLayoutId() {
        long t1 = System.currentTimeMillis();
        int layoutId = R.layout.popfy;
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1793199080429L) {
            TimingLogger.log(t2, "ms)", System.out);
        }
        return layoutId;
    }

    @Override
    public TextView getDefaultButton() {
        long t1 = System.currentTimeMillis();
        // Resolves the same interact_ad_btn id as getButtonView, so both slots point at one
        // widget.
        TextView button = this.rootView.findViewById(R.id.interact_ad_btn);
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1793199080429L) {
            TimingLogger.log(t2, "ms)", System.out);
        }
        return button;
    }

    @Override
    public ImageView getLogoView() {
        long t1 = System.currentTimeMillis();
        ImageView view = null;
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1793199080429L) {
            TimingLogger.log(t2, "ms)", System.out);
        }
        return view;
    };

    @Override
    public void setVisible(boolean visible) {
        long t1 = System.currentTimeMillis();
        // Base visibility is applied first, and the close button is then shown or hidden to match.
        super.setVisible(visible);
        if (visible) {
            AdLoadHelper.showView(closeButton);
        } else {
            AdLoadHelper.hideView(closeButton);
        }
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1793199080429L) {
            TimingLogger.log(t2, "ms)", System.out);
        }
    }

    @Override
    public View getButtonView() {
        long t1 = System.currentTimeMillis();
        View button = this.rootView.findViewById(R.id.interact_ad_btn);
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1793199080429L) {
            TimingLogger.log(t2, "ms)", System.out);
        }
        return button;
    }

    @Override
    public TextView getMessageView() {
        long t1 = System.currentTimeMillis();
        // The message slot is the bubbly_view text view.
        TextView textView = rootView.findViewById(R.id.bubbly_view);
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1793199080429L) {
            TimingLogger.log(t2, "ms)", System.out);
        }
        return textView;
    }

    @Override
    public ViewGroup getShakeContainer() {
        long t1 = System.currentTimeMillis();
        ViewGroup viewGroup = rootView.findViewById(R.id.fl_shake_group);
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1793199080429L) {
            TimingLogger.log(t2, "ms)", System.out);
        }
        return viewGroup;
    }

    @Override
    public View getCloseButton() {
        long t1 = System.currentTimeMillis();
        // Looks the view up again instead of returning the cached field, but the id is the same
        // close_btn, so it resolves to the same view as long as the layout is unchanged.
        View view = rootView.findViewById(R.id.close_btn);
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1793199080429L) {
            TimingLogger.log(t2, "ms)", System.out);
        }
        return view;
    }

    @Override
    public ImageView getAdTagView() {
        long t1 = System.currentTimeMillis();
        ImageView view = rootView.findViewById(R.id.sceneadsdk_iv_ad_tag);
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1793199080429L) {
            TimingLogger.log(t2, "ms)", System.out);
        }
        return view;
    }
}
