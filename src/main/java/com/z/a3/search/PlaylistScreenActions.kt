package com.z.a3.search

import unnamed.EventTracker
import unnamed.StringDecoder

internal class PlaylistCloseAction(private val screen: PlaylistScreen) : () -> Unit {

    override fun invoke() {
        screen.finish()
    }

}

internal class PlaylistPopulateItems(private val screen: PlaylistScreen) : () -> Unit {

    override fun invoke() {
        EventTracker.track(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            PlaylistScreen.playlistKey
        )

        // Show the first item right away when the list already has content.
        if (screen.items.isNotEmpty()) {
            screen.bindItem(screen.items[0], 0)
        }
    }

}
