/*
 * Puts the pages in a ViewPager that is linked both ways to a TabLayout, with one tab per TABS
 * entry in list order. initViews must run first. It creates the adapter that setFragments writes
 * to, adds the titles and builds the pages. It then starts the ad SDK at once when the store
 * records consent, or passes the start to the privacy dialog as its action. reloadPage, render,
 * refresh and reload all rebuild every page from the TABS factories.
 */
package com.m1.d

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.viewbinding.ViewBinding
import com.a1.p.major.dialog.PrivacyPolicyDialog
import com.base.ui.activity.BaseActivity2
import com.google.android.material.tabs.TabLayout
import com.talvanix.chopaaccessib.R
import unnamed.AdListFragment
import unnamed.AdListFragment2
import unnamed.AdSdkManager
import unnamed.AudioToolsFragment
import unnamed.BannerFragment
import unnamed.ConfigHolder5
import unnamed.FragmentTabAdapter
import unnamed.ItemSearchFragment
import unnamed.ListFragment
import unnamed.ListItem
import unnamed.PageViewModel
import unnamed.TabPagerBinding
import unnamed.WebViewFragment

/**
 * The main screen: the app's tab pages under the tab bar. At the first start the privacy consent comes first;
 * the ads start once it is answered.
 */
class WebPageHandler : BaseActivity2<TabPagerBinding>() {

    @JvmField
    var attached = false

    var fragmentList = ArrayList<ListItem>()

    /**
     * Set in initViews; a call to setFragments before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: FragmentTabAdapter

    override fun createBinding(inflater: LayoutInflater): ViewBinding = TabPagerBinding.inflate(inflater)

    override fun initViews() {
        adapter = FragmentTabAdapter(supportFragmentManager)
        binding.viewPager.adapter = adapter
        binding.viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout))
        binding.tabLayout.addOnTabSelectedListener(TabLayout.ViewPagerOnTabSelectedListener(binding.viewPager))
        // Titles follow TABS order, the same order that reloadPage builds pages in, so tab i shows
        // page i.
        for ((title, _) in TABS) {
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(title))
        }
        reloadPage()
        attached = true
        if (ConfigHolder5.getStore().isAgreed()) {
            AdSdkManager.start()
        } else {
            PrivacyPolicyDialog(this).showWithAction { AdSdkManager.start() }
        }
    }

    override fun onDestroy() {
        attached = false
        super.onDestroy()
    }

    /**
     * The kept list and the adapter get the same list, and the notify makes the pager rebuild with
     * it.
     */
    fun setFragments(list: ArrayList<ListItem>) {
        fragmentList = list
        adapter.pages = list
        adapter.notifyDataSetChanged()
    }

    /** Builds the tab pages anew, each loading its list again when shown. */
    fun reloadPage() {
        // Each call runs every factory, so the pages are new instances and nothing from the
        // previous ones carries over.
        setFragments(ArrayList(TABS.map { it.second() }))
    }

    /** The tabs as the configuration gives them, when it does. */
    var selectedItem: PageViewModel? = null

    /** The screen's page state: its address, and whether it shows as empty or failed. */
    var currentUrl: String? = null
    var showEmpty = false
    var showError = false

    /** Shows the pages again after a change of the page state. */
    fun render(url: String?) {
        currentUrl = url
        reloadPage()
    }

    fun finishLoading() {
        hideLoading()
    }

    /** The page that [startPlayback] brings to the front. */
    var overlayItem: ListItem? = null

    /** Loads the tab pages again. */
    fun refresh() {
        reloadPage()
    }

    /** Loads the tab pages again. */
    fun reload() {
        reloadPage()
    }

    /** Lets the user pick a tab from a list of their titles. */
    fun showPicker() {
        AlertDialog.Builder(this)
            .setItems(TABS.map { getString(it.first) }.toTypedArray()) { _, which -> binding.viewPager.currentItem = which }
            .show()
    }

    /** Shows the tab of the given page, if it is one of the screen's pages. */
    fun startPlayback(item: ListItem?) {
        // A null item returns at once. A page from an earlier build is not in the current list, so
        // indexOf gives -1 and nothing changes.
        val index = fragmentList.indexOf(item ?: return)
        if (index >= 0) {
            binding.viewPager.currentItem = index
        }
    }

    companion object {
        @JvmStatic
        fun hideLoading(handler: WebPageHandler) {
            handler.hideLoading()
        }

        /** Goes back to the first tab. */
        @JvmStatic
        fun resetPage(handler: WebPageHandler) {
            handler.binding.viewPager.currentItem = 0
        }

        /** The tabs, in order: each one's title and page. */
        private val TABS = listOf<Pair<Int, () -> ListItem>>(
            R.string.tab_search to { ItemSearchFragment() },
            R.string.tab_local to { AdListFragment() },
            R.string.tab_tools to { AudioToolsFragment() },
            R.string.tab_playlists to { AdListFragment2() },
            R.string.tab_home to { BannerFragment() },
            R.string.tab_categories to { ListFragment() },
            R.string.tab_web to { WebTab() },
        )
    }
}

/** The H5 page (WebViewFragment) as a tab page. */
class WebTab : ListItem() {
    /**
     * The frame gets a fixed id so that onViewCreated can use it as the child fragment's
     * container.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = android.R.id.primary }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // commitNow runs the replace at once rather than later, so the web fragment is in place
        // when onViewCreated returns.
        childFragmentManager.beginTransaction().replace(view.id, WebViewFragment()).commitNow()
    }
}
