// Stand-in for the Kuaishou ad SDK's native ad (com.kwad.sdk.api.KsNativeAd): only the video
// listener that the code clears.
package com.kwad.sdk.api;

public class KsNativeAd extends BaseKSAd {
    private VideoPlayListener videoPlayListener;

    KsNativeAd(KsScene scene) {
        super(scene);
    }

    public void setVideoPlayListener(VideoPlayListener listener) {
        videoPlayListener = listener;
    }

    public interface VideoPlayListener {
        void onVideoPlayStart();
    }
}
