package com.adsdk.handler;

/** Hands the SDK settings to the downloader. */
public class SettingsHandler {
}
