/*
 * Full-screen video ad loader built on the mediation base loader and the ad SDK. onInit either
 * reports a missing activity or builds an AdSlot, sized from the display density and the container
 * type, and starts an asynchronous load through adNative. onActivityAttached shows the stored ad
 * once its mediation manager is ready, and otherwise retries on a delay. refresh destroys the
 * stored ad's mediation manager after the base refresh.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

public class FullScreenAdLoader extends MediationBaseLoader {


    public TTAdNative adNative;
    public TTAdNative.FullScreenVideoAdListener loadListener;
    public TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;
    public TTFullScreenVideoAd fullScreenAd;
    /**
     * Copied from the container view's type at construction; onInit uses it to pick the requested
     * image height.
     */
    public int adType3;
    /**
     * Counts delayed show attempts made by onActivityAttached; nothing shown here resets it.
     */
    public int retryCount4 = 0;

    public FullScreenAdLoader(Context context2, AdSlot2 adSlot2, AdConfig4.AdContainerView adViewType, AdListener2 listener, AdViewState loadConfig, String name) {
        super(context2, adSlot2, adViewType, listener, loadConfig, name);
        adType3 = adViewType.getType();

    }


    /**
     * Static accessor that reads the stored ad straight from the given loader; it is null until
     * something assigns fullScreenAd.
     */
    public static TTFullScreenVideoAd getFullScreenAd(FullScreenAdLoader loader) {
        long time=System.currentTimeMillis();
        TTFullScreenVideoAd r = loader.fullScreenAd;

        long cost=System.currentTimeMillis()-time;

        if(cost>1793199083251L){
            TimingLogger.log(cost,"",System.out);
        }
        return r;
    }


    @Override
    public void onInit() {
        long time=System.currentTimeMillis();

        // Without an activity no ad is requested: a message built around adSlot is passed to
        // startLoading and setUnitId, and it is shown as a toast only when AppHelper reports
        // ready.
        if (mActivity == null) {
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + adSlot + StringDecoder.decode(new byte[]{}, new byte[]{});
            startLoading();
            setUnitId(msg);
            if (AppHelper.isReady())
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            long cost=System.currentTimeMillis()-time;

            if(cost>1793199083251L){
                TimingLogger.log(cost,"",System.out);
            }
            return;
        }

        TTAdManager manager = TTAdSdk.getAdManager();

        adNative = manager.createAdNative(mActivity);


        float rate = 0.9f;
        // Width is 90% of the horizontal dpi, truncated to an int; for example, an xdpi of 400
        // gives 360.
        final int width = (int) (AppHelper.getApplication().getResources().getDisplayMetrics().xdpi * rate);


        String uuid = describe();


        int height;

        final AdSlot slot;
        long switchTime = System.currentTimeMillis();
        int type = adType3;
        // Height follows the aspect type of the container view
        if (type == 53) {
            // Division runs before multiplication, so a width of 361 gives 180 * 3 = 540 rather
            // than 541; type 54 gives 120 * 2 = 240, and any type other than 52, 53 or 54 leaves
            // the height at 0.
            height = width / 2 * 3;
        } else if (type == 54) {
            height = width / 3 * 2;
        } else if (type == 52) {
            height = width;
        } else {
            height = 0;
        }
        long switchCost=System.currentTimeMillis()-switchTime;

        if(switchCost>1793199083251L){
            TimingLogger.log(switchCost,"",System.out);
        }


        // The slot takes the code id from activityName and the image size from SpanUtils2.scale.
        // The describe() value is passed under two mediation extras and again as the media extra,
        // and the user id comes from getUserAgent.
        slot = new AdSlot.Builder()
                .setCodeId(activityName)
                .setImageAcceptedSize(SpanUtils2.scale(context, width), SpanUtils2.scale(context, height))
                .setOrientation(1)
                .setMediationAdSlot(buildAdSlot().setBidNotify(true)
                        .setExtraObject(StringDecoder.decode(new byte[]{}, new byte[]{}), uuid)
                        .setExtraObject(StringDecoder.decode(new byte[]{}, new byte[]{}), uuid).build())
                .setMediaExtra(describe())
                .setUserID(getUserAgent())
                .build();


        // Both listeners are created before the load starts; interactionListener is attached only
        // later, in onActivityAttached, just before the ad is shown.
        loadListener = new LoadListener(this);
        interactionListener = new InteractionListener(this);

        // The load is asynchronous, so its outcome is delivered to loadListener rather than
        // returned from this call.
        adNative.loadFullScreenVideoAd(slot, loadListener);

        long cost=System.currentTimeMillis()-time;

        if(cost>1793199083251L){
            TimingLogger.log(cost,"",System.out);
        }
    }


    @Override
    public void refresh() {
        long time=System.currentTimeMillis();
        super.refresh();
        // The base refresh runs first; the old ad's mediation manager is destroyed afterwards, but
        // the fullScreenAd reference itself is not cleared here.
        if (fullScreenAd != null) {
            fullScreenAd.getMediationManager().destroy();
        }

        long cost=System.currentTimeMillis()-time;

        if(cost>1793199083251L){
            TimingLogger.log(cost,"",System.out);
        }
    }

    @Override
    public AdType getLoadCallback() {
        long time=System.currentTimeMillis();
        AdType r = AdType.FULL_VIDEO;

        long cost=System.currentTimeMillis()-time;

        if(cost>1793199083251L){
            TimingLogger.log(cost,"",System.out);
        }
        return r;
    }


    @Override
    public void onActivityAttached(Activity activity) {
        long time=System.currentTimeMillis();
        // The ad is shown only when it exists and its mediation manager reports ready; the
        // interaction listener is set first so the show's callbacks reach it.
        if (fullScreenAd != null && ((MediationBaseManager) fullScreenAd.getMediationManager()).isReady()) {

            fullScreenAd.setFullScreenVideoAdInteractionListener(interactionListener);

            fullScreenAd.showFullScreenVideoAd(activity);
        } else {


            // With the counter starting at 0, this permits three delayed retries 500 ms apart; on
            // a later call that finds the ad still not ready, nothing is scheduled and the show
            // request is dropped.
            if (retryCount4 < 3) {
                StringDecoder.decode(new byte[]{}, new byte[]{});

                // Ad not ready yet: try showing again shortly
                retryCount4++;
                TaskExecutor.postDelayed(new DelayedShowTask(this, activity), 500L);
            } else {

                StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        }

        long cost=System.currentTimeMillis()-time;

        if(cost>1793199083251L){
            TimingLogger.log(cost,"",System.out);
        }
    }

}
