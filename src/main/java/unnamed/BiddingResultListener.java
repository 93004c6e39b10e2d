/*
 * Handles a bidding result by reading the flag of the target loader's ad spec when AppHelper
 * reports ready; the callback's own arguments are not read. The handler times its body and passes
 * the elapsed milliseconds to the slow-call logger only when they exceed a fixed threshold.
 */
package unnamed;

import com.a1.p.adcore.ad.loader.AdLoader;
import com.baidu.mobads.sdk.api.BiddingListener;

import java.util.HashMap;
import java.util.Objects;

public final class BiddingResultListener
    implements BiddingListener
{

    @Override
    public final void onBiddingResult(boolean flag, String s, HashMap hashmap)
    {
        AdLoader loader = target;
        // A null target throws NullPointerException here, before any timing starts.
        Objects.requireNonNull(loader);
        long l = System.currentTimeMillis();
        if (AppHelper.isReady())
        {
            StringDecoder.decode(new byte[0], new byte[0]);
            loader.getAdSpec().getFlag();
            StringDecoder.decode(new byte[0], new byte[0]);
            StringDecoder.decode(new byte[0], new byte[0]);
            StringDecoder.decode(new byte[0], new byte[0]);
        }
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1793199086984L)
        {
            PerfLogger.logSlowCall(elapsed, "", System.out);
        }
    }

    public final BaseAdLoader2 target;

    public BiddingResultListener(BaseAdLoader2 baseadloader2)
    {
        target = baseadloader2;
    }
}
