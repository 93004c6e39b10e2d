/*
 * Runnable that restarts playback of the owner's current overlay item.
 */
package unnamed

import com.m1.d.WebPageHandler

class RefreshTask(@JvmField val owner: WebPageHandler) : Runnable {
    override fun run() {
        owner.startPlayback(owner.overlayItem)
    }

}
