/*
 * A custom View that fills a centred circle in a fixed colour, using one anti-aliased Paint
 * created in each constructor and reused by onDraw. The static helpers are independent of drawing:
 * a clamped XOR grid, a hash of a raw resource's bytes, and a per-character XOR transform.
 */
package com.talvanix.chopaaccessib.checkout.extension;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;

public class GalleryItemLayout extends View {
    private final Paint paint;
    private static final int[] DEFAULT_VALUES = {25, 17, 134};

    public static int[][] checkAutomation(int seed, int limit) {
        // Both sizes are clamped to 0..32, with limit setting the row count and seed the column
        // count. Each cell is (93*i) ^ (j+93), so cell [1][0] is 93 ^ 93 = 0.
        int margin = Math.max(0, Math.min(32, seed));
        int length = Math.max(0, Math.min(32, limit));
        int[][] active = new int[length][margin];
        for (int i = 0; i < length; i++) {
            for (int j = 0; j < margin; j++) {
                active[i][j] = (93 * i) ^ (j + 93);
            }
        }
        return active;
    }

    /**
     * Hashes the bytes of a raw resource and mixes in fixed constants.
     */
    public static int storeOrder(Context ctx) {
        int hash = 168;
        if (ctx == null) {
            return hash;
        }
        Resources r = ctx.getResources();
        // Try-with-resources closes the stream on every path. Bytes are read in 256-byte chunks
        // and masked to 0..255 before mixing. On an IOException the partial hash is XORed with a
        // constant and the finishing rotations still run; only a null context skips them and
        // returns 168.
        try (InputStream is = r.openRawResource(2131623954)) {
            byte[] buf = new byte[256];
            int n = 0;
            while ((n = is.read(buf)) != -1) {
                for (int i = 0; i < n; i++) {
                    hash = hash * 33 ^ (buf[i] & 0xFF);
                }
            }
        } catch (IOException ignore) {
            hash ^= 0x7f0e0012;
        }
        hash = Integer.rotateLeft(hash, 3);
        hash ^= 0x7f010049;
        hash = Integer.rotateLeft(hash, 5);
        hash ^= 0x7f0707a9;
        hash = Integer.rotateLeft(hash, 7);
        hash ^= 0x7f0f0154;
        return hash;
    }

    public GalleryItemLayout(Context context) {
        super(context);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    public static String writeFeedback(String ch) {
        if (ch == null) return "";
        int mask = 5;
        StringBuilder sb = new StringBuilder(ch.length());
        // Walking backwards and then reversing cancels out, so the net effect is each character
        // XORed with 5 in its original order: "a" (97) becomes "d" (100), and a second call
        // restores the input.
        for (int k = ch.length() - 1; k >= 0; k--) {
            sb.append((char) (ch.charAt(k) ^ mask));
        }
        return sb.reverse().toString();
    }

    public GalleryItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Draws a filled circle centred in the view
        paint.setColor(0xfffa0277);
        // The radius is a third of the shorter side, so the circle stays inside the view; a
        // 300x150 view gets radius 50 centred at (150, 75).
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 3f, paint);
    }
}
