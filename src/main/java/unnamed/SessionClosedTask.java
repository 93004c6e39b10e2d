/*
 * Runnable that passes the set given at construction to CaptureSessionRepository.forceOnClosed;
 * the set is held by reference, so changes made to it before run executes are seen.
 */
package unnamed;

import androidx.camera.camera2.internal.CaptureSessionRepository;
import androidx.camera.camera2.internal.CaptureSessionRepository$1;

import java.util.LinkedHashSet;

public final class SessionClosedTask implements Runnable {
    public final LinkedHashSet sessions;

    public SessionClosedTask(LinkedHashSet closeableSessions) {
        this.sessions = closeableSessions;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = CaptureSessionRepository$1.寄劾栔瘕瓹剘嫻烱;
        CaptureSessionRepository.forceOnClosed(this.sessions);
    }
}
