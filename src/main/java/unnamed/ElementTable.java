/*
 * Maps each integer from config.min to config.max onto one slot of a fixed array. A lookup falls
 * back to the nearest filled neighbour when a value's own slot is empty.
 */
package unnamed;

import java.util.Formatter;

public class ElementTable {
    public final LayoutConfig config;
    public final TableSlot[] slots;

    public ElementTable(LayoutConfig config) {
        this.config = new LayoutConfig(config);
        // One slot per value, for example min 10 and max 14 gives 5 slots.
        this.slots = new TableSlot[config.max - config.min + 1];
    }

    public final int offsetOf(int i) {
        // With min 10, value 12 maps to index 2. Values outside min..max give an out-of-range
        // index.
        return i - config.min;
    }

    @Override
    public String toString() {
        Formatter formatter = new Formatter();
        String s;
        try {
            int i = 0;
            for (TableSlot slot : slots) {
                if (slot == null) {
                    formatter.format("", i);
                    i++;
                } else {
                    formatter.format("", i, slot.name, slot.label);
                    i++;
                }
            }
            s = formatter.toString();
        } catch (Throwable th) {
            // Closes the formatter on failure as well, attaching any close error to the original
            // throwable as suppressed.
            try {
                formatter.close();
            } catch (Throwable th2) {
                th.addSuppressed(th2);
            }
            throw th;
        }
        formatter.close();
        return s;
    }

    /**
     * If the exact slot is empty, searches outward up to 4 steps, checking the lower side before
     * the upper at each distance. For an empty index 5 it tries 4, 6, 3, 7, 2, 8, 1 and 9, and
     * returns null if all of them are empty.
     */
    public final TableSlot getSlot(int i) {
        TableSlot[] tableSlotArr = slots;
        int offsetOf = offsetOf(i);
        if (tableSlotArr[offsetOf] != null) {
            return tableSlotArr[offsetOf];
        }
        for (int i2 = 1; i2 < 5; i2++) {
            int i3 = offsetOf - i2;
            if (i3 >= 0 && tableSlotArr[i3] != null) {
                return tableSlotArr[i3];
            }
            int i4 = offsetOf + i2;
            if (i4 < tableSlotArr.length && tableSlotArr[i4] != null) {
                return tableSlotArr[i4];
            }
        }
        return null;
    }
}
