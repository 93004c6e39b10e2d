/*
 * Handles the result of an asynchronous AdConfig load for an AdSchedulerHolder. On failure it
 * stores the config from AdManager3.loadConfig() on the owner and sets the owner's last load time
 * to 0. On success it stores the response on the owner and, when the config has entries, persists
 * its summary() text to MMKV and updates AdManager3.cachedConfig. It then stamps the owner with
 * elapsedRealtime. If the config carries a profile, its width, height, count and item list are
 * copied into every PairItem and ListItem4 found in a new Editor's items. For each of these, a
 * status text is built and put into a separate Editor.
 */
package unnamed;

import android.os.SystemClock;

import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ListCacheCallback implements AdCallback {
    public final AdSchedulerHolder owner;    public ListCacheCallback(AdSchedulerHolder option) {
        owner = option;
    }

    @Override
    public void onFail(String msg) {
        long t = System.currentTimeMillis();
        AdConfig source = AdManager3.loadConfig();
        AdSchedulerHolder.saveConfig(owner, source);
        // Load time is reset to 0 here, while onSuccess gives it the current elapsedRealtime.
        AdSchedulerHolder.setLastLoadTime(owner, 0L);
        long total = System.currentTimeMillis()-t;
        if (total>1793199080188L){
            PerfLogger.logEvent(total,"",System.out);
        }
    }

    @Override
    public void onSuccess(Object o) {
        long t = System.currentTimeMillis();
        AdConfig response = (AdConfig) o;
        long s = System.currentTimeMillis();
        AdSchedulerHolder.saveConfig(owner, response);
        String f= AdManager3.adsKey;
        long t2 = System.currentTimeMillis();
        List entries;
        // Persisting is skipped when the response is null, has null entries, or has an empty
        // entries list. In each of these cases the owner still received the response above.
        if (response != null && (entries = response.entries) != null && !entries.isEmpty()) {
            try {
                MMKV mmkv = AdLoadHelper.openMmkv(AdManager3.cacheKey);
                String summary = response.summary().toString();
                // cachedConfig is replaced only after summary() has been converted to text. If
                // that throws, the cache and MMKV stay as they were, and the exception is dropped.
                AdManager3.cachedConfig = response;
                mmkv.encode(AdManager3.cacheJsonKey, summary);
                mmkv.encode(AdManager3.timeKey, System.currentTimeMillis());
            } catch (Exception ignored) {
            }
            long elapsed = System.currentTimeMillis()-t2;
            if (elapsed>1793199080182L){
                PerfLogger.logEvent(elapsed,"",System.out);
            }
        } else {
            long elapsed = System.currentTimeMillis()-t2;
            if (elapsed>1793199080182L){
                PerfLogger.logEvent(elapsed,"",System.out);
            }
        }
        AdSchedulerHolder.setLastLoadTime(owner, SystemClock.elapsedRealtime());
        // Profile handling happens after the load time has been stamped, so it does not affect
        // that stamp.
        AdConfig.Profile en = response.profile;
        if (en != null) {
            int t7 = en.width;
            int s7 = en.height;
            int c7 = en.count;
            List items = en.items;
            long t3 = System.currentTimeMillis();
            Editor editor = Editor.create();
            long t1 = System.currentTimeMillis();
            // Items that are neither PairItem nor ListItem4 pass through the loop unchanged.
            for (DynamicItem item : (ArrayList<DynamicItem>) (ArrayList) editor.items) {
                if (item instanceof PairItem) {
                    PairItem pairItem3 =(PairItem)item;
                    Objects.requireNonNull(pairItem3);
                    long t4 = System.currentTimeMillis();
                    pairItem3.first= t7;
                    pairItem3.second= s7;
                    // Valid only when both sides are positive. For example, width 320 with height
                    // 0 gives false.
                    pairItem3.valid= t7 > 0 && s7 > 0;
                    Editor fc = Editor.create();
                    String ns = StringDecoder.decode(new byte[]{},new byte[]{});
                    StringBuilder sb = new StringBuilder();
                    PerfLogger.appendInt(new byte[]{},new byte[]{},sb,t7);
                    PerfLogger.appendInt(new byte[]{},new byte[]{},sb,s7);
                    // The text is the two numbers, then a fixed fragment, then one of two
                    // fragments chosen by valid, then a closing fragment.
                    String sss = sb.append(StringDecoder.decode(new byte[]{},new byte[]{})).append(pairItem3.valid ? StringDecoder.decode(new byte[]{},new byte[]{}):StringDecoder.decode(new byte[]{},new byte[]{})).append(StringDecoder.decode(new byte[]{},new byte[]{})).toString();
                    // Each item writes to its own Editor from Editor.create(), not to the editor
                    // being iterated.
                    fc.put(ns,
                            sss);
                    long elapsed = System.currentTimeMillis()-t4;
                    if (elapsed>1793199080067L){
                        PerfLogger.logEvent(elapsed,"",System.out);
                    }
                } else if (item instanceof ListItem4) {
                    ListItem4 suggestedItem23=(ListItem4)item;
                    Objects.requireNonNull(suggestedItem23);
                    long s5= System.currentTimeMillis();
                    suggestedItem23.count= c7;
                    // This is a reference assignment, so the item and the profile share the same
                    // list object.
                    suggestedItem23.items= items;
                    // False both for a null list and for an empty one.
                    suggestedItem23.hasItems=items != null && items.size() > 0;
                    // Uses the list's toString() when it is present, otherwise a fixed fallback
                    // text.
                    String ss= items != null ? items.toString() : StringDecoder.decode(new byte[]{},new byte[]{});
                    Editor fc2 = Editor.create();
                    String ns2 = StringDecoder.decode(new byte[]{},new byte[]{});
                    StringBuilder sb3 = new StringBuilder();
                    PerfLogger.appendInt(new byte[]{},new byte[]{},sb3,c7);
                    PerfLogger.appendString(new byte[]{},new byte[]{},sb3,ss);
                    // Same layout as the PairItem text: count and list text, a fixed fragment, a
                    // fragment chosen by hasItems, and a closing fragment.
                    String sss44 = sb3.append(StringDecoder.decode(new byte[]{},new byte[]{})).append(suggestedItem23.hasItems ?StringDecoder.decode(new byte[]{},new byte[]{}):StringDecoder.decode(new byte[]{},new byte[]{})).append(StringDecoder.decode(new byte[]{},new byte[]{})).toString();
                    fc2.put(ns2,
                            sss44);
                    long elapsed = System.currentTimeMillis()-s5;
                    if (elapsed>1793199080068L){
                        PerfLogger.logEvent(elapsed,"",System.out);
                    }
                }
            }
            // Time for the whole item loop, measured separately from the profile total below.
            long loopTime = System.currentTimeMillis()-t1;
            if (loopTime>1793199080067L){
                PerfLogger.logEvent(loopTime,"",System.out);
            }
            long profileTime = System.currentTimeMillis()-t3;
            if (profileTime>1793199080067L){
                PerfLogger.logEvent(profileTime,"",System.out);
            }
        }
        long sinceStart = System.currentTimeMillis()-s;
        if (sinceStart>1793199080188L){
            PerfLogger.logEvent(sinceStart,"",System.out);
        }
        long total = System.currentTimeMillis()-t;
        if (total>1793199080188L){
            PerfLogger.logEvent(total,"",System.out);
        }
    }
}
