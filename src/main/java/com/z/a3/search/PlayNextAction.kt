/*
 * Exposes PlaylistPlayer.playNext as a reusable no-argument callback object.
 */
package com.z.a3.search

import unnamed.PlaylistPlayer

internal object PlayNextAction : () -> Unit {

    override fun invoke() {
        PlaylistPlayer.playNext()
    }

}
