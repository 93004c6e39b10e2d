/*
 * Groups the listener that a key strip reports to: its first visible key index, and changes to its
 * marker and its bounds, each given as a SoundAnimatedSprite.
 */
package com.app.slider.view

import unnamed.SoundAnimatedSprite

/** What a key strip tells about its window and its keys. */
interface SliderCallbacks {

    interface PositionListener {
        /** The strip's first visible key. */
        fun onPositionSelected(position: Int)

        fun onMarkerChanged(marker: SoundAnimatedSprite)

        fun onBoundsChanged(bounds: SoundAnimatedSprite)
    }
}
