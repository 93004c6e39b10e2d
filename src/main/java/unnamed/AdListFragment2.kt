/*
 * Shows a list of banner entries in a RecyclerView, with three tappable entries and an ad slot.
 * When data is lazily fetched, it binds the views from rootView, registers an observer with
 * AdLoader2, attaches ItemAdapter2 to the items list, and starts an ad load into the ad container.
 * Each onResume reloads the entries from AdCacheHolder, refills the list and notifies the adapter.
 * If the adapter is still null at that point, the entries are stored but no redraw is requested.
 */
package unnamed

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talvanix.chopaaccessib.R
import com.ui.tabs.widget.TitleBarView
import com.app.core.base.ext.OnSingleClickListener
import com.ui.tabs.StatusBarView
import com.noober.background.view.BLLinearLayout

import java.util.ArrayList

class AdListFragment2 : BaseFragment() {

    lateinit var binding: AdListBinding // Using the view binding class
    /**
     * Stays null until lazyFetchData creates it, which is why refreshItems uses a null-safe call.
     */
    var adapter: ItemAdapter2? = null

    init {
        // Instance is not kept
        FragmentInitializer()
    }

    /**
     * refreshItems clears and refills this same list and never reassigns it, so the instance
     * handed to ItemAdapter2 is the one that gets updated.
     */
    val items = ArrayList<ItemModels.BannerEntity>()
    val viewCache = mutableMapOf<Int, View>()

    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun getLayoutId(): Int = 2131427452

    override fun lazyFetchData() {
        EventTracker3.track(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        // Initialize the binding properly
        val view = rootView
        // Bind views by hand; a missing view reports its resource name
        var viewId = R.id.fake_status_bar
        // viewId is set before each lookup, so it holds the id that failed. If fl_ad_container is
        // missing, the block returns null and the exception message ends with that id's resource
        // name.
        binding = run bind@{
            val fakeStatusBar = view.findViewById<StatusBarView>(viewId) ?: return@bind null
            viewId = R.id.fl_ad_container
            val flAdContainer = view.findViewById<FrameLayout>(viewId) ?: return@bind null
            viewId = 2131231169
            val firstItemLayout = view.findViewById<BLLinearLayout>(viewId) ?: return@bind null
            viewId = 2131231172
            val secondItemLayout = view.findViewById<BLLinearLayout>(viewId) ?: return@bind null
            viewId = 2131231184
            val thirdItemLayout = view.findViewById<BLLinearLayout>(viewId) ?: return@bind null
            viewId = 2131231947
            val contentLayout = view.findViewById<LinearLayout>(viewId) ?: return@bind null
            viewId = R.id.rv
            val rv = view.findViewById<RecyclerView>(viewId) ?: return@bind null
            viewId = 2131232162
            val scrollView = view.findViewById<NestedScrollView>(viewId) ?: return@bind null
            viewId = 2131232448
            val titleBar = view.findViewById<TitleBarView>(viewId) ?: return@bind null
            viewId = R.id.view_top_bg
            val viewTopBg = view.findViewById<AppCompatImageView>(viewId) ?: return@bind null
            // The cast needs the root view to be a ConstraintLayout; any other root type throws
            // ClassCastException instead of the exception below.
            AdListBinding(
                view as ConstraintLayout,
                fakeStatusBar, flAdContainer, firstItemLayout, secondItemLayout, thirdItemLayout,
                contentLayout, rv, scrollView, titleBar, viewTopBg
            )
        } ?: throw NullPointerException(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + view.resources.getResourceName(viewId)
        )

        AdLoader2.observe(StringDecoder.decode(byteArrayOf(), byteArrayOf()), this, ItemsObserver(this))

        adapter = ItemAdapter2(items)

        binding.rv.layoutManager = LinearLayoutManager(requireContext())
        binding.rv.adapter = adapter
        // The adapter was assigned just above, so this null-safe call always reaches it here.
        adapter?.itemClickListener = AdapterClickHandler(this)

        binding.entryFirst.setOnClickListener(OnSingleClickListener(ItemsChangedCallback(this)))
        binding.entrySecond.setOnClickListener(OnSingleClickListener(LoadingStateCallback(this)))
        binding.entryThird.setOnClickListener(OnSingleClickListener(ErrorCallback2(this)))

        // The refresh lambda reads binding.adContainer each time it runs, not when the load
        // starts.
        AdLoader4.loadAd(
            activity = requireActivity(),
            posId = StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            container = binding.adContainer,
            refreshCallback = { RequestFactory.refresh(binding.adContainer) }
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clean up view cache
        viewCache.clear()
    }

    override fun onResume() {
        super.onResume()
        refreshItems()
    }

    fun refreshItems() {
        // cachedItems gets its own copy of the loaded entries, so clearing items later does not
        // empty the cache. An empty result clears the list.
        val icons = AdCacheHolder.loadItems(false)
        AdCacheHolder.cachedItems = ArrayList(icons)
        items.clear()
        items.addAll(icons)
        adapter?.notifyDataSetChanged()
    }

}
