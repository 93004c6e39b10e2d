/*
 * Loads one native ad through the com.qq.e NativeUnifiedAD SDK and adapts it to the
 * AbstractInterstitialAd lifecycle. onAdLoaded2 starts an asynchronous request; its listener
 * stores the first returned ad in adData4, reports price and extras, wraps the ad in an
 * AdDataHolder kept in the inherited listener field, sets filled and notifies adHelper. The other
 * overrides read adData4 later: selectResult fills app-info views, onResume and onDestroy forward
 * to the SDK object, sendBidResult and showAd2 send bid notifications, and toJson serialises it.
 * So these methods only see an ad after onADLoaded has run, and each adData4 use except toJson is
 * null-guarded. Each method other than the constructor brackets its work with
 * System.currentTimeMillis calls and logs the elapsed time through TimingLogger only when it
 * exceeds a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.a1.p.major.view.style.NativeAdStyle29$1;
import com.talvanix.chopaaccessib.R;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.pi.LADI;
import com.qq.e.comm.util.AdError;

import java.util.List;

import org.json.JSONObject;

public class GdtNativeAdLoader extends AbstractInterstitialAd {

    /**
     * Holds the first ad from the last successful load; it stays null until onADLoaded gets a
     * non-empty list and is written only there, and onDestroy does not reset it, so later calls
     * still see the destroyed object.
     */
    public NativeUnifiedADData adData4;

    /**
     * Passes every argument unchanged to AbstractInterstitialAd and adds no state of its own.
     */
    public GdtNativeAdLoader(Context context, AdSlot2 adSlot, AdConfig4.AdContainerView adStateTracker2, AdListener2 adListenerRef, AdViewState adStateTracker, String unitId) {
        super(context, adSlot, adStateTracker2, adListenerRef, adStateTracker, unitId);
    }

    @Override
    public AdBannerView selectResult(AdBannerView adResult1) {
        long size9 = System.currentTimeMillis();
        if (adResult1 instanceof DefaultAdView) {
            DefaultAdView defaultResult = (DefaultAdView) adResult1;

            long size2 = System.currentTimeMillis();
            // Both adData4 and its app info must be present; with either one null, none of the
            // four fields is touched.
            if (adData4 != null && adData4.getAppMiitInfo() != null) {
                String version = adData4.getAppMiitInfo().getVersionName();
                long size3 = System.currentTimeMillis();
                // The view and the text are both checked, so a null or empty version leaves
                // whatever text the view already had.
                if (defaultResult.getVersionNameView() != null && !TextUtils.isEmpty(version)) {
                    ((TextView) defaultResult.getVersionNameView()).setText(version);
                }
                long size4 = System.currentTimeMillis();
                // Elapsed milliseconds for the step above are compared with the fixed threshold,
                // and TimingLogger is called only when the difference is larger; the same pattern
                // recurs after each timed step in this class.
                if ((size4 - size3) > 1793199080427L) {
                    TimingLogger.log(size4 - size3, "", System.out);
                }
                String author = adData4.getAppMiitInfo().getAuthorName();
                long size5 = System.currentTimeMillis();
                if (defaultResult.getAuthorNameView() != null && !TextUtils.isEmpty(author)) {
                    ((TextView) defaultResult.getAuthorNameView()).setText(author);
                }
                long size6 = System.currentTimeMillis();
                if ((size6 - size5) > 1793199080427L) {
                    TimingLogger.log(size6 - size5, "", System.out);
                }
                String privacyUrl = adData4.getAppMiitInfo().getPrivacyAgreement();
                long size7 = System.currentTimeMillis();
                // Unlike version and author, the policy view comes from rootView by id and is used
                // without a null check, so the layout must contain that id whenever a privacy URL
                // is present.
                if (!TextUtils.isEmpty(privacyUrl)) {
                    TextView policyView = (TextView) ((BaseAdView) defaultResult).rootView
                            .findViewById(R.id.sceneadsdk_default_ad_app_policy);
                    policyView.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Each link gets its own NativeAdStyle29$1 instance holding the ad view and
                    // that link's URL.
                    policyView.setOnClickListener(new NativeAdStyle29$1(defaultResult, privacyUrl));
                }
                long size8 = System.currentTimeMillis();
                if ((size8 - size7) > 1793199080427L) {
                    TimingLogger.log(size8 - size7, "", System.out);
                }
                String permissionUrl = adData4.getAppMiitInfo().getPermissionsUrl();
                long size10 = System.currentTimeMillis();
                // Same handling as the privacy link, using the permissions id and the permissions
                // URL.
                if (!TextUtils.isEmpty(permissionUrl)) {
                    TextView permissionView = (TextView) ((BaseAdView) defaultResult).rootView
                            .findViewById(R.id.sceneadsdk_default_ad_app_permissions);
                    permissionView.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    permissionView.setOnClickListener(new NativeAdStyle29$1(defaultResult, permissionUrl));
                }
                long size11 = System.currentTimeMillis();
                if ((size11 - size10) > 1793199080427L) {
                    TimingLogger.log(size11 - size10, "", System.out);
                }
            }
            long size1 = System.currentTimeMillis();
            if ((size1 - size2) > 1793199078826L) {
                TimingLogger.log(size1 - size2, "", System.out);
            }
        }
        // The superclass result is returned unchanged, whether or not any fields were filled
        // above.
        AdBannerView adBannerView = super.selectResult(adResult1);
        long size = System.currentTimeMillis();
        if ((size - size9) > 1793199078826L) {
            TimingLogger.log(size - size9, "", System.out);
        }
        return adBannerView;
    }


    @Override
    public void onResume() {
        long size2 = System.currentTimeMillis();
        // The superclass resumes first; the SDK object is resumed only if an ad was loaded.
        super.onResume();
        if (adData4 != null) {
            adData4.resume();
        }
        long size1 = System.currentTimeMillis();
        if ((size1 - size2) > 1793199078826L) {
            TimingLogger.log(size1 - size2, "", System.out);
        }
    }

    @Override
    public void sendBidResult(String id, int win) {

        long size = System.currentTimeMillis();
        if (adData4 != null) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            getAdSpec().getConfig();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            adData4.sendLossNotification(win, 1, id);
        }
        long size1 = System.currentTimeMillis();
        if ((size1 - size) > 1793199078826L) {
            TimingLogger.log(size1 - size, "", System.out);
        }

    }

    @Override
    public void showAd2() {

        long size = System.currentTimeMillis();
        if (adData4 != null) {
            // Reports the inherited bidPrice3 as the winning price; nothing is sent when no ad was
            // loaded.
            adData4.sendWinNotification(bidPrice3);
        }
        long size1 = System.currentTimeMillis();
        if ((size1 - size) > 1793199078826L) {
            TimingLogger.log(size1 - size, "", System.out);
        }

    }

    @Override
    public boolean isSupported() {

        long size = System.currentTimeMillis();
        long size1 = System.currentTimeMillis();
        if ((size1 - size) > 1793199078826L) {
            TimingLogger.log(size1 - size, "", System.out);
        }
        return true;
    }

    @Override
    public boolean checkAvailable() {

        long size = System.currentTimeMillis();
        long size1 = System.currentTimeMillis();
        if ((size1 - size) > 1793199078826L) {
            TimingLogger.log(size1 - size, "", System.out);
        }
        return true;
    }

    @Override
    public void onDestroy() {
        long size2 = System.currentTimeMillis();
        // The superclass is torn down before the SDK object is destroyed.
        super.onDestroy();
        if (adData4 != null) {
            adData4.destroy();
        }
        long size1 = System.currentTimeMillis();
        if ((size1 - size2) > 1793199078826L) {
            TimingLogger.log(size1 - size2, "", System.out);
        }
    }

    @Override
    public void onAdLoaded2() {

        long size = System.currentTimeMillis();
        NativeUnifiedAD nativeUnifiedAD;
        NativeADUnifiedListener adListener = new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> nativeADDataList) {


                long size1 = System.currentTimeMillis();
                // An empty list is handled like a failure: startLoading runs and the method
                // returns without setting adData4, listener or filled.
                if (nativeADDataList.isEmpty()) {
                    long size2 = System.currentTimeMillis();
                    startLoading();
                    long size18 = System.currentTimeMillis();
                    if ((size18 - size2) > 1793199078826L) {
                        TimingLogger.log(size18 - size2, "", System.out);
                    }
                    long size17 = System.currentTimeMillis();
                    if ((size17 - size1) > 1793199078826L) {
                        TimingLogger.log(size17 - size1, "", System.out);
                    }
                    return;
                }
                long size3 = System.currentTimeMillis();
                // Only the first element is kept, matching the single ad asked for by loadData(1).
                adData4 = nativeADDataList.get(0);
                long size4 = System.currentTimeMillis();
                if ((size4 - size3) > 1793199078826L) {
                    TimingLogger.log(size4 - size3, "", System.out);
                }
                // The stored ad is cast to LADI to read ECPM, ECPM level and extra info, so the
                // SDK object must implement LADI or a ClassCastException ends this callback before
                // filled is set.
                reportPrice(((LADI) getAdData(GdtNativeAdLoader.this)).getECPM(),
                        ((LADI) getAdData(GdtNativeAdLoader.this)).getECPMLevel());
                applyExtras(((LADI) getAdData(GdtNativeAdLoader.this)).getExtraInfo());
                NativeUnifiedADData loadedData = getAdData(GdtNativeAdLoader.this);
                long size5 = System.currentTimeMillis();
                String slot = adSlotId;
                long size6 = System.currentTimeMillis();
                if ((size6 - size5) > 1793199078826L) {
                    TimingLogger.log(size6 - size5, "", System.out);
                }
                String config = getAdSpec().getConfig();
                long size7 = System.currentTimeMillis();
                String type = adType;
                long size8 = System.currentTimeMillis();
                if ((size8 - size7) > 1793199078826L) {
                    TimingLogger.log(size8 - size7, "", System.out);
                }
                long size9 = System.currentTimeMillis();
                AdListener2 helper = adHelper;
                long size10 = System.currentTimeMillis();
                if ((size10 - size9) > 1793199078826L) {
                    TimingLogger.log(size10 - size9, "", System.out);
                }
                // Packs the ad with slot id, config, ad type and helper; storing it in listener is
                // what lets onActivityAttached attach a presenter later.
                AdDataHolder holder = new AdDataHolder(loadedData, slot, config, type, helper);
                long size11 = System.currentTimeMillis();
                listener = holder;
                long size12 = System.currentTimeMillis();
                if ((size12 - size11) > 1793199078826L) {
                    TimingLogger.log(size12 - size11, "", System.out);
                }
                long size13 = System.currentTimeMillis();
                // filled becomes true only on this path, after listener is stored and before the
                // helper hears about the load.
                filled = true;
                long size14 = System.currentTimeMillis();
                if ((size14 - size13) > 1793199078826L) {
                    TimingLogger.log(size14 - size13, "", System.out);
                }
                long size15 = System.currentTimeMillis();
                AdListener2 currentHelper = adHelper;
                long size16 = System.currentTimeMillis();
                if ((size16 - size15) > 1793199078826L) {
                    TimingLogger.log(size16 - size15, "", System.out);
                }
                // adHelper is read again before the call; without a helper the load is recorded
                // but no one is notified.
                if (currentHelper != null) {
                    long size19 = System.currentTimeMillis();
                    AdListener2 loadedHelper = adHelper;
                    long size20 = System.currentTimeMillis();
                    if ((size20 - size19) > 1793199078826L) {
                        TimingLogger.log(size20 - size19, "", System.out);
                    }
                    loadedHelper.onAdLoaded();
                }
                long size2 = System.currentTimeMillis();
                if ((size2 - size1) > 1793199078826L) {
                    TimingLogger.log(size2 - size1, "", System.out);
                }
            }

            @Override
            public void onNoAD(AdError adError) {

                long size3 = System.currentTimeMillis();
                replacePlaceholders("", 0, 3);
                long size = System.currentTimeMillis();
                String cSJPlacementId = placementId2;
                long size4 = System.currentTimeMillis();
                if ((size4 - size) > 1793199078826L) {
                    TimingLogger.log(size4 - size, "", System.out);
                }
                StringDecoder.decode(new byte[]{}, new byte[]{});
                adError.getErrorCode();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                adError.getErrorMsg();
                long size2 = System.currentTimeMillis();
                startLoading();
                long size6 = System.currentTimeMillis();
                if ((size6 - size2) > 1793199078826L) {
                    TimingLogger.log(size6 - size2, "", System.out);
                }
                String errorString = adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg();
                long size7 = System.currentTimeMillis();
                setUnitId(errorString);
                long size5 = System.currentTimeMillis();
                if ((size5 - size7) > 1793199078826L) {
                    TimingLogger.log(size5 - size7, "", System.out);
                }
                long size1 = System.currentTimeMillis();
                if ((size1 - size3) > 1793199078826L) {
                    TimingLogger.log(size1 - size3, "", System.out);
                }
            }
        };
        // The four-argument constructor is used only when placementId3 is non-empty; otherwise the
        // three-argument one is used.
        if (!TextUtils.isEmpty(placementId3)) {
            nativeUnifiedAD = new NativeUnifiedAD(application, adType, adListener, placementId3);
        } else {
            nativeUnifiedAD = new NativeUnifiedAD(application, adType, adListener);
        }
        // Asks for exactly one ad, which is why onADLoaded only ever reads index 0.
        nativeUnifiedAD.loadData(1);
        long size3 = System.currentTimeMillis();
        if ((size3 - size) > 1793199078826L) {
            TimingLogger.log(size3 - size, "", System.out);
        }
    }

    /**
     * Returns the loader's adData4 as it is at call time, possibly null; the listener reaches it
     * through GdtNativeAdLoader.this.
     */
    public static NativeUnifiedADData getAdData(GdtNativeAdLoader adLoader) {
        long size = System.currentTimeMillis();
        NativeUnifiedADData data = adLoader.adData4;
        long size1 = System.currentTimeMillis();
        if ((size1 - size) > 1793199078826L) {
            TimingLogger.log(size1 - size, "", System.out);
        }
        return data;
    }

    @Override
    public Object toJson() throws Throwable {
        long size2 = System.currentTimeMillis();
        long size3 = System.currentTimeMillis();
        JSONObject json = parseJson(adData4);
        long size4 = System.currentTimeMillis();
        if ((size4 - size3) > 1793199078826L) {
            TimingLogger.log(size4 - size3, "", System.out);
        }
        long size1 = System.currentTimeMillis();
        if ((size1 - size2) > 1793199078826L) {
            TimingLogger.log(size1 - size2, "", System.out);
        }
        return json;
    }

    @Override
    public void onActivityAttached(Activity activity) {
        long size = System.currentTimeMillis();
        if (listener != null) {
            listener.setPresenter(new MultiAdListener(adHelper, null) {
                @Override
                public void onAdRequested() {
                    long size2 = System.currentTimeMillis();
                    super.onAdRequested();
                    long size1 = System.currentTimeMillis();
                    if ((size1 - size2) > 1793199078826L) {
                        TimingLogger.log(size1 - size2, "", System.out);
                    }
                }
            });
        }
        showNativeAd();
        long size1 = System.currentTimeMillis();
        if ((size1 - size) > 1793199078826L) {
            TimingLogger.log(size1 - size, "", System.out);
        }
    }
}
