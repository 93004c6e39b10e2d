/*
 * Wraps a UnifiedInterstitialAD so the surrounding ad framework can run it as a full-screen video
 * interstitial. onAdLoaded2 needs an Activity. It builds a listener that forwards SDK events
 * (receive, no fill, exposure, click, close, video completion) to adHelper and to base-class
 * state, then creates the ad, applies muted video options and starts a full-screen load. The ad
 * field is the shared state: showAd2, onActivityAttached, sendBidResult and refresh each check it
 * for null, so they do nothing until onAdLoaded2 has created it. Display happens in
 * onActivityAttached, which hands its Activity to showFullScreenAD.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.a1.p.adcore.ad.loader.AdLoader;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;

public class InterstitialAdLoader3 extends AbstractInterstitialAd {
    /**
     * Set to 0 in the static block and passed as the middle argument of replacePlaceholders when
     * no ad is returned.
     */
    public static final int DEFAULT_INDEX;

    /**
     * Null until onAdLoaded2 gets past its Activity check, and replaced by a new instance on each
     * such call.
     */
    public com.qq.e.ads.interstitial2.UnifiedInterstitialAD ad;

    static {
        DEFAULT_INDEX = 0;
    }

    public InterstitialAdLoader3(Context context, AdSlot2 adSlot, AdConfig4.AdContainerView container, AdListener2 helper, AdViewState spec, String placementId) {
        super(context, adSlot, container, helper, spec, placementId);
    }

    /**
     * Static accessor the anonymous listener uses to read the enclosing loader's ad.
     */
    public static com.qq.e.ads.interstitial2.UnifiedInterstitialAD getAd(InterstitialAdLoader3 loader) {
        return loader.ad;
    }

    @Override
    public boolean isVideoAd() {
        return true;
    }

    @Override
    public void refresh() {
        // Base refresh runs before the ad is destroyed. The field keeps the destroyed instance
        // until onAdLoaded2 assigns a new one.
        super.refresh();
        if (ad != null) {
            ad.destroy();
        }
    }

    @Override
    public void showAd2() {
        // Does nothing before the ad exists. Otherwise it reapplies the muted options, then
        // reports a win with bidPrice3.
        if (ad != null) {
            applyVideoOption();
            ad.sendWinNotification(bidPrice3);
        }
    }

    @Override
    public boolean checkAvailable() {
        return true;
    }

    @Override
    public void onAdLoaded2() {
        // Without an Activity no ad can be constructed, so loading ends here. startLoading and
        // setUnitId record the message, and a Toast appears only when the app config is enabled.
        if (getActivity() == null) {
            String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            startLoading();
            setUnitId(errorMsg);
            if (AppHelper.getConfig().isEnabled()) {
                Toast.makeText(context, StringUtil.join(new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})), adSlot, " ", errorMsg), Toast.LENGTH_SHORT).show();
            }
            return;
        }
        UnifiedInterstitialADListener listener = new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                // Price, price level and extra info are read from the ad and passed to the base
                // class before filled is set and adHelper.onAdLoaded fires.
                reportPrice(getAd(InterstitialAdLoader3.this).getECPM(), getAd(InterstitialAdLoader3.this).getECPMLevel());
                applyExtras(getAd(InterstitialAdLoader3.this).getExtraInfo());
                filled = true;
                if (adHelper != null) {
                    adHelper.onAdLoaded();
                }
                // The media listener is attached only once an ad has been received. Of its
                // callbacks, only video completion and video error have bodies, and completion
                // maps to adHelper.onAdRewarded.
                getAd(InterstitialAdLoader3.this).setMediaListener(new UnifiedInterstitialMediaListener() {
                    @Override
                    public void onVideoInit() {
                    }

                    @Override
                    public void onVideoLoading() {
                    }

                    @Override
                    public void onVideoReady(long l) {
                    }

                    @Override
                    public void onVideoStart() {
                    }

                    @Override
                    public void onVideoPause() {
                    }

                    @Override
                    public void onVideoComplete() {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        if (adHelper != null) {
                            adHelper.onAdRewarded();
                        }
                    }

                    @Override
                    public void onVideoError(AdError adError) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        if (adError != null) {
                            // the message is built but not passed on
                            String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorCode();
                        }
                    }

                    @Override
                    public void onVideoPageOpen() {
                    }

                    @Override
                    public void onVideoPageClose() {
                    }
                });
            }

            @Override
            public void onVideoCached() {
            }

            @Override
            public void onNoAD(AdError error) {
                // The failure path calls startLoading and then stores the error code joined with
                // the message through setUnitId, the same sequence used when no Activity is
                // available.
                replacePlaceholders("", DEFAULT_INDEX, 3);
                StringDecoder.decode(new byte[]{}, new byte[]{});
                error.getErrorMsg();
                startLoading();
                setUnitId(error.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorMsg());
            }

            @Override
            public void onADOpened() {
            }

            @Override
            public void onADExposure() {
                // An exposure is reported to adHelper as onAdRequested.
                StringDecoder.decode(new byte[]{}, new byte[]{});
                if (adHelper != null) {
                    adHelper.onAdRequested();
                }
            }

            @Override
            public void onADClicked() {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                if (adHelper != null) {
                    adHelper.onAdClicked();
                }
            }

            @Override
            public void onADLeftApplication() {
            }

            @Override
            public void onADClosed() {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                if (adHelper != null) {
                    // Closing fires onAdShown and then onAdClosed, in that order.
                    adHelper.onAdShown();
                    adHelper.onAdClosed();
                }
            }

            @Override
            public void onRenderSuccess() {
            }

            @Override
            public void onRenderFail() {
            }
        };
        Activity a = getActivity();
        // An empty or null placementId3 selects the three-argument constructor. Otherwise the
        // five-argument constructor also receives placementId3, with null as its fourth argument.
        if (TextUtils.isEmpty(placementId3)) {
            ad = new UnifiedInterstitialAD(a, adType, listener);
        } else {
            ad = new UnifiedInterstitialAD(a, adType, listener, null, placementId3);
        }
        // Options are set before loadFullScreenAD, so the loaded ad uses muted autoplay and a
        // muted detail page.
        applyVideoOption();
        ad.loadFullScreenAD();
    }

    public final void applyVideoOption() {
        if (ad != null) {
            VideoOption option = new VideoOption.Builder()
                    .setAutoPlayMuted(true)
                    .setDetailPageMuted(true)
                    .build();
            ad.setVideoOption(option);
        }
    }

    @Override
    public void onActivityAttached(Activity activity) {
        if (ad != null) {
            // The ad is shown on whichever Activity is attached, not the one used to construct it.
            ad.showFullScreenAD(activity);
        }
    }

    @Override
    public void sendBidResult(String winnerId, int losePrice) {
        if (ad != null) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            getAdSpec().getContainer();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            // Passes losePrice and winnerId, with the fixed value 1 as the second argument.
            ad.sendLossNotification(losePrice, 1, winnerId);
        }
    }

    @Override
    public Object getAdJson() throws Throwable {
        // Passes the ad to parseJson; it is null if onAdLoaded2 has not yet created one.
        return parseJson(ad);
    }
}
