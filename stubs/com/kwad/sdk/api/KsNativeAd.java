// Stand-in for the Kuaishou ad SDK's native ad (com.kwad.sdk.api.KsNativeAd): its video view is a
// solid placeholder that reports its showing and clicks to the listener registered for it; the
// video listener can be cleared.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import standin.AdViews;

public class KsNativeAd extends BaseKSAd {
    private VideoPlayListener videoPlayListener;
    private AdInteractionListener listener;

    KsNativeAd(KsScene scene) {
        super(scene);
    }

    public void setVideoPlayListener(VideoPlayListener listener) {
        videoPlayListener = listener;
    }

    public View getVideoView(Context context, boolean continuePlay) {
        return AdViews.view(context, AdViews.KS, () -> {
            if (listener != null) {
                listener.onAdShow(this);
            }
        }, () -> {
            if (listener != null) {
                listener.onAdClicked(null, this);
            }
        });
    }

    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, AdInteractionListener listener) {
        this.listener = listener;
    }

    public interface VideoPlayListener {
        void onVideoPlayStart();
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, KsNativeAd ad);

        void onAdShow(KsNativeAd ad);
    }
}
