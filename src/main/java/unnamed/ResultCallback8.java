/*
 * Single-method callback that receives an AdError3 when a result is reported.
 */
package unnamed;

public interface ResultCallback8 {
    void onResult(AdError3 error);
}
