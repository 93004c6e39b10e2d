package com.adsdk.cache;

/** A download cache. */
public interface Cache {
}
