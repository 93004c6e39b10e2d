/*
 * Holds app-wide key strings: two are fixed when the class loads, and the volatile sessionKey is
 * set at runtime so every thread sees the latest value.
 */
package unnamed;

public class AppKeys {
    public static final String apiKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static volatile String sessionKey;
    public static final String signKey = StringDecoder.decode(new byte[]{}, new byte[]{});
}
