/*
 * Supplies two callback objects, each bound to one PlayerActivity: one finishes the screen, and
 * the other records a tracking event carrying PlayerActivity.playlistKey and then binds the first
 * item if the list has any.
 */
package com.z.a3.search

import com.app.media.search.PlayerActivity
import unnamed.EventTracker3
import unnamed.StringDecoder

internal class PlaylistCloseAction(private val screen: PlayerActivity) : () -> Unit {

    override fun invoke() {
        screen.finish()
    }

}

internal class PlaylistPopulateItems(private val screen: PlayerActivity) : () -> Unit {

    override fun invoke() {
        // The event is sent first and on every call, so it is recorded even when the item list is
        // empty and nothing gets bound.
        EventTracker3.track(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            PlayerActivity.playlistKey
        )

        // Show the first item right away when the list already has content.
        if (screen.items.isNotEmpty()) {
            screen.bindItem(screen.items[0], 0)
        }
    }

}
