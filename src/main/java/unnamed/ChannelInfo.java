/*
 * Holds a channel name and a map of the other values found with it.
 */
package unnamed;

import java.util.Map;

/** The channel that the APK's signing block carries, with the other values written beside it. */
public class ChannelInfo {
    public final String channel;
    public final Map<String, String> extraInfo;

    public ChannelInfo(String channel, Map<String, String> extraInfo) {
        this.channel = channel;
        // The map is stored as given, not copied, so a caller's later changes to it show through
        // getExtraInfo.
        this.extraInfo = extraInfo;
    }

    public String getChannel() {
        return channel;
    }

    public Map<String, String> getExtraInfo() {
        return extraInfo;
    }
}
