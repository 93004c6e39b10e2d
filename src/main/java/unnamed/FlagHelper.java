/*
 * Tells whether the static switch is on and, only then, whether the process name contains a
 * decoded string, or a loader string from Analytics does when that name is empty.
 */
package unnamed;

public class FlagHelper {
    public static boolean enabled;

    public static boolean isEnabled() {
        return enabled;
    }

    public static boolean matchesHost() {
        if (enabled) {
            String processName = ProcessInfo.getProcessName();
            if (!processName.isEmpty()) {
                return processName.contains(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Error code when channel type is 0, price otherwise.
            String configBuilder = Analytics.getInstance().getLoader().getChannelType() == 0 ?
                    Analytics.getInstance().getLoader().getLastErrorCode() :
                    Analytics.getInstance().getLoader().getPriceOrFallback();
            return configBuilder.contains(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }
}
