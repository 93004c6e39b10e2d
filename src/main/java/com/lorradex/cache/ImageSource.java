/*
 * Names the three places an image can be loaded from.
 */
package com.lorradex.cache;

/** Where a loaded image came from. */
public enum ImageSource {
    MEMORY, DISK, NETWORK
}
