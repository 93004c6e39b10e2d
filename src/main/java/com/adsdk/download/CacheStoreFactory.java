/*
 * Returns a new CacheStore on every call.
 */
package com.adsdk.download;

import com.adsdk.store.CacheStore;

/** Makes the cache store. */
public final class CacheStoreFactory {
    public static CacheStore create() {
        return new CacheStore();
    }
}
