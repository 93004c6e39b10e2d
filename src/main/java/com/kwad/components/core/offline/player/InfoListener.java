/*
 * Passes VideoPlayer info events to the info listener registered on the OfflinePlayerController,
 * adding the controller's media player as the first argument.
 */
package com.kwad.components.core.offline.player;

import com.kwad.sdk.core.video.player.VideoPlayer;

public final class InfoListener implements VideoPlayer.OnInfoListener {
    public final OfflinePlayerController player;

    public InfoListener(OfflinePlayerController offlinePlayerController) {
        this.player = offlinePlayerController;
    }

    @Override // com.kwad.sdk.core.video.player.VideoPlayer.OnInfoListener
    public final boolean onInfo(int i, int i2) {
        // With no listener set, the event is reported as not handled by returning false; otherwise
        // the listener's own result is returned.
        if (OfflinePlayerController.getInfoListener(this.player) != null) {
            return OfflinePlayerController.getInfoListener(this.player).onInfo(this.player.getMediaPlayer(), i, i2);
        }
        return false;
    }
}
