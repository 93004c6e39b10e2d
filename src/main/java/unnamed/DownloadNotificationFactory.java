/*
 * Builds the default download notification settings: a fixed channel id and name, the platform
 * down-arrow icon, notifications enabled and no sound URI.
 */
package unnamed;

public class DownloadNotificationFactory {

    public final NotificationConfig createConfig() {
        NotificationConfig notificationConfig = new NotificationConfig(null);
        notificationConfig.channelId = "filedownloader_channel";
        notificationConfig.channelName = "Filedownloader";
        notificationConfig.iconResId = android.R.drawable.arrow_down_float;
        notificationConfig.enabled = true;
        notificationConfig.soundUri = null;
        return notificationConfig;
    }
}
