/*
 * A view binding for the playlist layout: it inflates activity_playlist with no parent and looks
 * up the back button, title, cover, track text and list by id once, at construction. Changing an
 * id in the layout breaks these lookups when the binding is built.
 */
package com.app.media.search

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.talvanix.chopaaccessib.R

class ActivityPlaylistBinding(private val rootView: View) : ViewBinding {
    @JvmField val backButton: ImageView = rootView.findViewById(R.id.iv_back)
    @JvmField val titleText: TextView = rootView.findViewById(R.id.tv_title)
    @JvmField val coverImage: ImageView = rootView.findViewById(R.id.iv_cover)
    /**
     * Bound to tv_artist; PlayerActivity writes the title of the track shown up top here.
     */
    @JvmField val firstTrack: TextView = rootView.findViewById(R.id.tv_artist)
    @JvmField val recyclerView: RecyclerView = rootView.findViewById(R.id.rv)

    override fun getRoot(): View = rootView

    companion object {
        /**
         * Inflates without a parent, so the caller attaches the root, as BaseActivity2 does with
         * setContentView.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityPlaylistBinding =
            ActivityPlaylistBinding(inflater.inflate(R.layout.activity_playlist, null, false))
    }
}
