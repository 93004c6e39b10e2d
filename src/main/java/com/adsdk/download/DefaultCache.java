package com.adsdk.download;

import com.adsdk.cache.Cache;

/** The cache of downloads that no listener registry names. */
public class DefaultCache implements Cache {
}
