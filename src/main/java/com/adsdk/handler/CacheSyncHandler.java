package com.adsdk.handler;

/** Keeps the downloader's cache and the hub in step. */
public class CacheSyncHandler {
}
