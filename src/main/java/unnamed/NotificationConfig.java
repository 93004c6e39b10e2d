/*
 * Holds a download notification's channel settings. The constructor copies every field from a base
 * config.
 */
package unnamed;

import android.net.Uri;

/**
 * The channel and look of a download's notifications.
 */
public final class NotificationConfig {
    public String channelId;
    public String channelName;
    public int iconResId;
    public boolean enabled;
    public Uri soundUri;

    public NotificationConfig(NotificationConfig base) {
        // A null base leaves Java defaults: null strings and Uri, icon 0 and disabled.
        if (base != null) {
            channelId = base.channelId;
            channelName = base.channelName;
            iconResId = base.iconResId;
            enabled = base.enabled;
            soundUri = base.soundUri;
        }
    }
}
