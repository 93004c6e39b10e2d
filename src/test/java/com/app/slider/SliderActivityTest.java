/*
 * Checks that a slider of 52 segments and a horizontal strip of keys follow each other in both
 * directions, and that the close button finishes the screen.
 */
package com.app.slider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SliderActivityTest {

    @Test
    public void theSliderAndTheKeyStripFollowEachOther() {
        SliderActivity activity = Robolectric.buildActivity(SliderActivity.class).setup().get();
        // Running pending main-looper work lets layout finish, so the scroll view has a real width
        // before key widths are derived from it.
        shadowOf(Looper.getMainLooper()).idle();
        // Each key is the strip's visible width divided by visibleCount, and the first child of
        // the key layout must have exactly that width.
        int keyWidth = activity.binding.keyScroll.getWidth() / SliderActivity.visibleCount;
        assertEquals(keyWidth, activity.binding.keyLayout.getChildAt(0).getWidth());

        assertTrue(keyWidth > 0);
        activity.binding.keyScroll.scrollTo(keyWidth * 20, 0);
        assertEquals(20f, activity.binding.segmentSlider.getPosition(), 0.01f);

        float segment = activity.binding.segmentSlider.getWidth() / 52f;
        long now = SystemClock.uptimeMillis();
        activity.binding.segmentSlider.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, segment * 16, 10, 0));
        activity.binding.segmentSlider.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, segment * 16, 10, 0));
        // A touch at 16 of the 52 segments is expected to scroll the strip to about ten keys'
        // width, with one key width of slack.
        assertEquals(keyWidth * 10, activity.binding.keyScroll.getScrollX(), keyWidth);

        activity.binding.closeButton.performClick();
        assertTrue(activity.isFinishing());
    }
}
