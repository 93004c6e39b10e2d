// Stand-in for the Kuaishou ad SDK's internal com.kwad.components.core.offline.player.OfflinePlayerController: the offline API's player: its sound state and listeners.
package com.kwad.components.core.offline.player;

import com.kwad.components.offline.api.core.video.IMediaPlayer;
import com.kwad.sdk.core.video.player.VideoPlayer;

public class OfflinePlayerController {
    private final VideoPlayer player = new VideoPlayer();
    private final IMediaPlayer mediaPlayer = new IMediaPlayer() {
    };
    private boolean audioEnabled = true;
    private boolean audioOccupied;
    private MuteListener muteListener;
    private IMediaPlayer.OnInfoListener infoListener;

    public IMediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    public static boolean isAudioEnabled(OfflinePlayerController c) {
        return c.audioEnabled;
    }

    public static void setAudioEnabledFlag(OfflinePlayerController c, boolean enabled) {
        c.audioEnabled = enabled;
    }

    public static void setAudioOccupied(OfflinePlayerController c, boolean occupied) {
        c.audioOccupied = occupied;
    }

    public static VideoPlayer getPlayer(OfflinePlayerController c) {
        return c.player;
    }

    public static MuteListener getMuteListener(OfflinePlayerController c) {
        return c.muteListener;
    }

    public static IMediaPlayer.OnInfoListener getInfoListener(OfflinePlayerController c) {
        return c.infoListener;
    }

    public interface MuteListener {
        void onMuteStateChanged(boolean muted);
    }
}
