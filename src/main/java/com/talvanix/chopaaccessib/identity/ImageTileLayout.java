/*
 * A custom View that draws one filled circle centred in its bounds, plus two static helpers. The
 * first helper packs integer values into a Bundle under decoded keys, and the second joins trimmed
 * strings with a decoded separator. The static helpers share no state with the view; only onDraw
 * uses the instance paint.
 */
package com.talvanix.chopaaccessib.identity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class ImageTileLayout extends View {
    private static final int[] STATE_TABLE = {87, 111, 73};

    /**
     * One anti-aliased Paint is reused on every draw so onDraw allocates nothing; its colour is
     * set again on each call.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ImageTileLayout(Context context) {
        super(context);
    }

    public ImageTileLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Puts four fixed integers under decoded keys, then one more entry whose value depends on the
     * context. With a context, a constant is XORed into the result of TimingLogger.logTiming,
     * which receives the bundle and the string resource; with null, a fixed fallback is stored
     * instead. If two keys decode to the same text, the later put overwrites the earlier one.
     */
    public static Bundle transformImage(Context context) {
        Bundle out = new Bundle();
        out.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623950);
        out.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772037);
        out.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131166587);
        out.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131689747);
        if (context != null) {
            // getString throws Resources.NotFoundException if this id is absent from the context's
            // resources.
            String id = context.getString(2131689747);
            out.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0xd3fc8965 ^ TimingLogger.logTiming(new byte[]{}, new byte[]{}, out, id));
        } else {
            out.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -738424475);
        }
        return out;
    }

    /**
     * A null list yields an empty string, and null entries are skipped. Each kept segment is
     * trimmed and followed by the separator, so the result ends with a separator whenever any
     * segment was kept.
     */
    public static String routeArchive(List<String> segments) {
        if (segments == null) {
            return "";
        }
        StringBuilder out = new StringBuilder();
        for (String segment : segments) {
            if (segment != null) {
                out.append(segment.trim());
                out.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return out.toString();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(-7643530);
        // The circle is centred with a radius of a third of the shorter side; a 300x120 view gives
        // centre (150, 60) and radius 40.
        canvas.drawCircle(getWidth() / 2.0f, getHeight() / 2.0f, Math.min(getWidth(), getHeight()) / 3.0f, paint);
    }
}
