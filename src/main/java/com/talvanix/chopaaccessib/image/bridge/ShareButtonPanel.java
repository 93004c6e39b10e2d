/*
 * Draws an opaque anti-aliased circle in the middle of the view and offers two static helpers. One
 * builds an ordered name-to-resource-id map and hands it to TimingLogger.registerResource, and the
 * other computes a seeded polynomial string hash.
 */
package com.talvanix.chopaaccessib.image.bridge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.talvanix.chopaaccessib.R;

import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class ShareButtonPanel extends View {
    private static final int[] DEFAULT_VALUES = {97, 52, 167};
    /**
     * Created once per view and reused on every draw, so onDraw allocates nothing.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ShareButtonPanel(Context context) { super(context); }

    /**
     * Layout inflation from XML uses this constructor; code uses the one above.
     */
    public ShareButtonPanel(Context context, AttributeSet attrs) { super(context, attrs); }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(0xFFD1E84B);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The radius is a third of the shorter side, so the circle fits inside the view. A 300×600
        // view gets its center at (150, 300) and a radius of 100.
        canvas.drawCircle(cx, cy, Math.min(getWidth(), getHeight()) / 3f, paint);
    }

    public static Map<String, Integer> aggregateUser(Context c) {
        // Entries keep insertion order, and if two decoded keys are equal the later put replaces
        // the earlier id.
        LinkedHashMap<String, Integer> m = new LinkedHashMap<>();
        m.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623948);
        m.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772044);
        m.put(StringDecoder.decode(new byte[]{}, new byte[]{}), R.drawable.oqua);
        m.put(StringDecoder.decode(new byte[]{}, new byte[]{}), R.string.xggcby);
        m.put(StringDecoder.decode(new byte[]{}, new byte[]{}), R.layout.kni1);
        // Registration happens only with a non-null context and a present key. The map is returned
        // either way.
        if (c != null && m.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            String label = StringDecoder.decode(new byte[]{}, new byte[]{});
            TimingLogger.registerResource(m.get(StringDecoder.decode(new byte[]{}, new byte[]{})), c, m, label);
        }
        return m;
    }

    public static int mapFilter(String s) {
        if (s == null) return 0;
        int hash = 72;
        // The hash starts at 72 and int overflow wraps around. An empty string returns 72 and "a"
        // returns 72*31+97 = 2329.
        for (int i = 0; i < s.length(); i++) hash = hash * 31 + s.charAt(i);
        return hash;
    }
}
