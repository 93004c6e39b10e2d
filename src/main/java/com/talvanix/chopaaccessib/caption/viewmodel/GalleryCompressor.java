/*
 * Static helpers with no shared state: one fills a clamped grid with XOR values, one packs
 * resource identifiers into a Bundle and adds a checksum entry, and one XOR-masks each character
 * of a string.
 */
package com.talvanix.chopaaccessib.caption.viewmodel;

import android.content.Context;
import android.os.Bundle;

import com.talvanix.chopaaccessib.R;

import unnamed.StringDecoder;
import unnamed.TimingLogger;

public final class GalleryCompressor {

    private static final int[] STATE_TABLE = new int[]{29, 53, 27};

    private final long revision = 99465L;

    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static int[][] resolveSearch(int width, int height) {
        // Clamping both sizes to 0..32 means negative input gives an empty array instead of an
        // exception. For example, width 2 and height 1 give the row {44, 45}.
        int safeWidth = Math.max(0, Math.min(32, width));
        int safeHeight = Math.max(0, Math.min(32, height));
        int[][] board = new int[safeHeight][safeWidth];
        for (int y = 0; y < safeHeight; ++y) {
            for (int x = 0; x < safeWidth; ++x) {
                board[y][x] = (y * 44) ^ (x + 44);
            }
        }
        return board;
    }

    public static Bundle validatePermission(Context ctx) {
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), R.raw.oq);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772046);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131167732);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131690370);
        // This default is stored when ctx is null. Otherwise the checksum is computed only after
        // the four entries above are written, so it sees them, and it is stored last under its own
        // key.
        int sum = -735863908;
        if (ctx != null) {
            String str = ctx.getString(2131690370);
            sum = 0xd4239b9c ^ TimingLogger.hashBundle(new byte[]{}, new byte[]{}, bundle, str);
        }
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), sum);
        return bundle;
    }

    public static String parseConsent(String value) {
        if (value == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(value.length());
        // The loop walks backwards and the builder is reversed afterwards, so the original order
        // is kept. XOR with 18 undoes itself, and 'A' (65) becomes 'S' (83). Null input gives "".
        for (int idx = value.length() - 1; idx >= 0; --idx) {
            char current = (char) (value.charAt(idx) ^ 18);
            builder.append(current);
        }
        return builder.reverse().toString();
    }

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
