/*
 * The playlist page on BaseActivity2: initViews wires the back button, title and list, then
 * loadData fills items from AdCacheHolder using the id of the companion's currentItem. It copies
 * them into the adapter's rows and runs PlaylistPopulateItems. A tapped row opens SearchActivity
 * with that item, the whole list and its position.
 */
package com.app.media.search

import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.base.ui.activity.BaseActivity2
import com.talvanix.chopaaccessib.R
import com.z.a3.search.PlaylistCloseAction
import com.z.a3.search.PlaylistPopulateItems
import com.z.a3.search.SearchActivity
import unnamed.AdCacheHolder
import unnamed.AppFlags
import unnamed.ImageLoader
import unnamed.ItemModels
import unnamed.ListItem5
import unnamed.MultiTypeItemAdapter
import unnamed.OnItemChildClickListener
import unnamed.RequestFactory
import unnamed.SearchItem

/** A playlist: its name, its first track up top, and its tracks; a track opens the player on the playlist. */
class PlayerActivity : BaseActivity2<ActivityPlaylistBinding>() {

    /**
     * Kept apart from rows but filled with the same items in the same order, so a row's position
     * also indexes items.
     */
    val items = ArrayList<SearchItem>()
    private val rows = ArrayList<ListItem5>()
    private val adapter = MultiTypeItemAdapter(rows)

    override fun inflateBinding(inflater: LayoutInflater): ActivityPlaylistBinding = ActivityPlaylistBinding.inflate(inflater)

    override fun initViews() {
        RequestFactory.setStatusBarMode(this, false)
        AppFlags.bind(binding.backButton, PlaylistCloseAction(this))
        // Runs before loadData; a null currentItem leaves the title empty.
        binding.titleText.text = currentItem?.title
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        adapter.itemClickListener = object : OnItemChildClickListener {
            override fun onItemClick(adapter: unnamed.BaseItemAdapter<*, *>, view: android.view.View, position: Int) {
                // The position is the adapter row's, which matches items because loadData fills
                // both lists from the same list.
                SearchActivity.start(this@PlayerActivity, items[position], items, position)
            }
        }
    }

    override fun loadData() {
        items.clear()
        // With no current item, or no cached list for its id, items stays empty.
        currentItem?.let { items.addAll(AdCacheHolder.getItems(it.id).orEmpty()) }
        rows.clear()
        rows.addAll(items)
        adapter.notifyDataSetChanged()
        // Runs last, after items and rows have both been refilled.
        PlaylistPopulateItems(this).invoke()
    }

    /** Shows a track of the playlist up top. */
    fun bindItem(item: SearchItem, index: Int) {
        binding.firstTrack.text = item.title
        // Uses cover when it is set and imageUrl otherwise; the placeholder shows while the image
        // loads and also when loading fails.
        ImageLoader.with(this).load(item.cover ?: item.imageUrl)
            .placeholder(R.drawable.default_placeholder_image)
            .error(R.drawable.default_placeholder_image)
            .into(binding.coverImage)
    }

    companion object {
        /** The playlist to show, as the page that opens this one sets it. */
        @JvmField
        var currentItem: ItemModels.BannerEntity? = null

        @JvmField
        var sourceId: String = ""

        /**
         * Reads sourceId on each access, so it follows later changes to it.
         */
        val playlistKey: String
            get() = sourceId
    }
}
