// Stand-in for the Baidu Mobads SDK's com.baidu.mobads.sdk.api.ExpressResponse: the express (rendered) ad: its view is a solid placeholder; render, showing, clicks and the close are reported.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import standin.AdViews;

public class ExpressResponse extends BaiduAd {
    private final Context context;
    private ExpressInteractionListener interactionListener;
    private ExpressCloseListener closeListener;
    private ExpressDislikeListener dislikeListener;
    private View view;

    ExpressResponse(Context context, String adPlaceId) {
        super(adPlaceId);
        this.context = context;
    }

    public boolean isAdAvailable() {
        return true;
    }

    public int getStyleType() {
        return 0;
    }

    public void bindInteractionActivity(Activity activity) {
    }

    public void setInteractionListener(ExpressInteractionListener listener) {
        interactionListener = listener;
    }

    public void setAdCloseListener(ExpressCloseListener listener) {
        closeListener = listener;
    }

    public void setAdDislikeListener(ExpressDislikeListener listener) {
        dislikeListener = listener;
    }

    public View getExpressAdView() {
        if (view == null) {
            view = AdViews.closable(context, AdViews.BAIDU, () -> {
                if (interactionListener != null) {
                    interactionListener.onAdExposed();
                }
            }, () -> {
                if (interactionListener != null) {
                    interactionListener.onAdClick();
                }
            }, () -> {
                if (closeListener != null) {
                    closeListener.onAdClose(this);
                }
            });
        }
        return view;
    }

    public void render() {
        View v = getExpressAdView();
        AdViews.post(() -> {
            if (interactionListener != null) {
                interactionListener.onAdRenderSuccess(v, 0, 0);
            }
        });
    }

    public interface ExpressInteractionListener {
        void onAdClick();

        void onAdExposed();

        void onAdRenderFail(View view, String msg, int code);

        void onAdRenderSuccess(View view, float width, float height);

        void onAdUnionClick();
    }

    public interface ExpressDislikeListener {
        void onDislikeWindowShow();

        void onDislikeItemClick(String reason);

        void onDislikeWindowClose();
    }

    public interface ExpressCloseListener {
        void onAdClose(ExpressResponse response);
    }
}
