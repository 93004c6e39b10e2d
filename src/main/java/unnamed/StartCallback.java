/*
 * Bridges GDT's start listener to AdSdkInitializer.dispatchResult, using the initializer and
 * callback captured at construction. Success passes true with no message; failure passes false
 * with the exception's message.
 */
package unnamed;

import com.qq.e.comm.managers.GDTAdSdk;

/** GDT's answer to its start, handed to the callbacks that wait for the source's initialization. */
public final class StartCallback implements GDTAdSdk.OnStartListener {
    public final AdSdkInitializer initializer;
    public final AdSlot2.ResultCallback callback;

    public StartCallback(AdSdkInitializer initializer, AdSlot2.ResultCallback callback) {
        this.initializer = initializer;
        this.callback = callback;
    }

    @Override
    public void onStartSuccess() {
        AdSdkInitializer.dispatchResult(initializer, true, null, callback);
    }

    @Override
    public void onStartFailed(Exception e) {
        // A null exception gives a null message rather than throwing.
        AdSdkInitializer.dispatchResult(initializer, false, e == null ? null : e.getMessage(), callback);
    }
}
