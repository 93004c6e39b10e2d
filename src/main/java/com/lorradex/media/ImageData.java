/*
 * Holds an image's bytes in a public final field; the array is stored as passed, not copied.
 */
package com.lorradex.media;

/** A loaded image. */
public class ImageData {
    public final byte[] bytes;

    public ImageData(byte[] bytes) {
        this.bytes = bytes;
    }
}
