/*
 * Holds a single process-wide SettingsHandler, replaced by each setHandler call.
 */
package com.adsdk.downloader;

import com.adsdk.handler.SettingsHandler;

/** The downloader's settings handler. */
public final class DownloaderConfig {
    private static SettingsHandler handler;

    public static void setHandler(SettingsHandler settingsHandler) {
        handler = settingsHandler;
    }
}
