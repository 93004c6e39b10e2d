/*
 * ScanTask calls onOutcome with TIMEOUT_OCCURRED when its wait ends without a connection.
 */
package unnamed;

/** Hears how a WiFi scan or connection ended. */
public interface ScanListener {
    void onOutcome(ScanOutcome outcome);
}
