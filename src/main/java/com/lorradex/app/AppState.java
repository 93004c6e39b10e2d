/*
 * Exposes the app's session through a static getter; callers must handle null, the field's
 * starting value.
 */
package com.lorradex.app;

/** The app's session, if the SDK follows one. */
public final class AppState {
    private static Session session;

    public static Session getSession() {
        return session;
    }

    public interface Session {
        boolean isActive();
    }
}
