// Stand-in for the Pangle/CSJ ad SDK's com.bytedance.sdk.openadsdk.TTNativeAd: the self-rendered ad: plain data, a solid logo, and the views that the app binds report its showing and clicks.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import java.util.ArrayList;
import java.util.List;
import standin.AdViews;

public class TTNativeAd extends TTAdBase {
    private final Context context;
    private View adView;

    TTNativeAd(Context context, AdSlot slot) {
        super(slot);
        this.context = context;
    }

    /**
     * This stub gives fixed values: the title "Ad", empty texts and no images. The SDK gives those
     * of the loaded ad.
     */
    public String getTitle() {
        return "Ad";
    }

    public String getDescription() {
        return "";
    }

    public String getButtonText() {
        return "";
    }

    public String getSource() {
        return "";
    }

    public int getInteractionType() {
        return 3;
    }

    public TTImage getIcon() {
        return new TTImage(null);
    }

    public List<TTImage> getImageList() {
        return new ArrayList<>();
    }

    public Bitmap getAdLogo() {
        Bitmap logo = Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888);
        logo.eraseColor(AdViews.CSJ);
        return logo;
    }

    public View getAdView() {
        if (adView == null) {
            adView = AdViews.view(context, AdViews.CSJ, null, null);
        }
        return adView;
    }

    /**
     * This stub has an empty body, while the SDK keeps the activity for its app download prompts.
     */
    public void setActivityForDownloadApp(Activity activity) {
    }

    public void registerViewForInteraction(ViewGroup container, List<View> imageViews, List<View> creativeViews, List<View> clickViews, View dislikeView, AdInteractionListener listener) {
        if (listener == null) {
            return;
        }
        if (clickViews != null) {
            for (View v : clickViews) {
                v.setOnClickListener(x -> listener.onAdClicked(x, this));
            }
        }
        if (creativeViews != null) {
            for (View v : creativeViews) {
                v.setOnClickListener(x -> listener.onAdCreativeClick(x, this));
            }
        }
        if (container.isAttachedToWindow()) {
            listener.onAdShow(this);
        } else {
            container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    v.removeOnAttachStateChangeListener(this);
                    listener.onAdShow(TTNativeAd.this);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
    }

    /**
     * This stub has an empty body, while the SDK frees the ad's resources.
     */
    public void destroy() {
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, TTNativeAd ad);

        void onAdCreativeClick(View view, TTNativeAd ad);

        void onAdShow(TTNativeAd ad);
    }
}
