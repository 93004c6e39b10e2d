/*
 * Answers the ad SDK's privacy questions through TTCustomController overrides. The flags for
 * Android ID, location, phone state and alist all return false, while the device identifiers come
 * from DeviceInfo and AppHelper. Each override times itself in wall-clock milliseconds and passes
 * the cost to TimingLogger only above a fixed threshold. The returned value is the same whether or
 * not that log runs.
 */
package unnamed;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTCustomController;

import java.util.HashMap;
import java.util.Map;

public final class CsjCustomController extends TTCustomController {
    public Context appContext;

    public CsjCustomController(Context context, AdSlot2.ResultCallback callback) {
        // Keeps the application context, so the controller does not hold on to an activity that
        // was passed in.
        this.appContext = context.getApplicationContext();
    }

    @Override // com.bytedance.sdk.openadsdk.TTCustomController
    public boolean isCanUseAndroidId() {
        long startMs = System.currentTimeMillis();
        // Fixed at false; nothing is consulted.
        boolean ret = false;
        long cost = System.currentTimeMillis() - startMs;
        // Logs the elapsed time, with an empty label to standard output, only above the fixed
        // threshold.
        if (cost > 1793199074579L) {
            TimingLogger.log(cost, "", System.out);
        }
        return ret;
    }

    @Override // com.bytedance.sdk.openadsdk.TTCustomController
    public boolean isCanUseLocation() {
        long startMs = System.currentTimeMillis();
        boolean ret = false;
        long cost = System.currentTimeMillis() - startMs;
        if (cost > 1793199074579L) {
            TimingLogger.log(cost, "", System.out);
        }
        return ret;
    }

    @Override // com.bytedance.sdk.openadsdk.TTCustomController
    public boolean isCanUsePhoneState() {
        long startMs = System.currentTimeMillis();
        boolean ret = false;
        long cost = System.currentTimeMillis() - startMs;
        if (cost > 1793199074578L) {
            TimingLogger.log(cost, "", System.out);
        }
        return ret;
    }

    @Override // com.bytedance.sdk.openadsdk.TTCustomController
    public boolean alist() {
        long startMs = System.currentTimeMillis();
        boolean ret = false;
        long cost = System.currentTimeMillis() - startMs;
        if (cost > 1793199074579L) {
            TimingLogger.log(cost, "", System.out);
        }
        return ret;
    }

    @Override // com.bytedance.sdk.openadsdk.TTCustomController
    public String getDevImei() {
        long startMs = System.currentTimeMillis();
        Context context = this.appContext;
        // Reads the identifier through DeviceInfo using the stored application context.
        String ret = DeviceInfo.getImei(context);
        long cost = System.currentTimeMillis() - startMs;
        if (cost > 1793199074578L) {
            TimingLogger.log(cost, "", System.out);
        }
        return ret;
    }

    @Override // com.bytedance.sdk.openadsdk.TTCustomController
    public String getDevOaid() {
        long startMs = System.currentTimeMillis();
        // Its return value is dropped; it runs before the static helper field is read.
        AppHelper.getInstance();
        String ret = AppHelper.helper.getOaid();
        long cost = System.currentTimeMillis() - startMs;
        if (cost > 1793199074578L) {
            TimingLogger.log(cost, "", System.out);
        }
        return ret;
    }

    @Override // com.bytedance.sdk.openadsdk.TTCustomController
    public String getAndroidId() {
        long startMs = System.currentTimeMillis();
        // Passes the application from AppHelper, not the stored context.
        String ret = AppHelper.getDeviceId(AppHelper.getApplication());
        long cost = System.currentTimeMillis() - startMs;
        if (cost > 1793199074579L) {
            TimingLogger.log(cost, "", System.out);
        }
        return ret;
    }

    @Override // com.bytedance.sdk.openadsdk.TTCustomController
    public Map<String, Object> userPrivacyConfig() {
        long startMs = System.currentTimeMillis();
        // Builds a fresh map on each call, holding one entry whose key and value both come from
        // StringDecoder.
        HashMap<String, Object> config = new HashMap<>();
        config.put(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]));
        long cost = System.currentTimeMillis() - startMs;
        if (cost > 1793199074578L) {
            TimingLogger.log(cost, "", System.out);
        }
        return config;
    }
}
