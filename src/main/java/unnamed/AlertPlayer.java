/*
 * Plays a short alert made of an optional sound and an optional vibration. initialize lazily
 * creates the prepared MediaPlayer and looks up the Vibrator, filling in only what is still null,
 * so it can run again after close. onError uses exactly that close-then-initialize pair to rebuild
 * a failed player. Every method that touches the fields is synchronized on the instance, so
 * playback, teardown and rebuild do not interleave.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;

import java.io.Closeable;

public final class AlertPlayer implements MediaPlayer.OnErrorListener, Closeable {

    public final Context context;
    public MediaPlayer mediaPlayer;
    /**
     * Both flags start false, so playAlert produces neither sound nor vibration until they are
     * set.
     */
    public boolean soundEnabled;
    public boolean vibrateEnabled;
    public Vibrator vibrator;

    public AlertPlayer(Context context) {
        this.context = context;
        this.mediaPlayer = null;
        initialize();
    }

    @Override
    public synchronized void close() {
        try {
            if (this.mediaPlayer != null) {
                this.mediaPlayer.release();
                this.mediaPlayer = null;
            }
        } catch (Exception e) {
            ErrorReporter.report();
            Log.getStackTraceString(e);
        }
    }

    @Override
    public synchronized boolean onError(MediaPlayer mp, int what, int extra) {
        close();
        initialize();
        return true;
    }

    public final MediaPlayer createPlayer(Context context) {
        MediaPlayer mediaPlayer = new MediaPlayer();

        // Prepares synchronously so playAlert can start the player at once; any failure releases
        // the half-built player and yields null, which playAlert treats as no sound.
        try {
            AssetFileDescriptor afd = context.getResources().openRawResourceFd(2131624057);
            mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            mediaPlayer.setOnErrorListener(this);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setLooping(false);
            mediaPlayer.prepare();
            return mediaPlayer;
        } catch (Exception e) {
            ErrorReporter.report();
            Log.getStackTraceString(e);
            mediaPlayer.release();
            return null;
        }
    }

    public synchronized void playAlert() {
        if (this.soundEnabled && this.mediaPlayer != null) {
            this.mediaPlayer.start();
        }

        if (!this.vibrateEnabled || !this.vibrator.hasVibrator()) return;

        if (Build.VERSION.SDK_INT >= 26) {
            this.vibrator.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            this.vibrator.vibrate(200);
        }
    }

    public final synchronized void initialize() {
        if (this.mediaPlayer == null) {
            this.mediaPlayer = createPlayer(this.context);
        }

        if (this.vibrator == null) {
            this.vibrator = (Vibrator) this.context.getSystemService(Context.VIBRATOR_SERVICE);
        }
    }
}
