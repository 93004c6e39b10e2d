package unnamed;

import android.content.Context;

/**
 * Single-method callback that receives an Android Context and a ReadyState.
 */
public interface ContextReadyCallback {
    public void onContextReady(Context context, ReadyState state);
}
