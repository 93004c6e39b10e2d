/*
 * Shows the player's current track and connects the controls. start() stores the list and index in
 * companion fields and then launches the activity. initViews takes them once and replaces the
 * playlist only when the chosen track is not already current, so opening on the current track
 * leaves the playlist as it is. bindTrack reads PlaylistPlayer again at start, after each control
 * and on resume.
 */
package com.z.a3.search

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import com.base.ui.activity.BaseActivity2
import com.talvanix.chopaaccessib.R
import unnamed.AppFlags
import unnamed.ImageLoader
import unnamed.ItemData
import unnamed.PlaylistPlayer
import unnamed.ProgressNotifier
import unnamed.RequestFactory
import unnamed.SearchItem
import unnamed.SeekBarListener
import unnamed.formatTime

/** The player: the playing track, its progress, and play/pause, previous, next, shuffle and seek. */
class SearchActivity : BaseActivity2<ActivityPlayerBinding>() {

    override fun inflateBinding(inflater: LayoutInflater): ActivityPlayerBinding =
        ActivityPlayerBinding.inflate(inflater)

    override fun initViews() {
        RequestFactory.setStatusBarMode(this, false)
        val items = pendingItems
        if (items != null) {
            // Cleared at once, so a later initViews with nothing newly passed leaves the playlist
            // alone.
            pendingItems = null
            if (!isPlaying(items[pendingIndex])) {
                PlaylistPlayer.setPlaylist(items, pendingIndex)
            }
        }
        PlaylistPlayer.progressListener = ProgressNotifier(this)
        binding.seekBar.setOnSeekBarChangeListener(SeekBarListener())
        AppFlags.bind(binding.backButton) { finish() }
        AppFlags.bind(binding.playButton) {
            PlaylistPlayer.togglePlayback(true)
            bindTrack()
        }
        AppFlags.bind(binding.previousButton) {
            PlayPreviousAction()
            bindTrack()
        }
        AppFlags.bind(binding.nextButton) {
            PlayNextAction()
            bindTrack()
        }
        AppFlags.bind(binding.shuffleButton) {
            // When the view is selected, PlaylistPlayer.stop() runs; otherwise startShuffle()
            // runs. The selected flag then flips, and bindTrack never resets it.
            if (binding.shuffleButton.isSelected) PlaylistPlayer.stop() else PlaylistPlayer.startShuffle()
            binding.shuffleButton.isSelected = !binding.shuffleButton.isSelected
        }
        bindTrack()
    }

    override fun onResume() {
        super.onResume()
        bindTrack()
    }

    override fun onDestroy() {
        // A newer player screen may have installed its own notifier; the check leaves that one in
        // place.
        if (PlaylistPlayer.progressListener is ProgressNotifier &&
            (PlaylistPlayer.progressListener as ProgressNotifier).searchActivity === this
        ) {
            PlaylistPlayer.progressListener = null
        }
        super.onDestroy()
    }

    /** Shows the track that the player is on. */
    fun bindTrack() {
        val playlist = PlaylistPlayer.playlist
        // An empty playlist or an index out of range leaves the views as they were.
        val item = playlist.getOrNull(PlaylistPlayer.currentIndex) ?: return
        binding.trackTitle.text = item.title
        // The artist falls back to the subtitle and the cover falls back to imageUrl; the
        // placeholder shows both while loading and on error.
        binding.artistText.text = item.artist ?: item.subtitle
        binding.subtitleText.text = formatTime(item.duration)
        ImageLoader.with(this).load(item.cover ?: item.imageUrl)
            .placeholder(R.drawable.default_placeholder_image)
            .error(R.drawable.default_placeholder_image)
            .into(binding.coverImage)
        binding.playButton.setImageResource(
            if (PlaylistPlayer.isPlaying()) R.drawable.stop_button else R.drawable.play_button
        )
    }

    companion object Launcher {
        /**
         * Passes the data from start to initViews. As companion state it is shared by every
         * instance and lasts only as long as the process.
         */
        private var pendingItems: ArrayList<SearchItem>? = null
        private var pendingIndex = 0

        private fun isPlaying(item: SearchItem): Boolean {
            val playlist = PlaylistPlayer.playlist
            val index = PlaylistPlayer.currentIndex
            return index in playlist.indices && playlist[index].key == item.key && playlist[index].id == item.id
        }

        /** Opens the player on the track at [index] of [items], which becomes the playlist. */
        @JvmStatic
        fun start(context: Context, item: SearchItem, items: ArrayList<SearchItem>, index: Int) {
            pendingItems = items
            // A valid index is used as given; otherwise the item's position is used, with -1
            // raised to 0. Example: with three items and index 5, an item at position 1 gives 1,
            // and an item that is absent gives 0.
            pendingIndex = if (index in items.indices) index else items.indexOf(item).coerceAtLeast(0)
            context.startActivity(Intent(context, SearchActivity::class.java))
        }

        /** Opens the player on audio files that the app made. */
        @JvmStatic
        fun start(context: Context, item: ItemData, items: ArrayList<ItemData>, index: Int) {
            // id and type both come from data.id, and key and url both come from data.uri.
            val tracks = ArrayList(items.map { data ->
                SearchItem().apply {
                    id = data.id.toLong()
                    type = data.id
                    key = data.uri
                    title = data.title
                    subtitle = data.subtitle
                    url = data.uri
                    duration = data.duration
                }
            })
            // The item only decides which track is passed; the other start still uses the given
            // index whenever it is valid.
            start(context, tracks[items.indexOf(item).coerceAtLeast(0)], tracks, index)
        }
    }
}
