/*
 * Stores the fetched url on the tapped result. Then, on the main thread, it builds the playlist
 * from only the listed results that have a url. If the tapped result is not among them, nothing
 * plays. Otherwise the same list is posted back to results so its observers receive it again.
 */
package com.z.a3.search

import android.os.Handler
import android.os.Looper
import com.app.core.network.callback.Callback
import unnamed.AdState
import unnamed.PlaylistPlayer
import unnamed.SearchResult

/** The address of a tapped track came: the listed tracks become the playlist, from that one. */
class ResultCallback(private val viewModel: AdState, private val result: SearchResult) : Callback<SearchResult> {
    override fun onSuccess(answer: SearchResult?) {
        // A null answer or a null url returns early and leaves result unchanged.
        result.url = answer?.url ?: return
        Handler(Looper.getMainLooper()).post { play() }
    }

    private fun play() {
        val listed = viewModel.results.value.orEmpty()
        val playable = listed.filter { it.url != null }
        val index = playable.indexOf(result)
        if (index < 0) return
        PlaylistPlayer.setPlaylist(ArrayList(playable.map { it.toSearchItem() }), index)
        viewModel.results.postValue(listed)
    }

    override fun onError(error: Throwable?, message: String?) {
        viewModel.error.postValue(message ?: "")
    }
}
