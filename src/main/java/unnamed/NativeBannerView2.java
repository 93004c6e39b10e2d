/*
 * Binds native ad data to a banner layout by giving BaseAdView2 each view it asks for, looked up
 * by id in rootView. setNativeDate lets the base class bind first, then loads an image through
 * ImageLoader2 and fills the url and description text. The media and AdChoices getters return
 * null, and clearViews does no work besides timing. Each method times itself and logs through
 * PerfLogger only when the elapsed time exceeds a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.media.R;

public class NativeBannerView2 extends BaseAdView2 {

    public NativeBannerView2(Context context, ViewGroup rootView) {
        super(context, rootView);
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime=System.currentTimeMillis();
        // findViewById returns null if the inflated layout lacks this id, and callers receive that
        // null.
        ViewGroup viewGroup = (ViewGroup) rootView.findViewById(com.talvanix.chopaaccessib.R.id.banner_container);
        long elapsed=System.currentTimeMillis()-startTime;
        if (elapsed>1793199080420L) {
            PerfLogger.log(elapsed, "", System.out);
        }
        return viewGroup;
    }

    @Override
    public void setNativeDate(AbstractAdPanel<?> data) {
        long startTime=System.currentTimeMillis();
        super.setNativeDate(data);
        // Null data skips the local binding, but the base class has already been given the null.
        if (data != null) {
            // The image address is taken from getButtonText2, and the target ImageView is looked
            // up on each bind.
            ImageLoader2.getInstance().load(data.getButtonText2(), (ImageView) rootView.findViewById(com.talvanix.chopaaccessib.R.id.banner_image_view), ImageLoaderInitializer.getConfig());
            TextView url = rootView.findViewById(com.talvanix.chopaaccessib.R.id.banner_url_view);
            // If the layout lacks the url or description id, setText throws NullPointerException
            // here or on the description line below.
            url.setText(data.getUrl());

            TextView desc = rootView.findViewById(com.talvanix.chopaaccessib.R.id.banner_desc_view);
            desc.setText(data.getDescription4());


        }
        long elapsed=System.currentTimeMillis()-startTime;
        if (elapsed>1793199080420L) {
            PerfLogger.log(elapsed, "", System.out);
        }
    }

    @Override
    public TextView getCtaView() {
        long startTime=System.currentTimeMillis();
        TextView textView=(TextView) rootView.findViewById(com.talvanix.chopaaccessib.R.id.banner_cta_view);
        long elapsed=System.currentTimeMillis()-startTime;
        if (elapsed>1793199080420L) {
            PerfLogger.log(elapsed, "", System.out);
        }
        return textView;
    }

    @Override
    public TextView getDescView() {
        long startTime=System.currentTimeMillis();
        // A literal integer id is used instead of a generated R constant, so it resolves only
        // while it matches an id in the current build's resources.
        TextView textView=(TextView) rootView.findViewById(2131232456);
        long elapsed=System.currentTimeMillis()-startTime;
        if (elapsed>1793199080420L) {
            PerfLogger.log(elapsed, "", System.out);
        }
        return textView;
    }

    @Override
    public int getLayoutId() {
        long startTime=System.currentTimeMillis();
        long elapsed=System.currentTimeMillis()-startTime;
        if (elapsed>1793199080420L) {
            PerfLogger.log(elapsed, "", System.out);
        }
        // Base classes usually inflate this layout into rootView, which every id lookup here then
        // depends on.
        return com.talvanix.chopaaccessib.R.layout.panel_native_banner;
    }

    @Override
    public ImageView getMediaView() {
        long startTime=System.currentTimeMillis();
        long elapsed=System.currentTimeMillis()-startTime;
        if (elapsed>1793199080420L) {
            PerfLogger.log(elapsed, "", System.out);
        }
        // A null media view tells the base class this banner has no media area.
        return null;
    }

    @Override
    public ImageView getIconView() {
        long startTime=System.currentTimeMillis();
        // Icon and title ids come from the androidx.media R class, not the app's own, so the
        // layout must declare those ids.
        ImageView imageView=(ImageView) rootView.findViewById(R.id.icon);
        long elapsed=System.currentTimeMillis()-startTime;
        if (elapsed>1793199080420L) {
            PerfLogger.log(elapsed, "", System.out);
        }
        return imageView;
    }

    @Override
    public View getMainView() {
        long startTime=System.currentTimeMillis();
        // The main clickable view is the call-to-action view found by id.
        View view=rootView.findViewById(com.talvanix.chopaaccessib.R.id.ad_app_call_to_action);
        long elapsed=System.currentTimeMillis()-startTime;
        if (elapsed>1793199080420L) {
            PerfLogger.log(elapsed, "", System.out);
        }
        return view;
    }

    @Override
    public View getCloseButton() {
        long startTime=System.currentTimeMillis();
        View view=rootView.findViewById(com.talvanix.chopaaccessib.R.id.iv_close);
        long elapsed=System.currentTimeMillis()-startTime;
        if (elapsed>1793199080420L) {
            PerfLogger.log(elapsed, "", System.out);
        }
        return view;
    }

    @Override
    public ImageView getAdChoicesView() {
        long startTime=System.currentTimeMillis();
        long elapsed=System.currentTimeMillis()-startTime;
        if (elapsed>1793199080420L) {
            PerfLogger.log(elapsed, "", System.out);
        }
        // Like getMediaView, this returns no AdChoices view.
        return null;
    }

    @Override
    public TextView getTitleView() {
        long startTime=System.currentTimeMillis();
        TextView textView=(TextView) rootView.findViewById(R.id.title);
        long elapsed=System.currentTimeMillis()-startTime;
        if (elapsed>1793199080420L) {
            PerfLogger.log(elapsed, "", System.out);
        }
        return textView;
    }

    @Override
    public void clearViews() {
        long startTime=System.currentTimeMillis();
        long elapsed=System.currentTimeMillis()-startTime;
        if (elapsed>1793199080420L) {
            PerfLogger.log(elapsed, "", System.out);
        }
    }

    public TextView getBodyView() {
        long startTime=System.currentTimeMillis();
        TextView textView=(TextView) rootView.findViewById(com.talvanix.chopaaccessib.R.id.banner_body_view);
        long elapsed=System.currentTimeMillis()-startTime;
        if (elapsed>1793199080420L) {
            PerfLogger.log(elapsed, "", System.out);
        }
        return textView;
    }
}
