/*
 * Reports the outcome of the ad SDK's start to the adapter configuration as init timing. Failure
 * reports status 0 and success reports 1, each with the start time given at construction and the
 * current time.
 */
package unnamed;

import com.bytedance.msdk.adapter.gdt.GdtAdapterConfiguration;
import com.bytedance.msdk.adapter.gdt.base.MediationInitBaseFunction;
import com.qq.e.comm.managers.GDTAdSdk;

public class GdtStartListener implements GDTAdSdk.OnStartListener {


    public final GdtAdapterConfiguration adapterConfig;
    public final long startTime;


    /**
     * The init context argument is not kept; only the configuration and the start timestamp are
     * stored.
     */
    public GdtStartListener(InitContext initContext, GdtAdapterConfiguration adapterConfiguration, long tsInit) {
        this.adapterConfig = adapterConfiguration;
        this.startTime = tsInit;
    }

    @Override
    public void onStartFailed(Exception e) {
        ((MediationInitBaseFunction) this.adapterConfig).notifyInitTime(0, this.startTime, System.currentTimeMillis());
    }

    @Override
    public void onStartSuccess() {
        ((MediationInitBaseFunction) this.adapterConfig).notifyInitTime(1, this.startTime, System.currentTimeMillis());
    }

}
