/*
 * Shows a list of cached entries chosen by a location string passed in through the launching
 * intent. start() puts the location into an extra, and onCreate reads it back into
 * startedLocation, sets the title, wires a MultiTypeItemAdapter over adapterItems and subscribes
 * to two AdLoader2 streams. Each onResume rebuilds adapterItems from the AdCacheHolder source
 * picked by the location, writes that list back into AdCacheHolder, inserts a header and switches
 * between the empty and populated layouts. inflate builds the view binding by looking up each
 * child view and throwing if any is missing.
 */
package com.z.a3.search

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talvanix.chopaaccessib.R
import com.base.ui.activity.BaseActivity2
import com.ui.tabs.StatusBarView
import com.ui.tabs.widget.TitleTextView
import unnamed.AdCacheHolder
import unnamed.AdLoader2
import unnamed.AdapterRefreshObserver2
import unnamed.DialogHelper
import unnamed.HeaderItem
import unnamed.LayoutInflateHelper
import unnamed.ItemClickHandler
import unnamed.ItemListBinding
import unnamed.KeyManager
import unnamed.ListItem5
import unnamed.MultiTypeItemAdapter
import unnamed.PageSession
import unnamed.ReloadAction
import unnamed.SearchItem
import unnamed.Utils
import unnamed.RequestFactory
import unnamed.hideView
import unnamed.onclick
import unnamed.showView
import unnamed.visible
import unnamed.description
import unnamed.title

class ItemListActivity : BaseActivity2<ItemListBinding>() {

    init {
        PageSession()
    }

    /**
     * Handed to the adapter in onCreate; onResume clears and refills this same list in place
     * rather than replacing it.
     */
    val adapterItems = ArrayList<ListItem5>()
    var adapter: MultiTypeItemAdapter? = null
    /**
     * Holds the default key string until onCreate overwrites it from the intent; onResume uses it
     * to pick which cache source to read.
     */
    var startedLocation: String = KeyManager.keyString(byteArrayOf(), byteArrayOf())

    override fun loadData() {
        // The dialog is shown only when Utils.isPkgIn2() returns true; otherwise loadData does
        // nothing.
        if (Utils.isPkgIn2()) {
            DialogHelper.show(KeyManager.keyString(byteArrayOf(), byteArrayOf()))
        }
    }

