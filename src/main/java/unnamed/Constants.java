/*
 * Holds one shared string constant; the private constructor blocks instances.
 */
package unnamed;

public final class Constants {
    /** The name of the parameter that a gzipped answer's reader is given. */
    public static final String KEY = "s";

    private Constants() {
    }
}
