// Stand-in for the Umeng Share SDK's com.umeng.socialize.media.UMImage: an image to share, as bytes or as a file.
package com.umeng.socialize.media;

import android.graphics.Bitmap;
import com.umeng.socialize.cache.CacheFileManager;
import java.io.File;

public class UMImage {
    public static final int FILE_IMAGE = 1;
    public static final float MAX_WIDTH = 768f;
    public static final float MAX_HEIGHT = 1024f;

    public Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
    public CompressStyle compressStyle = CompressStyle.SCALE;
    private byte[] bytes;
    private File file;

    public int getImageStyle() {
        return file != null ? FILE_IMAGE : 0;
    }

    public File asFileImage() {
        return file;
    }

    public byte[] asBinImage() {
        if (bytes != null || file == null) {
            return bytes;
        }
        return CacheFileManager.getInstance().readFileBytes(file);
    }

    public enum CompressStyle {
        SCALE, QUALITY
    }
}
