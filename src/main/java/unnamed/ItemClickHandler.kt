/*
 * Handles item clicks in an item list. When the clicked entry is a SearchItem, it resets the
 * splash ad state, reports a tracking event, and opens the search screen with every SearchItem in
 * the list plus the clicked one's position. Clicks on any other item type do nothing.
 */
package unnamed

import android.view.View

import com.z.a3.search.ItemListActivity
import com.z.a3.search.SearchActivity

/**
 * 项点击事件处理器
 * Item点击事件处理器
 */
class ItemClickHandler(private val adapter: ItemListActivity) : OnItemChildClickListener {

    override fun onItemClick(baseAdapter: BaseItemAdapter<*, *>, view: View, position: Int) {
        // 处理项点击事件，SearchItem类型的启动搜索界面
        val item = adapter.adapterItems[position]

        if (item is SearchItem) {
            // 重置广告状态
            SplashAdManager.resetState()
            // 事件上报
            EventTracker3.track(
                StringDecoder.ResourceDescriber(byteArrayOf(), byteArrayOf()), *arrayOf(
                    StringDecoder.ResourceDescriber(byteArrayOf(), byteArrayOf()),
                    StringDecoder.ResourceDescriber(byteArrayOf(), byteArrayOf()),
                    StringDecoder.ResourceDescriber(byteArrayOf(), byteArrayOf()),
                    StringDecoder.ResourceDescriber(byteArrayOf(), byteArrayOf()),
                    StringDecoder.ResourceDescriber(byteArrayOf(), byteArrayOf()),
                    adapter.startedLocation
                ))
            
            // 创建搜索项的副本
            val clickedItem = item as SearchItem
            // Keeps only SearchItem entries, so the index counts among search items, not adapter
            // positions: for adapter [header, A, B], clicking B gives index 1.
            val allSearchItems = ArrayList(adapter.adapterItems.filterIsInstance<SearchItem>())
            // indexOf compares by equals and returns the first match, or -1 if none. The range
            // check then rejects -1, so no launch happens.
            val itemIndex = allSearchItems.indexOf(clickedItem)
            val isValidIndex = itemIndex in 0 until allSearchItems.size
            
            // 启动搜索界面
            if (isValidIndex) {
                SearchActivity.Launcher.start(
                    adapter,
                    clickedItem,
                    allSearchItems,
                    itemIndex
                )
            }
        }
    }
}
