/*
 * Exposes one static int array; final fixes the reference, but its elements remain writable.
 */
package unnamed;

public final class IdTable {
    // Ten consecutive resource ids.
    public static final int[] ids = new int[]{
            2130904598,
            2130904599,
            2130904600,
            2130904601,
            2130904602,
            2130904603,
            2130904604,
            2130904605,
            2130904606,
            2130904607
    };
}
