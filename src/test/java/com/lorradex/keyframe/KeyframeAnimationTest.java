/*
 * Checks keyframe animations from outside. Integer keyframes must interpolate linearly within each
 * keyframe's fraction range while an animator drives the progress. Gradient keyframes whose stops
 * differ must be resampled to one shared set of stops.
 */
package com.lorradex.keyframe;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.animation.ValueAnimator;

import com.motion.animation.BaseAnimation;
import com.motion.model.FloatArrayValue;
import com.motion.value.Keyframe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KeyframeAnimationTest {

    @Test
    public void integerKeyframesInterpolateAsTheAnimatorPlays() {
        BaseAnimation<Integer, Integer> animation = new IntegerKeyframe(Arrays.asList(
                new Keyframe<>(0, 100, 0f, 0.5f, null),
                new Keyframe<>(100, 300, 0.5f, 1f, null))).createAnimation();
        List<Integer> seen = new ArrayList<>();
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(1000);
        // A null interpolator makes ValueAnimator use linear timing, so the animated fraction is
        // the play time divided by the duration.
        animator.setInterpolator(null);
        animator.addUpdateListener(a -> {
            animation.setProgress(a.getAnimatedFraction());
            seen.add(animation.getValue());
        });
        // Each setCurrentPlayTime fires the update listener. Times 250 to 1000 give fractions 0.25
        // to 1: 0.25 is halfway through the first keyframe (0 to 100, giving 50), and 0.75 is
        // halfway through the second (100 to 300, giving 200).
        for (long time : new long[]{250, 500, 750, 1000}) {
            animator.setCurrentPlayTime(time);
        }
        assertEquals(Arrays.asList(50, 100, 200, 300), seen);
    }

    @Test
    public void gradientsWithDifferentStopsAreSplitToTheSameStops() {
        FloatArrayValue start = new FloatArrayValue(new float[]{0f, 1f}, new int[]{0xff000000, 0xffffffff});
        FloatArrayValue end = new FloatArrayValue(new float[]{0f, 0.5f, 1f}, new int[]{0xff000000, 0xff000000, 0xff000000});
        BaseAnimation<FloatArrayValue, FloatArrayValue> animation =
                new ShapeKeyframe(new ArrayList<>(Arrays.asList(new Keyframe<>(start, end, 0f, 1f, null)))).createAnimation();
        animation.setProgress(0f);
        FloatArrayValue value = animation.getValue();
        assertArrayEquals(new float[]{0f, 0.5f, 1f}, value.getValues(), 0f);
        // At progress 0 the middle stop is taken from the start gradient, halfway between black
        // and white, so each colour channel is 0x80.
        assertEquals(0xff808080, value.colors[1]);
    }
}
