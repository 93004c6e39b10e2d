/*
 * UI-thread task that applies a stored audio on/off value to the controller's player and reports
 * it to the mute listener, if one is set.
 */
package com.kwad.components.core.offline.player;

import com.kwad.sdk.utils.TaskRunnable;

public final class AudioMuteTask extends TaskRunnable {
    public final boolean audioEnabled;
    public final OfflinePlayerController player;

    public AudioMuteTask(OfflinePlayerController offlinePlayerController, boolean z) {
        this.player = offlinePlayerController;
        this.audioEnabled = z;
    }

    @Override // com.kwad.sdk.utils.TaskRunnable
    public final void doTask() {
        OfflinePlayerController.getPlayer(this.player).setAudioEnabled(this.audioEnabled);
        if (OfflinePlayerController.getMuteListener(this.player) != null) {
            // Mute state is the inverse of audioEnabled: true turns audio on and reports
            // onMuteStateChanged(false).
            OfflinePlayerController.getMuteListener(this.player).onMuteStateChanged(!this.audioEnabled);
        }
    }
}
