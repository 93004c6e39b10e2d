/*
 * Adapter that implements the offline image-player interface by delegating to a single
 * MediaPlayerCore it creates itself. Most methods pass straight through to it. Listener
 * registration wraps the offline listener through MediaPlayerBinder, the duration is scaled by
 * 1000, and integer resize codes map to ImageView scale types. prepareToPlay and setEnableCache
 * have empty bodies.
 */
package com.kwad.components.core.player;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.kwad.components.offline.api.core.imageplayer.IImagePlayer;
import com.kwad.components.offline.api.core.video.listener.OfflineMediaPlayStateListener;
import com.kwad.components.core.offline.player.MediaPlayerBinder;

import java.util.List;

public final class ImagePlayerImpl implements IImagePlayer {
    /**
     * Created along with each instance; destroy tears the core down but keeps the reference.
     */
    private MediaPlayerCore playerCore = new MediaPlayerCore();

    @Override
    public final void destroy() {
        playerCore.destroy();
    }

    @Override
    public final FrameLayout getImagePlayerView(Context context) {
        return playerCore.getImagePlayerView(context);
    }

    @Override
    public final void pause() {
        playerCore.pause();
    }

    @Override
    public final void play() {
        playerCore.play();
    }

    @Override
    public final void prepareToPlay() {

    }

    @Override
    public final void registerMediaPlayStateListener(OfflineMediaPlayStateListener listener) {
        // The offline listener is wrapped into the core's listener type before it is registered.
        playerCore.registerPlayListener(MediaPlayerBinder.wrap(listener));
    }

    @Override
    public final void resume() {
        playerCore.resume();
    }

    @Override
    public final void setDuration(long duration) {
        // The value is multiplied by 1000 before it goes to setDurationMillis, so 3 becomes 3000;
        // the long product overflows only for inputs above about 9.2e15.
        playerCore.setDurationMillis(duration * 1000);
    }

    @Override
    public final void setEnableCache(boolean enable) {

    }

    @Override
    public final void setHorizontalGravity(int gravity) {
        playerCore.setHorizontalGravity(gravity);
    }

    @Override
    public final void setImageResize(int imageResize) {
        // A code outside 0 to 3 matches no case and leaves the current scale type unchanged; for
        // example, 2 selects FIT_XY and 7 does nothing.
        switch (imageResize) {
            case 0:
                playerCore.setImageScaleType(ImageView.ScaleType.FIT_CENTER);
                break;
            case 1:
                playerCore.setImageScaleType(ImageView.ScaleType.CENTER_CROP);
                break;
            case 2:
                playerCore.setImageScaleType(ImageView.ScaleType.FIT_XY);
                break;
            case 3:
                playerCore.setImageScaleType(ImageView.ScaleType.CENTER);
                break;
        }
    }

    @Override
    public final void setRadius(float radius1, float radius2, float radius3, float radius4) {
        playerCore.setRadius(radius1, radius2, radius3, radius4);
    }

    @Override
    public final void setSpeed(float speed) {
        playerCore.setSpeed(speed);
    }

    @Override
    public final void setURLs(List<String> list) {
        playerCore.setURLs(list);
    }

    @Override
    public final void setVerticalGravity(int gravity) {
        playerCore.setVerticalGravity(gravity);
    }

    @Override
    public final void stop() {
        playerCore.stop();
    }

    @Override
    public final void unregisterMediaPlayStateListener(OfflineMediaPlayStateListener listener) {
        playerCore.unregisterPlayListener(MediaPlayerBinder.wrap(listener));
    }
}
