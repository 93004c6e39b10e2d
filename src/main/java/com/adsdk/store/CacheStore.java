package com.adsdk.store;

/** Where the download manager keeps its caches. */
public class CacheStore {
}
