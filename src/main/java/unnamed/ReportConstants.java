/*
 * Holds one constant used by report requests.
 */
package unnamed;

/**
 * Where the reports' requests carry their parameters.
 */
public final class ReportConstants {
    public static final boolean SCOPE = false;

    private ReportConstants() {
    }
}
