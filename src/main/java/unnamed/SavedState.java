/*
 * Copies five values out of a Bundle once, in the constructor, and keeps them in public fields.
 * Each getter returns one field. Each getter also times its own field read and reports through
 * PerfLogger above the threshold. The getters share no other state, so they can be called in any
 * order and any number of times.
 */
package unnamed;

import android.os.Bundle;

public class SavedState
{
    /**
     * Returned by getPageNumber.
     */
    public int isArrowSource;
    public String doInBackground;
    public String w;
    /**
     * Returned by getPages.
     */
    public int W;
    public float postParse;

    /**
     * The bundle must not be null. A missing key falls back to the Bundle default: 0 for getInt,
     * null for getString and 0.0f for getFloat. So an empty bundle gives null title and author and
     * zero pages.
     */
    public SavedState(Bundle filterSuite)
    {
        this.isArrowSource = filterSuite.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.doInBackground = filterSuite.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.w = filterSuite.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.W = filterSuite.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.postParse = filterSuite.getFloat(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public int getPages() {
        long indexedThirty = System.currentTimeMillis();
        int IndexedThirty = this.W;
        long currIndexedThirty = System.currentTimeMillis() - indexedThirty;
        if (currIndexedThirty > 1793199074568L) {
            PerfLogger.report(currIndexedThirty, "", System.out);
        }
        return IndexedThirty;
    }

    public String getTitle()
    {
        long indexedThirty = System.currentTimeMillis();
        String IndexedThirty = this.doInBackground;
        long currIndexedThirty = System.currentTimeMillis() - indexedThirty;
        if (currIndexedThirty > 1793199074568L) {
            PerfLogger.report(currIndexedThirty, "", System.out);
        }
        return IndexedThirty;
    }

    public String getAuthor()
    {
        long indexedThirty = System.currentTimeMillis();
        String IndexedThirty = this.w;
        long currIndexedThirty = System.currentTimeMillis() - indexedThirty;
        if (currIndexedThirty > 1793199074568L) {
            PerfLogger.report(currIndexedThirty, "", System.out);
        }
        return IndexedThirty;
    }

    public int getPageNumber()
    {
        long indexedThirty = System.currentTimeMillis();
        int IndexedThirty = this.isArrowSource;
        long currIndexedThirty = System.currentTimeMillis() - indexedThirty;
        if (currIndexedThirty > 1793199074568L) {
            PerfLogger.report(currIndexedThirty, "", System.out);
        }
        return IndexedThirty;
    }
}
