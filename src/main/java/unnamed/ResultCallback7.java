/*
 * Single-method callback that receives a ResultData once a result is ready.
 */
package unnamed;

public interface ResultCallback7 {
    void onResult(ResultData resultData);
}
