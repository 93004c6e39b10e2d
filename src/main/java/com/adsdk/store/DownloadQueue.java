package com.adsdk.store;

/** The queue of downloads waiting to start. */
public class DownloadQueue {
}
