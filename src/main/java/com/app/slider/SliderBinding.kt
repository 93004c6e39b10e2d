/*
 * Pushes each selected position from the slider callbacks onto the segmentSlider of the owning
 * activity's binding.
 */
package com.app.slider

import com.app.slider.view.SliderCallbacks
import com.base.ui.activity.BaseActivity2
import unnamed.SliderView
import unnamed.SoundAnimatedSprite

class SliderBinding (private val owner: SliderActivity) :
    SliderCallbacks.PositionListener
{

    // Both casts throw ClassCastException unless owner is a BaseActivity2 whose binding is a
    // SliderView.
    override fun onPositionSelected(position: Int) {
        val count = SliderActivity.visibleCount
        ((owner as BaseActivity2<*>).binding as SliderView).segmentSlider.position = position.toFloat()
    }

    override fun onMarkerChanged(marker: SoundAnimatedSprite) {

    }

    override fun onBoundsChanged(bounds: SoundAnimatedSprite) {

    }
}
