/*
 * A single callback that receives a context and a retry count.
 */
package unnamed;

import android.content.Context;

public interface ConfigLoader {
    void onConfigResult(Context context, int retryCount);
}
