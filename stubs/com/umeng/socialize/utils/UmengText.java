// Stand-in for the Umeng Share SDK's com.umeng.socialize.utils.UmengText: the SDK log messages.
package com.umeng.socialize.utils;

import com.umeng.socialize.bean.SHARE_MEDIA;

public final class UmengText {
    public static final String SOLVE = "see the share guide: ";

    public static final class AUTH {
        public static final String NOT_SUPPORT_PLATFROM = " does not support sign-in";
    }

    public static final class CHECK {
        public static String noKey(SHARE_MEDIA platform) {
            return platform + " has no key configured";
        }

        public static String noJar(SHARE_MEDIA platform) {
            return platform + " has no handler";
        }
    }

    public static final class IMAGE {
        public static final String TOOBIG = "image too big";
        public static final String BITMAOTOBINARY = "bitmap to bytes failed";
        public static final String CLOSE = "close failed";
        public static final String BINARYTOFILE = "bytes to file failed";
        public static final String GET_FILE_FROM_BINARY = "writing the image file failed";
        public static final String FILE_TO_BINARY_ERROR = "file to bytes failed";
        public static final String THUMB_ERROR = "thumbnail is empty";
        public static final String GET_IMAGE_SCALE_ERROR = "reading the image size failed";
    }

    public static final class SHARE {
        public static final String WEB_HTTP = "the web link must start with http";
    }
}
