/*
 * Plain public fields with no logic, so a parser or caller fills them directly: unset ints read 0,
 * booleans read false, and the strings and listeners read null.
 */
package unnamed;

/**
 * The server's answer about the app's config: the host token, whether the service is available,
 * the cache mode, the state flag, the request timeout and the answer's status.
 */
public class ConfigHolder3 {
    public String key;
    public boolean flag;
    public int fallback;
    public boolean host;
    public int timeout;
    public int statusCode;
    public String url;
    public int index;
    public boolean pending;
    public CacheTime listeners;

    /** How long the user's info stays cached (UserAccountApi.setCacheTime). */
    public static class CacheTime {
        /**
         * The value is kept in its own object, so it can be absent as a whole while the outer
         * answer is present.
         */
        public long value;
    }
}
