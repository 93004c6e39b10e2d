/*
 * Runnable that forwards one stored video-save error (code, message and cause) to the wrapper's
 * saved-video callback when it runs. This lets the error be delivered on whichever executor runs
 * the task.
 */
package unnamed;

import androidx.camera.core.VideoCapture;

public final class ErrorCallbackTask implements Runnable {
    public final VideoCapture.VideoSavedListenerWrapper listenerWrapper;
    public final int errorCode;
    public final String message;
    public final Throwable cause;

    @Override public final void run() {
        this.listenerWrapper.mOnVideoSavedCallback.onError(this.errorCode, this.message, this.cause);
    }

    public ErrorCallbackTask(VideoCapture.VideoSavedListenerWrapper listenerWrapper, int errorCode, String message,
            Throwable cause) {
        this.listenerWrapper = listenerWrapper;
        this.errorCode = errorCode;
        this.message = message;
        this.cause = cause;
    }
}
