/*
 * Holds the state of one ad view in public mutable fields: flags, a builder, a listener, a
 * container, content values and a count. Accessors return those fields, and setContainer writes
 * one. Callers may also read and write the fields directly, and accessors see the same values.
 * Each method times its own body and passes the elapsed time to PerfLogger only when it exceeds a
 * fixed threshold.
 */
package unnamed;

import android.view.ViewGroup;

import org.json.JSONObject;

public class AdViewState {
    /**
     * loaded, attached and paused are set to false explicitly. hidden, dismissed and enabled take
     * Java's default of false. So every flag starts false on a new instance.
     */
    public boolean loaded = false;
    public boolean attached = false;
    public boolean hidden;
    public boolean paused = false;
    public boolean dismissed;
    public AdEventBuilder builder;
    public AdListener2 listener;
    /**
     * Defaults to 3000 milliseconds. No method in this class reads it.
     */
    public long timeoutMillis = 3000;
    public ViewGroup container;
    public boolean enabled;
    /**
     * Starts at Java's default of 0 and is returned unchanged by getCount.
     */
    public int count;

    public String url;
    public String title;
    public JSONObject json;
    public String name;
    public String label;
    /**
     * getDimensions returns this same array reference, so a caller who changes its elements
     * changes this state.
     */
    public int[] dimensions;

    public void setContainer(ViewGroup container) {
        // Reads the clock before and after the body and subtracts the two readings. The difference
        // is logged with an empty tag to System.out only when it exceeds the threshold. The other
        // accessors repeat this pattern.
        long ____mt = System.currentTimeMillis();
        this.container = container;
        long elapsed = System.currentTimeMillis() - ____mt;
        if (elapsed > 1793199080258L) {
            PerfLogger.log(elapsed, "", System.out);
        }
    }

    /**
     * Returns the live JSONObject held in json, so changes made through the result show up here
     * too.
     */
    public JSONObject getJson() {
        long ____mt = System.currentTimeMillis();
        JSONObject result = json;
        long elapsed = System.currentTimeMillis() - ____mt;
        if (elapsed > 1793199080258L) {
            PerfLogger.log(elapsed, "", System.out);
        }
        return result;
    }

    public String getTitle() {
        long ____mt = System.currentTimeMillis();
        String result = title;
        long elapsed = System.currentTimeMillis() - ____mt;
        if (elapsed > 1793199080258L) {
            PerfLogger.log(elapsed, "", System.out);
        }
        return result;
    }

    public boolean isLoaded() {
        long ____mt = System.currentTimeMillis();
        boolean result = loaded;
        long elapsed = System.currentTimeMillis() - ____mt;
        if (elapsed > 1793199080258L) {
            PerfLogger.log(elapsed, "", System.out);
        }
        return result;
    }

    public int[] getDimensions() {
        long ____mt = System.currentTimeMillis();
        int[] result = dimensions;
        long elapsed = System.currentTimeMillis() - ____mt;
        if (elapsed > 1793199080258L) {
            PerfLogger.log(elapsed, "", System.out);
        }
        return result;
    }

    /**
     * Returns false whatever loaded, attached or any other field holds.
     */
    public boolean isReady() {
        long ____mt = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - ____mt;
        if (elapsed > 1793199080258L) {
            PerfLogger.log(elapsed, "", System.out);
        }
        return false;
    }

    public int getCount() {
        long ____mt = System.currentTimeMillis();
        int result = count;
        long elapsed = System.currentTimeMillis() - ____mt;
        if (elapsed > 1793199080258L) {
            PerfLogger.log(elapsed, "", System.out);
        }
        return result;
    }

    public String getUrl() {
        long ____mt = System.currentTimeMillis();
        String result = url;
        long elapsed = System.currentTimeMillis() - ____mt;
        if (elapsed > 1793199080258L) {
            PerfLogger.log(elapsed, "", System.out);
        }
        return result;
    }

    public ViewGroup getContainer() {
        long ____mt = System.currentTimeMillis();
        ViewGroup result = container;
        long elapsed = System.currentTimeMillis() - ____mt;
        if (elapsed > 1793199080258L) {
            PerfLogger.log(elapsed, "", System.out);
        }
        return result;
    }

    public AdEventBuilder getBuilder() {
        long ____mt = System.currentTimeMillis();
        AdEventBuilder result = builder;
        long elapsed = System.currentTimeMillis() - ____mt;
        if (elapsed > 1793199080258L) {
            PerfLogger.log(elapsed, "", System.out);
        }
        return result;
    }

    public boolean isEnabled() {
        long ____mt = System.currentTimeMillis();
        boolean result = enabled;
        long elapsed = System.currentTimeMillis() - ____mt;
        if (elapsed > 1793199080258L) {
            PerfLogger.log(elapsed, "", System.out);
        }
        return result;
    }
}
