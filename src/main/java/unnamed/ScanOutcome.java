/*
 * The two outcomes a ScanListener receives; ScanTask reports TIMEOUT_OCCURRED.
 */
package unnamed;

/** How a WiFi scan or connection ended without the network. */
public enum ScanOutcome {
    DID_NOT_FIND_NETWORK_BY_SCANNING,
    TIMEOUT_OCCURRED
}
