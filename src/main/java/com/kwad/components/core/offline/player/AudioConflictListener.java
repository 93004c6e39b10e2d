/*
 * Reacts to audio-focus conflicts for an OfflinePlayerController. When audio is taken away, it
 * first updates the controller's flags on the calling thread, then posts the actual mute and the
 * listener notification to the UI thread. Release only clears the occupied flag and does not turn
 * audio back on.
 */
package com.kwad.components.core.offline.player;

import com.kwad.components.offline.api.core.api.OfflineOnAudioConflictListener;
import com.kwad.sdk.utils.TaskRunnable;
import com.kwad.sdk.utils.UiThreadUtils;

public final class AudioConflictListener implements OfflineOnAudioConflictListener {
    public final OfflinePlayerController player;

    public AudioConflictListener(OfflinePlayerController offlinePlayerController) {
        this.player = offlinePlayerController;
    }

    @Override // com.kwad.components.offline.api.core.api.OfflineOnAudioConflictListener
    public final void onAudioBeOccupied() {
        // The flags change only when audio was on, but the UI task below runs in every case, so
        // the player is muted and muted=true is reported even if audio was already off.
        if (OfflinePlayerController.isAudioEnabled(this.player)) {
            OfflinePlayerController.setAudioOccupied(this.player, true);
            OfflinePlayerController.setAudioEnabledFlag(this.player, false);
        }
        UiThreadUtils.runOnUiThread(new TaskRunnable() {
            @Override // com.kwad.sdk.utils.TaskRunnable
            public final void doTask() {
                OfflinePlayerController.getPlayer(AudioConflictListener.this.player).setAudioEnabled(false);
                if (OfflinePlayerController.getMuteListener(AudioConflictListener.this.player) != null) {
                    OfflinePlayerController.getMuteListener(AudioConflictListener.this.player).onMuteStateChanged(true);
                }
            }
        });
    }

    @Override // com.kwad.components.offline.api.core.api.OfflineOnAudioConflictListener
    public final void onAudioBeReleased() {
        OfflinePlayerController.setAudioOccupied(this.player, false);
    }
}
