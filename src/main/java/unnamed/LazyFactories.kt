/*
 * Holds two factories, one producing a DelayProvider and one producing a ValueAnimator that may be
 * null.
 */
package unnamed

import android.animation.ValueAnimator

class LazyFactories(
    val viewFactory: () -> DelayProvider,
    val animatorFactory: () -> ValueAnimator? = defaultAnimatorFactory
) {
    companion object {
        /**
         * Each call yields a new animator running from 0 to 1.
         */
        val defaultAnimatorFactory: () -> ValueAnimator? = {
            ValueAnimator.ofFloat(0f, 1f)
        }
        val defaultInstance = LazyFactories(
            viewFactory = { RandomDelayHelper() }
        )
    }
}
