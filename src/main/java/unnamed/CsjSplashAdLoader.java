/*
 * Loads a splash ad through the ByteDance open ad SDK and later places its view in the configured
 * container. onInit needs an activity. Without one it reports the slot and returns. With one it
 * builds a mediation slot sized to the full screen and requests the ad with a CsjSplashListener
 * bound to this loader. The public splashAd field is read by getSplashAd, refresh and
 * onActivityAttached, and the last reports error -500 while it is still null. Each method times
 * its own body against a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.a1.p.adcore.ad.loader.AdLoader;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;

public class CsjSplashAdLoader extends MediationBaseLoader {

    public CsjSplashAdLoader(Context context, AdSlot2 adSlot2, AdConfig4.AdContainerView configMessageBuilder, AdListener2 adListener2, AdViewState adViewState, String extra) {
        super(context, adSlot2, configMessageBuilder, adListener2, adViewState, extra);
    }
    
    /**
     * Loaded splash ad. It stays null until something assigns it, so refresh and
     * onActivityAttached both check it before use.
     */
    public CSJSplashAd splashAd;

    /**
     * Static accessor for the ad field, for callers holding only a loader reference; it returns
     * null when no ad has been stored.
     */
    public static CSJSplashAd getSplashAd(CsjSplashAdLoader loader) {
        long svcN=System.currentTimeMillis();
        CSJSplashAd ad = loader.splashAd;
        long elapsed = System.currentTimeMillis()-svcN;
        if (elapsed > 1793199083236L) {
            TimingLogger.logElapsed(elapsed, "", System.out);
        }
        return ad;
    }

    @Override
    public void onInit() {
        long svcN=System.currentTimeMillis();
        // createAdNative below needs the activity. Without one, the method builds a message around
        // adSlot, calls startLoading and setUnitId with it, shows it as a short toast when the
        // helper is ready, and returns without requesting an ad.
        if (super.mActivity == null) {
            String str = "" + StringDecoder.decode(new byte[0], new byte[0]) + ((AdLoader)this).adSlot + StringDecoder.decode(new byte[0], new byte[0]);
            ((AdLoader)this).startLoading();
            ((AdLoader)this).setUnitId(str);
            if (AppHelper.isReady())
                Toast.makeText(((AdLoader)this).context, TimingLogger.appendAll(new StringBuilder().append(StringDecoder.decode(new byte[0], new byte[0])), ((AdLoader)this).adSlot, " ", str), Toast.LENGTH_SHORT).show();
            long elapsed = System.currentTimeMillis()-svcN;
            if (elapsed > 1793199083236L) {
                TimingLogger.logElapsed(elapsed, "", System.out);
            }
        
            return;
        } 
        
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(super.mActivity);
        // Request slot: the user id comes from getUserAgent, the mediation slot has bid
        // notification turned on, and adType serves as the code id.
        AdSlot.Builder builder = (new AdSlot.Builder())
        .setUserID(((AdLoader)this).getUserAgent())
        .setMediationAdSlot(buildAdSlot()
            .setBidNotify(true)
            .build())
        .setCodeId(((AdLoader)this).adType);
        // The width comes straight from the activity, while the height is taken from the resolved
        // context's display metrics.
        int width = SpanUtils2.getScreenWidth(super.mActivity);
        
        Activity activity= super.mActivity; 
        long svcM=System.currentTimeMillis();
        Context context1= SpanUtils2.resolveContext(activity);        
        
        long svcB=System.currentTimeMillis();
        int height = SpanUtils2.resolveContext(context1).getResources().getDisplayMetrics().heightPixels;
        
        long elapsedB = System.currentTimeMillis()-svcB;
        if (elapsedB > 1793199083253L) {
            TimingLogger.logElapsed(elapsedB, "", System.out);
        }
        
        float screenHeight=height;
        long svcC=System.currentTimeMillis();
        Context context= SpanUtils2.resolveContext(context1);
        
        // Looks up a resource id by decoded name, type and package. A result of 0 means not found,
        // which leaves statusBarHeight at 0 so the requested height is just the display height.
        int statusBarHeight1 = context.getResources().getIdentifier(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]));
        float statusBarHeight = 0;
        if( statusBarHeight1 > 0 ){
            statusBarHeight = context.getResources().getDimensionPixelSize(statusBarHeight1);
        }
        long elapsedC = System.currentTimeMillis()-svcC;
        if (elapsedC > 1793199083253L) {
            TimingLogger.logElapsed(elapsedC, "", System.out);
        }
        
        // screen height including the status bar
        int height_= (int) (screenHeight+statusBarHeight);
        long elapsedM = System.currentTimeMillis()-svcM;
        if (elapsedM > 1793199083253L) {
            TimingLogger.logElapsed(elapsedM, "", System.out);
        }
        
        // Requests the ad with a 5000 ms timeout, and results arrive on CsjSplashListener. For
        // example, a 1080 x 2340 display with an 80 px status bar asks for a 1080 x 2420 image.
        adNative.loadSplashAd(builder.setImageAcceptedSize(width, height_).build(), new CsjSplashListener(this), 5000);
   
        long elapsed = System.currentTimeMillis()-svcN;
        if (elapsed > 1793199083236L) {
            TimingLogger.logElapsed(elapsed, "", System.out);
        }
    }

    @Override
    public void refresh() {
        long svcN=System.currentTimeMillis();
        // Base refresh runs first. The held ad's mediation manager is then destroyed only if both
        // exist, and the splashAd field itself is not cleared.
        super.refresh();
        if (this.splashAd != null && this.splashAd.getMediationManager() != null)
            this.splashAd.getMediationManager().destroy();
        long elapsed = System.currentTimeMillis()-svcN;
        if (elapsed > 1793199083236L) {
            TimingLogger.logElapsed(elapsed, "", System.out);
        }
    }

    @Override
    public AdType getLoadCallback() {
        long svcN=System.currentTimeMillis();
        // Always reports SPLASH, whatever state the loader is in.
        AdType adType= AdType.SPLASH;
        long elapsed = System.currentTimeMillis()-svcN;
        if (elapsed > 1793199083236L) {
            TimingLogger.logElapsed(elapsed, "", System.out);
        }
        return adType;
    }

    @Override
    public void onActivityAttached(Activity activity) {
        long svcN=System.currentTimeMillis();
        // Without a config or its container there is nowhere to put the view, so the method
        // reports through handleShow and notifyError with code -500 and returns.
        if (((AdLoader)this).adConfig2 == null || ((AdLoader)this).adConfig2.getContainer() == null) {
            String err = StringDecoder.decode(new byte[0], new byte[0]);
            ((AdLoader)this).handleShow( StringDecoder.decode(new byte[0], new byte[0]) + err);
            
            notifyError(-500, err);
            
            StringDecoder.decode(new byte[0], new byte[0]);
            long elapsed = System.currentTimeMillis()-svcN;
            if (elapsed > 1793199083236L) {
                TimingLogger.logElapsed(elapsed, "", System.out);
            }
        
            return;
        } 
        // Three failure paths share code -500: no container, no loaded ad, or an ad whose splash
        // view is null.
        if (this.splashAd != null) {
            View tmpchk = this.splashAd.getSplashView();
            // The container is emptied before adding, so the splash view is its only child
            // afterwards.
            if (tmpchk != null) {
                ((AdLoader)this).adConfig2.getContainer().removeAllViews();
                ((AdLoader)this).adConfig2.getContainer().addView(tmpchk);
            } else {
                String err = StringDecoder.decode(new byte[0], new byte[0]);
                ((AdLoader)this).handleShow( StringDecoder.decode(new byte[0], new byte[0]) + err);
                notifyError(-500, err);
            } 
        } else {
            String err = StringDecoder.decode(new byte[0], new byte[0]);
            ((AdLoader)this).handleShow( StringDecoder.decode(new byte[0], new byte[0]) + err);
            
            notifyError(-500, err);
        } 
 
        long elapsed = System.currentTimeMillis()-svcN;
        if (elapsed > 1793199083236L) {
            TimingLogger.logElapsed(elapsed, "", System.out);
        }
    }
}
