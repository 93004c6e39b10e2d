/*
 * Stops work on the given activity: with a network it drops an idle ad loader and cancels the
 * timer; without one it releases and closes the player.
 */
package unnamed;

import com.ui.tabs.VideoPlayerActivity;

public final class PlayerStopTask implements Runnable {
    public final VideoPlayerActivity player;

    @Override
    public final void run() {
        VideoPlayerActivity player = this.player;
        if (DeviceInfo2.isNetworkAvailable()) {
            // Destroys the ad loader only in state 0 while it is still live, then nulls it so
            // later checks skip it.
            if (player.state == 0 && player.adLoader != null && !player.adLoader.isReleased()) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                player.adLoader.destroy();
                player.adLoader = null;
            }
            player.timer.cancel();
        } else {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            player.release();
            player.closePlayer();
        }
    }

    public PlayerStopTask(VideoPlayerActivity activity) {
        this.player = activity;
    }
}
