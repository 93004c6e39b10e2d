package unnamed

import com.alibaba.fastjson.JSON

/**
 * The user's playlists and their tracks, kept in the app's store. The entry with code -101 in a
 * picker's list stands for a new playlist.
 */
object AdCacheHolder {
    private const val PLAYLISTS_KEY = "playlists"
    private const val TRACKS_KEY = "playlist_"
    const val NEW_PLAYLIST = -101L

    /** The playlists as last loaded. */
    var cachedItems: List<ItemModels.BannerEntity> = ArrayList()

    class BeanFilterLambda(@JvmField val bean: ItemData) : Function1<ItemData, Boolean> {
        override fun invoke(item: ItemData): Boolean = AdCacheHolder.matchesBean(bean, item)
    }
    class ValidityFilterLambda(@JvmField val bean: ItemModels.ItemModel) : Function1<ItemModels.ItemModel, Boolean> {
        override fun invoke(item: ItemModels.ItemModel): Boolean {
            return AdCacheHolder.isValid(bean, item) || item.code == -101L || item.code == -102L
        }
    }

    fun matchesBean(bean: ItemData, item: ItemData): Boolean = bean.id == item.id

    fun isValid(bean: ItemModels.ItemModel, item: ItemModels.ItemModel): Boolean = bean.code != item.code

    /** The saved playlists, after the new-playlist entry when asked for. */
    fun loadItems(withNewEntry: Boolean): List<ItemModels.BannerEntity> {
        val items = ArrayList<ItemModels.BannerEntity>()
        if (withNewEntry) {
            items.add(ItemModels.BannerEntity().apply { id = NEW_PLAYLIST })
        }
        items.addAll(savedPlaylists())
        return items
    }

    /** Saves a new, empty playlist with the given name. */
    fun create(name: String): ItemModels.BannerEntity {
        val entity = ItemModels.BannerEntity().apply {
            id = System.currentTimeMillis()
            title = name
        }
        val playlists = savedPlaylists()
        playlists.add(entity)
        MmkvStore.kv.encode(PLAYLISTS_KEY, JSON.toJSONString(playlists))
        return entity
    }

    /** The tracks of a playlist, or null when it has none. */
    fun getItems(id: Long): MutableList<SearchItem>? {
        val json = MmkvStore.kv.decodeString(TRACKS_KEY + id) ?: return null
        return JSON.parseArray(json, SearchItem::class.java)
    }

    /** Puts the track first in the playlist with the given code. */
    fun put(track: SearchItem, code: Long, entity: ItemModels.BannerEntity) {
        val tracks = getItems(code) ?: ArrayList()
        tracks.removeAll { it.key == track.key }
        tracks.add(0, track)
        MmkvStore.kv.encode(TRACKS_KEY + code, JSON.toJSONString(tracks))
        entity.count = tracks.size
        update(entity)
    }

    /** Saves the playlist's fields over the stored one with its id. */
    fun update(entity: ItemModels.BannerEntity) {
        val playlists = savedPlaylists()
        val index = playlists.indexOfFirst { it.id == entity.id }
        if (index >= 0) {
            playlists[index] = entity
            MmkvStore.kv.encode(PLAYLISTS_KEY, JSON.toJSONString(playlists))
        }
    }

    private fun savedPlaylists(): MutableList<ItemModels.BannerEntity> {
        val json = MmkvStore.kv.decodeString(PLAYLISTS_KEY) ?: return ArrayList()
        return JSON.parseArray(json, ItemModels.BannerEntity::class.java)
    }

    /** The three track lists that the list page shows, kept in the app's store. */
    var ads: MutableList<ListItem5>
        get() = loadTracks("ads")
        set(value) = saveTracks("ads", value)

    var items: MutableList<ListItem5>
        get() = loadTracks("items")
        set(value) = saveTracks("items", value)

    var cards: MutableList<ListItem5>
        get() = loadTracks("cards")
        set(value) = saveTracks("cards", value)

    fun advisers(): List<ListItem5> = ads

    fun sponsored(): List<ListItem5> = items

    fun networking(): List<ListItem5> = cards

    private fun loadTracks(key: String): MutableList<ListItem5> {
        val json = MmkvStore.kv.decodeString(key) ?: return ArrayList()
        return ArrayList(JSON.parseArray(json, SearchItem::class.java))
    }

    private fun saveTracks(key: String, tracks: List<ListItem5>) {
        MmkvStore.kv.encode(key, JSON.toJSONString(tracks.filterIsInstance<SearchItem>()))
    }
}
