/*
 * Holds a shared empty int array that is used as the default list of ids.
 */
package unnamed;

/** The ids that a filter entry covers when it names none. */
public final class DefaultIds {
    public static final int[] VALUES = {};

    private DefaultIds() {
    }
}
