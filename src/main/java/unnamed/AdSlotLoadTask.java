/*
 * Runnable that asks the given loader to load an ad with the stored slot settings, then registers
 * this class's name with ClassRegistry.
 */
package unnamed;

import android.content.Context;

import com.bytedance.msdk.adapter.ks.base.config.MediationAdSlotValueSet;

public class AdSlotLoadTask implements Runnable {

    public final AdLoader6 loader;
    public final MediationAdSlotValueSet slotSettings;
    public final Context context;

    public AdSlotLoadTask(AdLoader6 loader, MediationAdSlotValueSet slotSettings, Context context) {
        this.loader = loader;
        this.slotSettings = slotSettings;
        this.context = context;
    }

    @Override
    public void run() {
        loader.loadAd(slotSettings);
        // This runs only after loadAd returns, and it uses the application context rather than the
        // stored context itself.
        ClassRegistry.register(AdSlotLoadTask.class.getName(), this.context.getApplicationContext());
    }
}
