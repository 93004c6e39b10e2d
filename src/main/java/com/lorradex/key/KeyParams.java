package com.lorradex.key;

/** What a cache key is built from. */
public class KeyParams {
}
