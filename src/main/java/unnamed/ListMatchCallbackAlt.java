/*
 * Handles a delivered list of ad items by finding the first one whose id, as a string, equals the
 * key given at construction, and passes it to AdManager.replaceAd unless AdManager.isSameTag is
 * true for it. A null or empty list, a list with no match, and onFail only lead to logging and
 * elapsed-time checks.
 */
package unnamed;

import java.util.List;

public class ListMatchCallbackAlt implements ResultCallback5 {
    public final AdManager outer;
    public final String key;

    public ListMatchCallbackAlt(AdManager outer, String key) {
        this.outer = outer;
        this.key = key;
    }

    @Override
    public void onFail(String s) {
        long start = System.currentTimeMillis();

        AdLogger.log(new byte[]{}, new byte[]{});

        long elapsed = unnamed.TimingLogger.elapsedSince(new byte[]{}, new byte[]{}, start);
        if(elapsed > 1793199080097L)
            unnamed.TimingLogger.report(elapsed, "", System.out);
    }

    @Override
    public void onSuccess(Object o) {
        long start = System.currentTimeMillis();

        // The cast is unchecked; an element of the wrong type surfaces as ClassCastException only
        // at the AdConfig4 cast inside the loop.
        List<AdResponse.AdResponseItem> list = (List<AdResponse.AdResponseItem>) o;

        long innerStart = System.currentTimeMillis();
        if(list != null && !list.isEmpty()) {
            // Look for the entry whose id matches the key
            boolean found = false;
            for(AdResponse.AdResponseItem adResponseItem: list) {
                // Comparing String.valueOf(id) with key means an id of 7 matches only the key "7";
                // a null key throws NullPointerException on the first element.
                if (key.equals(String.valueOf(((AdConfig4)adResponseItem).getId())) == true) {
                    // Only the first matching item can reach replaceAd, since the loop breaks
                    // right after handling it.
                    if(!AdManager.isSameTag(outer, adResponseItem))
                        AdManager.replaceAd(outer, adResponseItem);
                    else {
                        AdLogger.log(new byte[]{}, new byte[]{});
                        AdLogger.log(new byte[]{}, new byte[]{});
                        AdLogger.log(new byte[]{}, new byte[]{});
                    }

                    long elapsed = System.currentTimeMillis() - innerStart;
                    if(elapsed > 1793199080097L)
                        unnamed.TimingLogger.report(elapsed, "", System.out);
                    found = true;
                    break;
                }
            }
            // found is still false only when the whole list was scanned without a match.
            if(!found) {
                AdLogger.log(new byte[]{}, new byte[]{});
                AdLogger.log(new byte[]{}, new byte[]{});
                long elapsed = unnamed.TimingLogger.elapsedSince(new byte[]{}, new byte[]{}, innerStart);
                if(elapsed > 1793199080097L)
                    unnamed.TimingLogger.report(elapsed, "", System.out);
            }
        } else {
            AdLogger.log(new byte[]{}, new byte[]{});
            AdLogger.log(new byte[]{}, new byte[]{});
            long elapsed = unnamed.TimingLogger.elapsedSince(new byte[]{}, new byte[]{}, innerStart);
            if(elapsed > 1793199080097L)
                unnamed.TimingLogger.report(elapsed, "", System.out);
        }

        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1793199080097L)
            unnamed.TimingLogger.report(elapsed, "", System.out);
    }
}
