/*
 * Pairs each decode preference with the Bitmap.Config it stands for, with ARGB_8888 as the
 * default.
 */
package unnamed;

import android.graphics.Bitmap;

public enum DecodeFormat {
    PREFER_ARGB_8888(Bitmap.Config.ARGB_8888),
    PREFER_RGB_565(Bitmap.Config.RGB_565);

    public static final DecodeFormat DEFAULT = PREFER_ARGB_8888;

    public final Bitmap.Config config;

    DecodeFormat(Bitmap.Config config) {
        this.config = config;
    }
}
