/*
 * Abstract base for mediation ad loaders built on AdLoader, giving subclasses shared setup, price
 * conversion and request shaping. The constructor resolves an Activity, whose presence alone
 * decides isSupported, and tags the session. applyAdInfo later maps a reported network name to a
 * platform key and stores it with the slot id on the session and ad spec. The price helpers divide
 * string or cent amounts by 100 with BigDecimal, falling back to plain double division.
 * buildAdSlot, buildRequestJson and toMap adjust what the superclass builds, and every method
 * other than the constructor measures its own running time.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.a1.p.adcore.ad.loader.AdLoader;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class MediationBaseLoader extends AdLoader {
    /**
     * Slot id recorded by applyAdInfo and copied to the session's subject.
     */
    public String mSlotId;
    /**
     * Platform key chosen by applyAdInfo, replaced there by a decoded default when the lookup
     * yields null or empty.
     */
    public String mPlatform;
    /**
     * Activity from AdSdkManager, with a fallback to its default in the constructor; isSupported
     * reports false while it is null.
     */
    public Activity mActivity;
    /**
     * Reports the loader as preloadable unconditionally. Like every later method except the
     * constructor, the body is bracketed by System.currentTimeMillis calls, and the elapsed
     * milliseconds go to TimingLogger only when they exceed a fixed threshold.
     */
    @Override
    public boolean isPreloadable() {
        long methodStartTime = System.currentTimeMillis();
        boolean result = true;
        long methodEndTime = System.currentTimeMillis();
        long methodExecutionTime = methodEndTime - methodStartTime;
        if(methodExecutionTime>1793199083235L){
            TimingLogger.log(methodExecutionTime, "", System.out);
        }
        return result;
    }
    /**
     * Parses a price string as a double, returning 0 for null, empty or non-numeric input; "12.5"
     * gives 12.5 and "abc" gives 0. Unlike parseEcpmString, no scaling is applied.
     */
    public double parsePrice(String price) {
        long methodStartTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(price)) {
            double result = 0;
            long methodEndTime = System.currentTimeMillis();
            long methodExecutionTime = methodEndTime - methodStartTime;
            if(methodExecutionTime>1793199083235L){
                TimingLogger.log(methodExecutionTime, "", System.out);
            }
            return result;
        }
        double num;
        try {
            num = Double.parseDouble(price);
        } catch (NumberFormatException e) {
            num = 0;
        }
        double result = num;
        long methodEndTime = System.currentTimeMillis();
        long methodExecutionTime = methodEndTime - methodStartTime;
        if(methodExecutionTime>1793199083235L){
            TimingLogger.log(methodExecutionTime, "", System.out);
        }
        return result;
    }
    /**
     * Returns true unconditionally, independent of mActivity.
     */
    @Override
    public boolean isUnsupported() {
        long methodStartTime = System.currentTimeMillis();
        boolean result = true;
        long methodEndTime = System.currentTimeMillis();
        long methodExecutionTime = methodEndTime - methodStartTime;
        if(methodExecutionTime>1793199083235L){
            TimingLogger.log(methodExecutionTime, "", System.out);
        }
        return result;
    }
    /**
     * Resolves the Activity first so isSupported has a value, then stamps the session, if one
     * exists, with a decoded alias and the inherited activityName.
     */
    public MediationBaseLoader(Context context2, AdSlot2 adSlot2, AdConfig4.AdContainerView adContainerView2, AdListener2 adListener2, AdViewState adState2, String str) {
        super(context2, adSlot2, adContainerView2, adListener2, adState2, str);
        mActivity = AdSdkManager.getInstance(context2);
        if (mActivity == null) {
            // The fallback covers a context that yields no Activity; mActivity stays null only if
            // getDefault also returns null.
            mActivity = AdSdkManager.getDefault();
        }
        ContentItem contentItem = getSession();
        if (contentItem != null) {
            contentItem.setAlias3(StringDecoder.decode(new byte[]{}, new byte[]{}));
            contentItem.setMessage(activityName);
        }
    }
    /**
     * Starts a MediationAdSlot builder for subclasses to finish; muting is enabled only when the
     * inherited maxRetries equals 1.
     */
    public MediationAdSlot.Builder buildAdSlot() {
        long methodStartTime = System.currentTimeMillis();
        MediationAdSlot.Builder build = new MediationAdSlot.Builder().setMuted(this.maxRetries == 1);
        AdConfig4 tTMediationAdSlotValueSet = CacheKeys.lookup(this.adSlot);
        // Extras are attached only when the lookup for this adSlot finds a config with a non-empty
        // extras map: one key gets the integer 1 and another gets the map itself.
        if (!(tTMediationAdSlotValueSet == null || tTMediationAdSlotValueSet.getExtras().isEmpty())) {
            build.setExtraObject(StringDecoder.decode(new byte[]{}, new byte[]{}), 1).setExtraObject(StringDecoder.decode(new byte[]{}, new byte[]{}), tTMediationAdSlotValueSet.getExtras());
        }
        long methodEndTime = System.currentTimeMillis();
        long methodExecutionTime = methodEndTime - methodStartTime;
        if(methodExecutionTime>1793199083235L){
            TimingLogger.log(methodExecutionTime, "", System.out);
        }
        return build;
    }
    /**
     * Converts an eCPM string to one hundredth of its value. BigDecimal divides the decimal text
     * exactly and the result is parsed once into a double, so "1234" yields 12.34; null or empty
     * returns 0.
     */
    public double parseEcpmString(String ecpm) {
        long methodStartTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(ecpm)) {
            double result = 0;
            long methodEndTime = System.currentTimeMillis();
            long methodExecutionTime = methodEndTime - methodStartTime;
            if(methodExecutionTime>1793199083235L){
                TimingLogger.log(methodExecutionTime, "", System.out);
            }
            return result;
        }
        // -1.0 marks a failed BigDecimal parse, so the fallback below runs.
        double ecpmYuan = -1.0;
        try {
            ecpmYuan = Double.parseDouble(new BigDecimal(ecpm).divide(new BigDecimal(100)).toString());
        } catch (NumberFormatException e) {
        }
        double result = 0;
        // A string that neither parser accepts, such as "abc", leaves result at 0. A negative
        // input like "-500" takes the fallback and still returns -5.0.
        try {
            // Falls back to plain division when the exact conversion failed or was negative
            result = ecpmYuan < 0.0 ? Double.parseDouble(ecpm) / 100.0 : ecpmYuan;
        } catch (NumberFormatException e) {
        }
        long methodEndTime = System.currentTimeMillis();
        long methodExecutionTime = methodEndTime - methodStartTime;
        if(methodExecutionTime>1793199083235L){
            TimingLogger.log(methodExecutionTime, "", System.out);
        }
        return result;
    }
    /**
     * Divides a cent amount by 100, returning 0 for zero or negative input; 1234.0 gives 12.34.
     */
    public double centsToYuan(double cents) {
        long methodStartTime = System.currentTimeMillis();
        if (cents <= 0.0d) {
            double result = 0;
            long methodEndTime = System.currentTimeMillis();
            long methodExecutionTime = methodEndTime - methodStartTime;
            if(methodExecutionTime>1793199083235L){
                TimingLogger.log(methodExecutionTime, "", System.out);
            }
            return result;
        }
        double yuan;
        try {
            // BigDecimal.valueOf uses the double's shortest decimal string, so 0.1 is divided as
            // the decimal 0.1, giving 0.001.
            String yuanStr = BigDecimal.valueOf(cents).divide(new BigDecimal(100)).toString();
            yuan = Double.parseDouble(yuanStr);
        } catch (NumberFormatException e) {
            // NaN and infinite inputs pass the <= 0 check but make BigDecimal.valueOf throw and
            // land here; the plain division below then returns NaN or infinity.
            yuan = -1;
        }
        if (yuan < 0) {
            yuan = cents / 100d;
        }
        double result = yuan;
        long methodEndTime = System.currentTimeMillis();
        long methodExecutionTime = methodEndTime - methodStartTime;
        if(methodExecutionTime>1793199083235L){
            TimingLogger.log(methodExecutionTime, "", System.out);
        }
        return result;
    }
    /**
     * Records which network served the ad and under which code id, then pushes both to the session
     * and the ad spec. The incoming name is compared against a fixed chain of decoded names: the
     * first equal one picks its key, and no match gives null.
     */
    public void applyAdInfo(String adPlatform, String adCodeId) {
        long methodStartTime = System.currentTimeMillis();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        long branchStartTime = System.currentTimeMillis();
        // Resolves the platform key for the reported network name
        String adSource;
        if (Objects.equals(adPlatform, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            adSource = StringDecoder.decode(new byte[]{}, new byte[]{});
            long methodEndTime = System.currentTimeMillis();
            long methodExecutionTime = methodEndTime - branchStartTime;
            if(methodExecutionTime>1793199083252L){
                TimingLogger.log(methodExecutionTime, "", System.out);
            }
        } else if (Objects.equals(adPlatform, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            adSource = StringDecoder.decode(new byte[]{}, new byte[]{});
            long methodEndTime = System.currentTimeMillis();
            long methodExecutionTime = methodEndTime - branchStartTime;
            if(methodExecutionTime>1793199083252L){
                TimingLogger.log(methodExecutionTime, "", System.out);
            }
        } else if (Objects.equals(adPlatform, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            adSource = StringDecoder.decode(new byte[]{}, new byte[]{});
            long methodEndTime = System.currentTimeMillis();
            long methodExecutionTime = methodEndTime - branchStartTime;
            if(methodExecutionTime>1793199083252L){
                TimingLogger.log(methodExecutionTime, "", System.out);
            }
        } else if (Objects.equals(adPlatform, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            adSource = StringDecoder.decode(new byte[]{}, new byte[]{});
            long methodEndTime = System.currentTimeMillis();
            long methodExecutionTime = methodEndTime - branchStartTime;
            if(methodExecutionTime>1793199083252L){
                TimingLogger.log(methodExecutionTime, "", System.out);
            }
        } else if (Objects.equals(adPlatform, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            adSource = StringDecoder.decode(new byte[]{}, new byte[]{});
            long methodEndTime = System.currentTimeMillis();
            long methodExecutionTime = methodEndTime - branchStartTime;
            if(methodExecutionTime>1793199083252L){
                TimingLogger.log(methodExecutionTime, "", System.out);
            }
        } else {
            adSource = null;
            long methodEndTime = System.currentTimeMillis();
            long methodExecutionTime = methodEndTime - branchStartTime;
            if(methodExecutionTime>1793199083252L){
                TimingLogger.log(methodExecutionTime, "", System.out);
            }
        }
        mPlatform = adSource;
        mSlotId = adCodeId;
        // A null or empty key from the chain is replaced by a decoded default before it reaches
        // the session.
        if (TextUtils.isEmpty(mPlatform)) {
            mPlatform = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        ContentItem contentItem = getSession();
        if (contentItem != null) {
            contentItem.setLocation(mPlatform);
            contentItem.setSubject(mSlotId);
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        // The ad spec is updated only with a non-empty key, so otherwise it keeps its previous
        // platform.
        if (!TextUtils.isEmpty(mPlatform)) {
            getAdSpec().setPlatform(mPlatform);
        }
        long methodEndTime1 = System.currentTimeMillis();
        long methodExecutionTime1 = methodEndTime1 - methodStartTime;
        if(methodExecutionTime1>1793199083235L){
            TimingLogger.log(methodExecutionTime1, "", System.out);
        }
    }
    /**
     * Returns true unconditionally.
     */
    @Override
    public boolean checkAvailable() {
        long methodStartTime = System.currentTimeMillis();
        boolean result = true;
        long methodEndTime = System.currentTimeMillis();
        long methodExecutionTime = methodEndTime - methodStartTime;
        if(methodExecutionTime>1793199083235L){
            TimingLogger.log(methodExecutionTime, "", System.out);
        }
        return result;
    }
    /**
     * Copies the request id of the winning eCPM entry onto adView when it is non-empty. bestEcpm
     * must be non-null, because it is dereferenced at once.
     */
    public void releaseRequest(MediationAdEcpmInfo bestEcpm) {
        long methodStartTime = System.currentTimeMillis();
        String requestId = bestEcpm.getRequestId();
        if (!TextUtils.isEmpty(requestId)) {
            adView.setLabel2(requestId);
        }
        long methodEndTime = System.currentTimeMillis();
        long methodExecutionTime = methodEndTime - methodStartTime;
        if(methodExecutionTime>1793199083235L){
            TimingLogger.log(methodExecutionTime, "", System.out);
        }
    }
    /**
     * Supported exactly when the constructor managed to resolve an Activity.
     */
    @Override
    public boolean isSupported() {
        long methodStartTime = System.currentTimeMillis();
        boolean result = this.mActivity != null;
        long methodEndTime = System.currentTimeMillis();
        long methodExecutionTime = methodEndTime - methodStartTime;
        if(methodExecutionTime>1793199083235L){
            TimingLogger.log(methodExecutionTime, "", System.out);
        }
        return result;
    }
    /**
     * Delegates to AdLoader.refresh, adding only the timing check.
     */
    @Override
    public void refresh() {
        long methodStartTime = System.currentTimeMillis();
        super.refresh();
        long methodEndTime = System.currentTimeMillis();
        long methodExecutionTime = methodEndTime - methodStartTime;
        if(methodExecutionTime>1793199083235L){
            TimingLogger.log(methodExecutionTime, "", System.out);
        }
    }
    /**
     * Delegates to AdLoader.requestAd, adding only the timing check.
     */
    @Override
    public void requestAd(AdEventListener adEventListener) {
        long methodStartTime = System.currentTimeMillis();
        super.requestAd(adEventListener);
        long methodEndTime = System.currentTimeMillis();
        long methodExecutionTime = methodEndTime - methodStartTime;
        if(methodExecutionTime>1793199083235L){
            TimingLogger.log(methodExecutionTime, "", System.out);
        }
    }
    /**
     * Reports a failure to the inherited adHelper listener and does nothing when it is null. A
     * VideoListener receives an AdError2 with the code and message; any other listener only gets
     * onAdPlayEnd, so the code and message are dropped.
     */
    public void notifyError(int errorCode, String errorMsg) {
        long methodStartTime = System.currentTimeMillis();
        AdListener2 adApi = adHelper;
        if (adApi != null) {
            if (adApi instanceof VideoListener) {
                ((VideoListener) adApi).onFinish(new AdError2(errorCode, errorMsg));
            } else {
                adApi.onAdPlayEnd();
            }
        }
        long methodEndTime = System.currentTimeMillis();
        long methodExecutionTime = methodEndTime - methodStartTime;
        if(methodExecutionTime>1793199083235L){
            TimingLogger.log(methodExecutionTime, "", System.out);
        }
    }
    /**
     * Reward requests return the superclass JSON untouched. For other requests, two decoded keys
     * are removed from the parsed object before it is serialized again.
     */
    @Override
    public String buildRequestJson(boolean isReward) {
        long methodStartTime = System.currentTimeMillis();
        if (isReward) {
            String json = super.buildRequestJson(isReward);
            long methodEndTime = System.currentTimeMillis();
            long methodExecutionTime = methodEndTime - methodStartTime;
            if(methodExecutionTime>1793199083235L){
                TimingLogger.log(methodExecutionTime, "", System.out);
            }
            return json;
        }
        String json = super.buildRequestJson(isReward);
        try {
            JSONObject jsonObject = new JSONObject(json);
            // JSONObject.remove does nothing for absent keys, so missing entries need no check.
            jsonObject.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
            jsonObject.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
            json = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long methodEndTime = System.currentTimeMillis();
        long methodExecutionTime = methodEndTime - methodStartTime;
        if(methodExecutionTime>1793199083235L){
            TimingLogger.log(methodExecutionTime, "", System.out);
        }
        return json;
    }
    /**
     * Delegates to AdLoader.loadForSlot, adding only the timing check.
     */
    @Override
    public void loadForSlot(AdEventListener adResponse) {
        long methodStartTime = System.currentTimeMillis();
        super.loadForSlot(adResponse);
        long methodEndTime = System.currentTimeMillis();
        long methodExecutionTime = methodEndTime - methodStartTime;
        if(methodExecutionTime>1793199083235L){
            TimingLogger.log(methodExecutionTime, "", System.out);
        }
    }
    /**
     * Adds two entries to the superclass map, one with a decoded value and one with activityName,
     * then returns that same mutated map.
     */
    @Override
    public Map<String, Object> toMap() {
        long methodStartTime = System.currentTimeMillis();
        Map<String, Object> hashMap = super.toMap();
        // The cast requires super.toMap to return a HashMap; any other Map implementation throws
        // ClassCastException here.
        HashMap<String, Object> extras = (HashMap<String, Object>) hashMap;
        extras.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        extras.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityName);
        long methodEndTime = System.currentTimeMillis();
        long methodExecutionTime = methodEndTime - methodStartTime;
        if(methodExecutionTime>1793199083235L){
            TimingLogger.log(methodExecutionTime, "", System.out);
        }
        return hashMap;
    }
}