    override fun inflate(inflater: LayoutInflater): ItemListBinding {
        val view = LayoutInflateHelper.inflate(byteArrayOf(), byteArrayOf(), inflater, 2131427390, null, false)
        // Tracks the view currently looked up, for the error message
        var id = 2131230924
        // Each lookup is nested inside the previous one, so the chain stops at the first missing
        // view and id still holds that view's id when control falls through.
        val layout = view.findViewById<ConstraintLayout>(2131230924)
        if (layout != null) {
            id = R.id.fake_status_bar
            val fakeStatusBar = view.findViewById<StatusBarView>(R.id.fake_status_bar)
            if (fakeStatusBar != null) {
                id = 2131231029
                val frameLayout = view.findViewById<FrameLayout>(2131231029)
                if (frameLayout != null) {
                    id = R.id.iv_back
                    val ivBack = view.findViewById<ImageView>(R.id.iv_back)
                    if (ivBack != null) {
                        id = 2131231178
                        val imageView = view.findViewById<ImageView>(2131231178)
                        if (imageView != null) {
                            id = 2131231933
                            val linearLayout = view.findViewById<LinearLayout>(2131231933)
                            if (linearLayout != null) {
                                id = 2131231945
                                val linearLayout2 = view.findViewById<LinearLayout>(2131231945)
                                if (linearLayout2 != null) {
                                    id = R.id.rv
                                    val rv = view.findViewById<RecyclerView>(R.id.rv)
                                    if (rv != null) {
                                        id = R.id.tv_title
                                        val tvTitle = view.findViewById<TitleTextView>(R.id.tv_title)
                                        if (tvTitle != null) {
                                            id = 2131232452
                                            val textView = view.findViewById<TitleTextView>(2131232452)
                                            if (textView != null) {
                                                // The root is cast to ConstraintLayout, so this
                                                // succeeds only if the inflated layout's root is
                                                // one.
                                                return ItemListBinding(
                                                    view as ConstraintLayout,
                                                    layout, fakeStatusBar, frameLayout, ivBack, imageView,
                                                    linearLayout, linearLayout2, rv, tvTitle, textView
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the last attempted id
        // into its resource name for the exception message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException(KeyManager.keyString(byteArrayOf(), byteArrayOf()) + resourceName)
    }

    override fun onCreate() {
        RequestFactory.setStatusBarMode(this, false)
        // A missing intent or missing extra falls back to a key string, so startedLocation is
        // never null.
        startedLocation = intent?.getStringExtra(KeyManager.keyString(byteArrayOf(), byteArrayOf()))
            ?: KeyManager.keyString(byteArrayOf(), byteArrayOf())
        KeyManager.keyString(byteArrayOf(), byteArrayOf())
        KeyManager.keyString(byteArrayOf(), byteArrayOf()) + startedLocation
        binding.tvTitle.text = startedLocation
        binding.rv.layoutManager = LinearLayoutManager(this)
        adapter = MultiTypeItemAdapter(adapterItems)
        // Both listeners receive this activity, so their click handling can act on it.
        adapter?.clickListener = ItemClickListener(this)
        adapter?.itemClickListener = ItemClickHandler(this)
        binding.rv.adapter = adapter
        // The first stream controls binding.layout: it is visible only when the emitted value is
        // exactly true, so null or any other value hides it.
        AdLoader2.observe(KeyManager.keyString(byteArrayOf(), byteArrayOf()), this, Observer<Any?> { loading ->
            binding.layout.visible(loading == true)
        })
        // Updates from the second stream go to AdapterRefreshObserver2, which is given this
        // activity.
        AdLoader2.observe(KeyManager.keyString(byteArrayOf(), byteArrayOf()), this, AdapterRefreshObserver2(this))
        binding.ivBack.onclick(BackClickAction(this))
        binding.ivMore.onclick(MoreClickAction(this))
    }

    override fun onResume() {
        super.onResume()

        // The branches compare startedLocation by equality from top to bottom and the first match
        // wins; an unmatched location falls to else, which reads the same networking source as the
        // third branch.
        val rawList = when (startedLocation) {
            KeyManager.keyString(byteArrayOf(), byteArrayOf()) -> {
                val willShow = AdCacheHolder.advisers().toMutableList()
                // Sorts by description, then by title to break ties; for example, entries (B,x),
                // (A,z), (A,y) come out as (A,y), (A,z), (B,x). The sorted copy then replaces
                // AdCacheHolder.ads.
                val sorted = willShow.sortedWith(compareBy<ListItem5> { it.description }.thenBy { it.title })
                val finalResult = sorted.toMutableList()
                AdCacheHolder.ads = finalResult
                finalResult
            }

            KeyManager.keyString(byteArrayOf(), byteArrayOf()) -> {
                val willShow = AdCacheHolder.sponsored().toMutableList()
                AdCacheHolder.items = willShow
                willShow
            }

            KeyManager.keyString(byteArrayOf(), byteArrayOf()) -> {
                val willShow = AdCacheHolder.networking().toMutableList()
                AdCacheHolder.cards = willShow
                willShow
            }

            else -> {
                val willShow = AdCacheHolder.networking().toMutableList()
                AdCacheHolder.cards = willShow
                willShow
            }
        }
        // Cleared and refilled on every resume, so the list matches the cache each time the screen
        // comes back.
        adapterItems.clear()
        adapterItems.addAll(rawList)
        // The header goes after the third entry, or at the end of shorter lists
        if (adapterItems.size > 0) {
            // With 5 entries the header goes in at index 3, giving 6 items; with 2 entries it
            // becomes the third item. An empty list gets no header and stays empty for the check
            // below.
            if (adapterItems.size > 3) {
                adapterItems.add(3, HeaderItem(KeyManager.keyString(byteArrayOf(), byteArrayOf())))
            } else {
                adapterItems.add(HeaderItem(KeyManager.keyString(byteArrayOf(), byteArrayOf())))
            }
        }

        adapter?.notifyDataSetChanged()

        if (adapterItems.isEmpty()) {
            // Empty state: shows binding.layout, hides layout2 and makes a tap anywhere on the
            // root run ReloadAction.
            binding.layout.showView()
            binding.layout2.hideView()
            binding.root.onclick(ReloadAction(this))
        } else {
            // Only entries that are SearchItem instances are counted, so the header and any other
            // item types do not add to the number shown.
            val col1 = adapterItems.filterIsInstance<SearchItem>().toMutableList()
            binding.tvCount.text =
                KeyManager.keyString(byteArrayOf(), byteArrayOf()) + col1.size + KeyManager.keyString(
                    byteArrayOf(), byteArrayOf()
                )
            binding.layout.hideView()
            binding.layout2.showView()
        }

        adapter?.notifyDataSetChanged()
    }

    companion object {
        const val STATE_IDLE: Int = 0

        @JvmStatic
        fun start(activity: Context, location: String) {
            // The location is stored under the extra that onCreate reads back into
            // startedLocation, which decides both the title and the cache source.
            val intent = Intent(activity, ItemListActivity::class.java)
            intent.putExtra(KeyManager.keyString(byteArrayOf(), byteArrayOf()), location)
            activity.startActivity(intent)
        }
    }

}
