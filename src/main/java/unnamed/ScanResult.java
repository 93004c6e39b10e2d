/*
 * Wraps a ZXing decode Result; getText returns the decoded text of that result.
 */
package unnamed;

import com.google.zxing.Result;

public final class ScanResult {

    public final Result result;

    public ScanResult(Result result) {
        this.result = result;
    }

    public String getText() {
        return result.getText();
    }
}
