// Stand-in for the Pangle/CSJ ad SDK's com.bytedance.sdk.openadsdk.TTNativeExpressAd: the express (rendered) ad: its view is a solid placeholder; render, showing, clicks and the close (dislike) are reported.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import standin.AdViews;

public class TTNativeExpressAd extends TTAdBase {
    private final Context context;
    private ExpressAdInteractionListener listener;
    private TTAdDislike.DislikeInteractionCallback dislike;
    private View view;

    TTNativeExpressAd(Context context, AdSlot slot) {
        super(slot);
        this.context = context;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * The activity is ignored in this stub, while the SDK shows its dislike dialog in it.
     */
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        dislike = callback;
    }

    public void setCanInterruptVideoPlay(boolean canInterrupt) {
    }

    public View getExpressAdView() {
        if (view == null) {
            view = AdViews.closable(context, AdViews.CSJ, () -> {
                if (listener != null) {
                    listener.onAdShow(view, 1);
                }
            }, () -> {
                if (listener != null) {
                    listener.onAdClicked(view, 1);
                }
            }, () -> {
                if (dislike != null) {
                    dislike.onSelected(0, "close", false);
                }
            });
        }
        return view;
    }

    /**
     * Render always succeeds in this stub and never calls onRenderFail, which the SDK calls when
     * rendering fails.
     */
    public void render() {
        View v = getExpressAdView();
        AdViews.post(() -> {
            if (listener != null) {
                listener.onRenderSuccess(v, slot.getImgAcceptedWidth(), slot.getImgAcceptedHeight());
            }
        });
    }

    public void destroy() {
        listener = null;
        dislike = null;
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }
}
