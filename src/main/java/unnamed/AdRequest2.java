/*
 * A container for AdRequestItem, which pairs a position id with a session key.
 */
package unnamed;

/** The server's list of positions to preload. */
public class AdRequest2 {

    /** A position to preload, for a session of its own or for the position's cache. */
    public static class AdRequestItem {
        public String placementId;
        public String sessionKey;

        public AdRequestItem(String placementId, String sessionKey) {
            this.placementId = placementId;
            this.sessionKey = sessionKey;
        }

        @Override
        public String toString() {
            // For example, placement p1 with session s gives "p1/s"; a null field prints as
            // "null".
            return placementId + "/" + sessionKey;
        }
    }
}
