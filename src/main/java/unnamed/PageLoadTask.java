/*
 * Reports the outcome of a result lookup to an ad callback. When the result's first group has a
 * first entry with a numeric value, run sends that value as a bid price to the interstitial
 * notifier. Otherwise it builds a default id and extra text and passes them to the callback's
 * report. Both exit paths time the work and hand the elapsed milliseconds to the slow-call logger
 * only above a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;

import java.util.List;
import java.util.Objects;

public final class PageLoadTask
    implements Runnable
{

    @Override
    public final void run()
    {
        AdCallback1 adcallback = source;
        ResultData apphelper = target;
        // Only the callback is checked here; a null result instead fails at the first getter call
        // below.
        Objects.requireNonNull(adcallback);
        long l = System.currentTimeMillis();
        String config = apphelper.getName();
        List store = apphelper.getGroups();
        fallback:
        {
            // A null or empty group list, or an empty first group, skips straight to the default
            // report.
            if (store != null && !store.isEmpty())
            {
                List items = ((ResultData.Group) store.get(0)).getItems();
                if (items != null && !items.isEmpty())
                {
                    ResultData.Group.Entry entry = (ResultData.Group.Entry) items.get(0);
                    String.valueOf(entry.getValue());
                    try
                    {
                        // The value is divided by 100, so a value of "250" becomes 2.5; a null
                        // value or one that is not a number throws and leads to the catch.
                        double d = Double.parseDouble(entry.getValue()) / 100D;
                        // Because this call sits inside the try, an exception thrown by the
                        // notifier also leads to the default report instead of escaping run.
                        AbstractInterstitialAd.notifyBidResult(adcallback.adInfo, config, d, entry.getLabel(), entry.getName());
                    }
                    catch (Exception e)
                    {
                        // An unparsable value falls through to the default report below
                        break fallback;
                    }
                    long elapsed = System.currentTimeMillis() - l;
                    if (elapsed > 1793199078813L)
                    {
                        PerfLogger.logSlowCall(elapsed, "", System.out);
                    }
                    // Returning here keeps a successful bid from also reaching the default report.
                    return;
                }
            }
        }
        // Without a non-empty description the callback receives "512" as its id.
        String id = String.valueOf(512);
        String extra = StringDecoder.decode(new byte[0], new byte[0]);
        // A non-empty description replaces the id and is compared against a chain of decoded
        // strings; the first match wins, and only its branch appends further text to extra through
        // a PerfLogger builder.
        if (!TextUtils.isEmpty(apphelper.getDescription()))
        {
            id = apphelper.getDescription();
            if (StringDecoder.decode(new byte[0], new byte[0]).equals(id))
            {
                StringBuilder builder = PerfLogger.newBuilder(extra);
                extra = PerfLogger.appendTo(new byte[0], new byte[0], builder);
            } else
            
            if (StringDecoder.decode(new byte[0], new byte[0]).equals(id))
            {
                StringBuilder builder = PerfLogger.newBuilder(extra);
                extra = PerfLogger.appendTo(new byte[0], new byte[0], builder);
            } else
            
            if (StringDecoder.decode(new byte[0], new byte[0]).equals(id))
            {
                StringBuilder builder = PerfLogger.newBuilder(extra);
                extra = PerfLogger.appendTo(new byte[0], new byte[0], builder);
            } else
            
            if (StringDecoder.decode(new byte[0], new byte[0]).equals(id))
            {
                StringBuilder builder = PerfLogger.newBuilder(extra);
                extra = PerfLogger.appendTo(new byte[0], new byte[0], builder);
            } else
            
            if (StringDecoder.decode(new byte[0], new byte[0]).equals(id))
            {
                StringBuilder builder = PerfLogger.newBuilder(extra);
                extra = PerfLogger.appendTo(new byte[0], new byte[0], builder);
            } else
            
            if (StringDecoder.decode(new byte[0], new byte[0]).equals(id))
            {
                StringBuilder builder = PerfLogger.newBuilder(extra);
                extra = PerfLogger.appendTo(new byte[0], new byte[0], builder);
            } else
            
            if (StringDecoder.decode(new byte[0], new byte[0]).equals(id))
            {
                StringBuilder builder = PerfLogger.newBuilder(extra);
                extra = PerfLogger.appendTo(new byte[0], new byte[0], builder);
            } else
            
            if (StringDecoder.decode(new byte[0], new byte[0]).equals(id))
            {
                StringBuilder builder = PerfLogger.newBuilder(extra);
                extra = PerfLogger.appendTo(new byte[0], new byte[0], builder);
            } else
            
            if (StringDecoder.decode(new byte[0], new byte[0]).equals(id))
            {
                StringBuilder builder = PerfLogger.newBuilder(extra);
                extra = PerfLogger.appendTo(new byte[0], new byte[0], builder);
            } else
            
            if (StringDecoder.decode(new byte[0], new byte[0]).equals(id))
            {
                StringBuilder builder = PerfLogger.newBuilder(extra);
                extra = PerfLogger.appendTo(new byte[0], new byte[0], builder);
            } else
            
            if (StringDecoder.decode(new byte[0], new byte[0]).equals(id))
            {
                StringBuilder builder = PerfLogger.newBuilder(extra);
                extra = PerfLogger.appendTo(new byte[0], new byte[0], builder);
            }
        }
        // Reached after any fallback: missing groups or entries, or a failed parse or
        // notification.
        adcallback.report(id, extra);
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1793199078813L)
        {
            PerfLogger.logSlowCall(elapsed, "", System.out);
        }
    }

    /**
     * The callback whose adInfo goes to the bid notifier and whose report receives the default
     * outcome.
     */
    public final AdCallback1 source;
    /**
     * The result whose name, groups and description drive both paths.
     */
    public final ResultData target;

    public PageLoadTask(AdCallback1 adcallback, ResultData apphelper)
    {
        source = adcallback;
        target = apphelper;
    }
}
