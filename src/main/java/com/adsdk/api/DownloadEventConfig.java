package com.adsdk.api;

/** Which events a download ad reports. */
public class DownloadEventConfig {
}
