/*
 * Holds only endSection, whose empty body ignores any section name passed, null included.
 */
package unnamed;

/** The animation's trace sections: tracing is off, so a section's end records nothing. */
public final class Tracing {

    public static void endSection(String section) {
    }
}
