/*
 * Defers a capture session's finished notification: running it calls onSessionFinished on the held
 * session, passing that same session.
 */
package unnamed;

import androidx.camera.camera2.internal.SynchronizedCaptureSessionBaseImpl;

public final class SessionFinishRunnable implements Runnable {

  public final SynchronizedCaptureSessionBaseImpl session;

  @Override
  public final void run() {
    session.onSessionFinished(session);
  }

  public SessionFinishRunnable(SynchronizedCaptureSessionBaseImpl session) {
    this.session = session;
  }
}
