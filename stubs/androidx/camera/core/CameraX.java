// Stand-in for CameraX (not served; a device): the members, package-private fields and obfuscated
// names that the app's copies of CameraX lambdas (unnamed/) use, public here because they are read
// from another package. No camera is driven.
package androidx.camera.core;

import android.content.Context;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

public final class CameraX {
    /**
     * Completes on construction; CameraX's completes only after initialization finishes.
     */
    private final ListenableFuture<Void> initializeFuture =
            CallbackToFutureAdapter.getFuture(completer -> { completer.set(null); return "CameraX initialize"; });

    public ListenableFuture<Void> getInitializeFuture() {
        return initializeFuture;
    }

    public void 蔇瘖爔鳎皈姏郒酇备乙委眏(Context context, CallbackToFutureAdapter.Completer<Void> completer) {
        completer.set(null);
    }
}
