/*
 * The UUID is made once when the class loads, so every call returns it until the process ends.
 */
package unnamed;

import java.util.UUID;

/** The id of this run of the app, which each statistics event carries. */
public final class SessionIdProvider {
    private static final String sessionId = UUID.randomUUID().toString();

    private SessionIdProvider() {
    }

    public static String getSessionId() {
        return sessionId;
    }
}
