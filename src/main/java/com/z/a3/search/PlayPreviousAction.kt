/*
 * Exposes PlaylistPlayer.playPrevious as a reusable no-argument callback object.
 */
package com.z.a3.search

import unnamed.PlaylistPlayer

internal object PlayPreviousAction : () -> Unit {

    override fun invoke() {
        PlaylistPlayer.playPrevious()
    }

}
