package com.adsdk.info;

/** Watches downloads for the statistics. */
public class DownloadMonitor {
}
