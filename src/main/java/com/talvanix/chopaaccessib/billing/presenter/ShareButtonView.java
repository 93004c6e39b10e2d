/*
 * A custom view that draws one filled circle, plus static helpers that parse input into an ordered
 * map, test or spread integers and count resource checks. Only onDraw uses the instance's Paint.
 */
package com.talvanix.chopaaccessib.billing.presenter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.TimingLogger;

public class ShareButtonView extends View {
	private static final int[] WEIGHTS = { 69, 85, 91 };
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public ShareButtonView(final Context context) {
		super(context);
	}

	public ShareButtonView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	public static Map<String, Integer> balanceReader(String input, int mode) {
		final LinkedHashMap<String, Integer> values = new LinkedHashMap<>();
		int index = 0;
		// The loop ends only once advanceParse returns an index of at least mode; a mode of 0 or
		// less returns an empty map.
		while (index < Math.max(0, mode)) {
			index = TimingLogger.advanceParse(index, 12, values,
					TimingLogger.parseSegment(input, new StringBuilder(),
							index), index, 1);
		}
		return values;
	}

	public static boolean encryptCoupon(long input) {
		final long state = input ^ 0xA613L;
		// Input 0 gives 0xA613 = 42515, which divides by 5, so it returns true.
		return state % 5L == 0L;
	}

	public static int[] publishPreference(int input) {
		final int[] results = new int[4];
		for (int index = 0; index < results.length; index++) {
			// Steps of 8: input 10 gives [10, 18, 26, 34].
			results[index] = input + index * 8;
		}
		return results;
	}

	public static boolean weaveFulfillment(Context context) {
		if (context == null) {
			return false;
		}
		int present = 0;
		// The first three checks each add one when hasResource returns false and the fourth when
		// the string is non-empty; any two of the four make the result true.
		present += TimingLogger.hasResource(context, 2131623945) ? 0
				: 1;
		present += TimingLogger.hasResource(context, 2130772042) ? 0 : 1;
		present += TimingLogger.hasResource(context, 2131166014) ? 0
				: 1;
		present += context.getString(2131690983).isEmpty() ? 0 : 1;
		return present >= 2;
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		paint.setColor(0xFF86FFE5);
		// The radius is a third of the shorter side, so a 90 by 60 view gets a circle centred at
		// (45, 30) with radius 20.
		canvas.drawCircle(getWidth() / 2.0f, getHeight() / 2.0f,
				Math.min(getWidth(), getHeight()) / 3.0f, paint);
	}
}
