/*
 * Looks up every player control by id once, when the binding is built, so the root passed in must
 * already contain all of these ids. @JvmField and @JvmStatic let Java code use the views as plain
 * fields and inflate as a static method.
 */
package com.z.a3.search

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.talvanix.chopaaccessib.R

class ActivityPlayerBinding(private val rootView: View) : ViewBinding {
    @JvmField val backButton: ImageView = rootView.findViewById(R.id.iv_back)
    @JvmField val coverImage: ImageView = rootView.findViewById(R.id.iv_cover)
    @JvmField val trackTitle: TextView = rootView.findViewById(R.id.tv_title)
    @JvmField val artistText: TextView = rootView.findViewById(R.id.tv_artist)
    @JvmField val seekBar: SeekBar = rootView.findViewById(R.id.seek_bar)
    /**
     * The property names differ from the ids: titleText is the tv_position view, and subtitleText
     * is the tv_duration view, which SearchActivity fills with the formatted track duration.
     */
    @JvmField val titleText: TextView = rootView.findViewById(R.id.tv_position)
    @JvmField val subtitleText: TextView = rootView.findViewById(R.id.tv_duration)
    @JvmField val shuffleButton: TextView = rootView.findViewById(R.id.tv_shuffle)
    @JvmField val previousButton: ImageView = rootView.findViewById(R.id.iv_previous)
    @JvmField val playButton: ImageView = rootView.findViewById(R.id.play_button)
    @JvmField val nextButton: ImageView = rootView.findViewById(R.id.iv_next)

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityPlayerBinding =
            ActivityPlayerBinding(inflater.inflate(R.layout.activity_player, null, false))
    }
}
