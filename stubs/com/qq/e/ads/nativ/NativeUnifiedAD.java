// Stand-in for the Tencent GDT ad SDK's com.qq.e.ads.nativ.NativeUnifiedAD: loads self-rendered ads: one plain ad for a position id, an error without one.
package com.qq.e.ads.nativ;

import android.content.Context;
import com.qq.e.comm.util.AdError;
import java.util.Collections;
import java.util.List;
import standin.AdViews;

public class NativeUnifiedAD {
    private final Context context;
    private final String posId;
    private final String token;
    private final NativeADUnifiedListener listener;

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener) {
        this(context, posId, listener, null);
    }

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener, String token) {
        this.context = context;
        this.posId = posId;
        this.token = token;
        this.listener = listener;
    }

    /**
     * This stub ignores the count and always delivers at most one ad, while the GDT SDK can return
     * up to the requested number.
     */
    public void loadData(int count) {
        NativeUnifiedADData ad = new NativeUnifiedADData(context, posId, token);
        if (!ad.hasId()) {
            AdError error = ad.loadError();
            AdViews.post(() -> listener.onNoAD(error));
            return;
        }
        List<NativeUnifiedADData> ads = Collections.singletonList(ad);
        AdViews.post(() -> listener.onADLoaded(ads));
    }
}
