/*
 * Handles a delivered list of ad items by looking for the one whose id, turned into a string,
 * equals the key given at construction. The first match goes to AdManager.replaceAd unless
 * AdManager.isSameTag is true for it, and later matches are ignored because the loop breaks. A
 * null or empty list, a list with no match, and onFail only lead to logging and elapsed-time
 * checks.
 */
package unnamed;

import java.util.List;

public class ListMatchCallback implements ResultCallback5 {
    public final AdManager outer;
    public final String key;

    public ListMatchCallback(AdManager outer, String key) {
        this.outer = outer;
        this.key = key;
    }

    @Override
    public void onFail(String error) {
        long start = System.currentTimeMillis();

        AdLogger.log(new byte[]{}, new byte[]{});

        long elapsed = unnamed.TimingLogger.elapsedSince(new byte[]{}, new byte[]{}, start);
        if(elapsed > 1793199080096L)
            unnamed.TimingLogger.report(elapsed, "", System.out);
    }

    @Override
    public void onSuccess(Object result) {
        long start = System.currentTimeMillis();

        // The cast is unchecked, so an element that is not an AdConfig4 throws ClassCastException
        // at the cast in the loop, and a null element throws NullPointerException at getId.
        List<AdResponse.AdResponseItem> ads = (List<AdResponse.AdResponseItem>) result;
        long innerStart = System.currentTimeMillis();
        if(ads != null && !ads.isEmpty()) {
            // Look for the entry whose id matches the key
            boolean found = false;
            for(AdResponse.AdResponseItem item : ads) {
                // Ids are compared as strings through String.valueOf, so an id of 42 matches the
                // key "42" but not "042"; a null key throws NullPointerException.
                if(key.equals(String.valueOf(((AdConfig4)item).getId()))) {
                    if(!AdManager.isSameTag(outer, item))
                        AdManager.replaceAd(outer, item);
                    else {
                        AdLogger.log(new byte[]{}, new byte[]{});
                        AdLogger.log(new byte[]{}, new byte[]{});
                        ((AdConfig4) item).getId();
                        AdLogger.log(new byte[]{}, new byte[]{});
                    }
                    long elapsed = System.currentTimeMillis() - innerStart;
                    if(elapsed > 1793199080096L)
                        unnamed.TimingLogger.report(elapsed, "", System.out);
                    // Setting found keeps the no-match logging below from running after a hit.
                    found = true;
                    break;
                }
            }
            if(!found) {
                AdLogger.log(new byte[]{}, new byte[]{});
                AdLogger.log(new byte[]{}, new byte[]{});
                long elapsed = unnamed.TimingLogger.elapsedSince(new byte[]{}, new byte[]{}, innerStart);
                if(elapsed > 1793199080096L)
                    unnamed.TimingLogger.report(elapsed, "", System.out);
            }
        } else {
            AdLogger.log(new byte[]{}, new byte[]{});
            AdLogger.log(new byte[]{}, new byte[]{});
            long elapsed = unnamed.TimingLogger.elapsedSince(new byte[]{}, new byte[]{}, innerStart);
            if(elapsed > 1793199080096L)
                unnamed.TimingLogger.report(elapsed, "", System.out);
        }

        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1793199080096L)
            unnamed.TimingLogger.report(elapsed, "", System.out);
    }
}
