/*
 * Observer that ignores the emitted value and restarts playback of the owner's overlay item on
 * every change.
 */
package unnamed

import androidx.lifecycle.Observer

import com.m1.d.WebPageHandler

class OwnerChangeObserver(@JvmField val owner: WebPageHandler) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        owner.startPlayback(owner.overlayItem)
    }
}
