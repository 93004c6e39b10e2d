/*
 * A Runnable that holds the arguments for one VideoCapture.videoEncode call and completes a
 * CallbackToFutureAdapter future when it runs. When videoEncode returns false, it passes the
 * capture's mSavedVideoUri to the saved callback and clears that field. The completer is set with
 * null on either outcome.
 */
package unnamed;

import android.util.Size;

import androidx.camera.core.VideoCapture;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class VideoSaveTask implements Runnable {
    public final VideoCapture videoCapture;
    public final String id;
    public final Size size;
    public final VideoCapture.OutputFileOptions outputFileOptions;
    public final CallbackToFutureAdapter.Completer completer;
    public final VideoCapture.OnVideoSavedCallback onVideoSavedCallback;

    public VideoSaveTask(VideoCapture videoCapture, VideoCapture.OnVideoSavedCallback onVideoSavedCallback, String id, Size size, VideoCapture.OutputFileOptions outputFileOptions, CallbackToFutureAdapter.Completer completer) {
        this.videoCapture = videoCapture;
        this.onVideoSavedCallback = onVideoSavedCallback;
        this.id = id;
        this.size = size;
        this.outputFileOptions = outputFileOptions;
        this.completer = completer;
    }

    @Override
    public final void run() {
        VideoCapture videoCapture = this.videoCapture;
        VideoCapture.OnVideoSavedCallback onVideoSavedCallback = this.onVideoSavedCallback;
        String id = this.id;
        Size size = this.size;
        VideoCapture.OutputFileOptions outputFileOptions = this.outputFileOptions;
        CallbackToFutureAdapter.Completer completer = this.completer;
        // Only a false result reports a saved file here; on a true result the callback is not
        // called from this method.
        if (!videoCapture.videoEncode(onVideoSavedCallback, id, size, outputFileOptions)) {
            onVideoSavedCallback.onVideoSaved(new VideoCapture.OutputFileResults(videoCapture.mSavedVideoUri));
            // Clearing the field after reporting means a later report starts from null rather than
            // from this URI.
            videoCapture.mSavedVideoUri = null;
        }
        // Completes the future with null; if videoEncode or the callback throws, this line is
        // skipped and the future stays incomplete.
        completer.set(null);
    }
}
