// Stand-in for the Kuaishou ad SDK's internal com.kwad.components.offline.api.core.api.OfflineOnAudioConflictListener: told when another app takes or frees the audio.
package com.kwad.components.offline.api.core.api;

public interface OfflineOnAudioConflictListener {
    void onAudioBeOccupied();

    void onAudioBeReleased();
}
