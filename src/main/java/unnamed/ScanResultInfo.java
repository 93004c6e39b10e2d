/*
 * Four grade constants whose ordinals follow the declared order, with STRONG as 0.
 */
package unnamed;

/** The strength of a WiFi network's signal, from its level in dBm. */
public enum ScanResultInfo {
    STRONG,
    STRONGER,
    WEAKER,
    WEAK
}
