/*
 * One mutable static int shared across the process, which stays 0 until something assigns it.
 */
package unnamed;

public final class StaticFlags {
    public static int value;

    private StaticFlags() {
    }
}
