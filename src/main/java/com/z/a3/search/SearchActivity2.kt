/*
 * Drives the search screen: a keyword typed into editText is searched on the keyboard's search
 * action or when a history tag is tapped, and load-more on refreshLayout fetches further pages.
 * Search history is saved in MmkvStore as a JSON list of at most six keywords, newest first, and
 * loadHistory shows it as tags. Requests go through PerfLogger.wrapRequest with SearchRequestTask,
 * and their callbacks write into the AdState view model, whose LiveData the observers registered
 * in initViews turn back into UI. Page number, loading flag and token for paging live on that view
 * model, so performSearch and the callbacks share them. inflateBinding builds LayoutBinding2 by
 * looking up every child view by id and fails loudly if one is missing.
 */
package com.z.a3.search

import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.alibaba.fastjson.JSON
import com.app.ui.popup.StateView
import com.base.ui.activity.BaseActivity2
import com.talvanix.chopaaccessib.R
import com.noober.background.view.BLConstraintLayout
import com.noober.background.view.BLEditText
import com.noober.background.view.BLLinearLayout
import com.noober.background.view.BLTextView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.ui.tabs.StatusBarView
import com.ui.tabs.widget.TopBarView
import com.zhy.view.flowlayout.TagFlowLayout
import org.json.JSONObject
import unnamed.AdLoader2
import unnamed.AdState
import unnamed.AppHelper
import unnamed.AppFlags
import unnamed.BusEventCallback
import unnamed.BusObserver
import unnamed.EmptyLayoutClickAction
import unnamed.EmptyObserver
import unnamed.ErrorObserver
import unnamed.HistoryAdapter
import unnamed.HistoryDeleteListener
import unnamed.HistoryItemClickListener
import unnamed.HistoryStore
import unnamed.HistoryTagAdapter
import unnamed.HotListCallback
import unnamed.HotListResponse
import unnamed.ImageViewClickAction
import unnamed.LayoutBinding2
import unnamed.LayoutInflateHelper
import unnamed.ListResponse
import unnamed.LoadStateObserver
import unnamed.MmkvStore
import unnamed.PerfLogger
import unnamed.PlaylistPlayer
import unnamed.RequestConfig
import unnamed.ResultAdapter
import unnamed.ResultItemClickListener
import unnamed.ResultsObserver
import unnamed.RequestFactory
import unnamed.RxHub
import unnamed.SearchCallback
import unnamed.SearchItem
import unnamed.SearchRequestTask
import unnamed.SearchResult
import unnamed.StringCodec
import unnamed.TextViewClickAction

/**
 * 搜索页面
 */
class SearchActivity2 : BaseActivity2<LayoutBinding2>() {

    companion object {
        const val defaultIndex = 0
    }

    /**
     * Shared state for this screen: results, loadState, error and empty LiveData plus the page,
     * loading and token fields that performSearch reads and updates.
     */
    val viewModel by viewModels<AdState>()
    val historyAdapter = HistoryAdapter()
    val resultAdapter = ResultAdapter()

    override fun onResume() {
        super.onResume()
        // Rebinds every history row whenever the screen comes back to the foreground; submitSearch
        // does the same after toggling playback.
        historyAdapter.notifyDataSetChanged()
    }

    /**
     * True only when the player has a non-empty playlist, its currentIndex is in range, and the
     * entry at that index has the same id as the given item.
     */
    fun containsItem(searchItem: SearchItem): Boolean {
        val playing = PlaylistPlayer.playlist
        if (playing == null || playing.isEmpty()) {
            return false
        }

        val index = PlaylistPlayer.currentIndex
        // Guards the index before reading it, e.g. a playlist of size 3 with currentIndex 3 or -1
        // gives false instead of an out-of-bounds read.
        return if (index < 0 || index >= playing.size) {
            false
        } else playing[index].id == searchItem.id
    }

    override fun initViews() {
        RequestFactory.setStatusBarMode(this, true)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = resultAdapter
        binding.historyList.layoutManager = LinearLayoutManager(this)
        binding.historyList.adapter = historyAdapter
        // Both pull gestures start disabled, so the load-more listener below fires only once
        // something enables load-more.
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnLoadMoreListener { performSearch(true) }
        historyAdapter.setOnItemClick(HistoryItemClickListener(this))
        historyAdapter.setOnDelete(HistoryDeleteListener(this))
        resultAdapter.setOnItemClick(ResultItemClickListener(this))
        AppFlags.observe(binding.imageView, ImageViewClickAction(this))
        AppFlags.observe(binding.textView, TextViewClickAction(this))
        AppFlags.observe(binding.emptyLayout, EmptyLayoutClickAction(this))
        // Tapping a tag copies its text into the search box and runs a new, non-paging search for
        // it.
        binding.tagLayout.setOnTagClickListener { _, position, _ ->
            binding.editText.setText(binding.tagLayout.adapter.getItem(position) as String?)
            performSearch(false)
            false
        }
        binding.editText.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Only the keyboard's search action is consumed; any other action returns false
                // and keeps its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    performSearch(false)
                    return true
                }
                return false
            }
        })
        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Runs on every change, including the programmatic setText from a tag tap, and each
            // call reloads history from storage.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateEmptyState()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        // Results, load state, errors and empty state all come back from the request callbacks
        // through these LiveData, bound to this activity's lifecycle.
        viewModel.results.observe(this, ResultsObserver(this))
        viewModel.loadState.observe(this, LoadStateObserver(this))
        viewModel.error.observe(this, ErrorObserver(this))
        viewModel.empty.observe(this, EmptyObserver(this))
        // Two AdLoader2 subscriptions are registered with this activity as owner, each with its
        // own callback bound to the activity.
        AdLoader2.load(StringCodec.decode(byteArrayOf(), byteArrayOf()), this, BusObserver(this))
        AdLoader2.load(StringCodec.decode(byteArrayOf(), byteArrayOf()), this, BusEventCallback(this))
        updateEmptyState()
        // Focus is requested first because showSoftInput acts on the focused view; if the IME
        // reports it stayed hidden, the receiver falls back to a forced toggle.
        val imm = AppHelper.getApplication().getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager?
        if (imm != null) {
            binding.editText.setFocusable(true)
            binding.editText.setFocusableInTouchMode(true)
            binding.editText.requestFocus()
            imm.showSoftInput(binding.editText, 0, object : ResultReceiver(Handler()) {
                override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                    if (resultCode == InputMethodManager.RESULT_UNCHANGED_HIDDEN) {
                        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
                    }
                }
            })
            // Also toggles the keyboard straight away, without waiting for the receiver's result.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
        }
    }

    /**
     * Fetches the hot-search list with no parameters; HotListCallback hands the parsed
     * HotListResponse to the view model.
     */
    override fun requestData() {
        val vm = viewModel
        val url = StringCodec.decode(byteArrayOf(), byteArrayOf())
        val responseClass = HotListResponse::class.java
        val callback = HotListCallback(vm)
        val params = JSONObject()
        PerfLogger.wrapRequest(
            SearchRequestTask(params, url, false, RequestConfig.defaultTimeout, responseClass, callback, 2)
        )
    }

    override fun inflateBinding(inflater: LayoutInflater): ViewBinding {
        // Inflates the layout without attaching it to a parent; the binding is built from the
        // views found below.
        val view = LayoutInflateHelper.inflate(byteArrayOf(), byteArrayOf(), inflater, 2131427397, null, false)
        // id of the view being looked up, reported if it is missing
        var id = 2131230913
        // Each lookup first stores its id in id, so a null result jumps out of run with id naming
        // the view that was missing.
        run {
            val layout = view.findViewById<ConstraintLayout>(id) ?: return@run
            id = 2131230915
            val layout1 = view.findViewById<ConstraintLayout>(id) ?: return@run
            id = 2131230916
            val layout2 = view.findViewById<BLConstraintLayout>(id) ?: return@run
            id = 2131231004
            val text = view.findViewById<BLEditText>(id) ?: return@run
            id = R.id.fake_status_bar
            val statusBar = view.findViewById<View>(id) as StatusBarView? ?: return@run
            id = 2131231043
            val layout3 = view.findViewById<TagFlowLayout>(id) ?: return@run
            id = R.id.iv_back
            val view1 = view.findViewById<ImageView>(id) ?: return@run
            id = 2131231151
            val view2 = view.findViewById<ImageView>(id) ?: return@run
            id = 2131231933
            val layout4 = view.findViewById<LinearLayout>(id) ?: return@run
            id = 2131231946
            val layout5 = view.findViewById<BLLinearLayout>(id) ?: return@run
            id = 2131232073
            val stateView = view.findViewById<View>(id) as StateView? ?: return@run
            id = 2131232134
            val view3 = view.findViewById<RecyclerView>(id) ?: return@run
            id = 2131232138
            val view4 = view.findViewById<RecyclerView>(id) ?: return@run
            id = 2131232161
            val view5 = view.findViewById<NestedScrollView>(id) ?: return@run
            id = 2131232224
            val layout6 = view.findViewById<SmartRefreshLayout>(id) ?: return@run
            id = 2131232389
            val layout7 = view.findViewById<LinearLayout>(id) ?: return@run
            id = 2131232403
            val topBar = view.findViewById<TopBarView>(id) ?: return@run
            id = 2131232438
            val view6 = view.findViewById<BLTextView>(id) ?: return@run
            // The root view itself is cast to ConstraintLayout and passed first, followed by every
            // child in lookup order.
            return LayoutBinding2(
                view as ConstraintLayout,
                layout, layout1, layout2, text, statusBar,
                layout3, view1, view2, layout4, layout5,
                stateView, view3, view4, view5, layout6,
                layout7, topBar, view6
            )
        }
        // Reached only when a lookup failed; the resource name of the missing id is appended to
        // the exception message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException(StringCodec.decode(byteArrayOf(), byteArrayOf()) + resourceName)
    }

    /**
     * A tapped result that is already the player's current item only toggles playback and redraws
     * the history rows; any other result triggers a request by its id, and ResultCallback gets
     * both the view model and the original result.
     */
    fun submitSearch(result: SearchResult) {
        val item = result.toSearchItem()
        if (containsItem(item)) {
            PlaylistPlayer.togglePlayback(true)
            historyAdapter.notifyDataSetChanged()
        } else {
            val vm = viewModel
            val id = result.id
            val url = StringCodec.decode(byteArrayOf(), byteArrayOf())
            val params = JSONObject()
            params.put(StringCodec.decode(byteArrayOf(), byteArrayOf()), id)
            val responseClass = SearchResult::class.java
            val callback = ResultCallback(vm, result)
            PerfLogger.wrapRequest(
                SearchRequestTask(params, url, false, RequestConfig.defaultTimeout, responseClass, callback, 2)
            )
        }
    }

    fun loadHistory() {
        // Works on a copy so the stored list is not changed; a stored list of 9 keywords is cut to
        // its first 6 by clearing indices 6 to 8.
        val items = ArrayList<String>(HistoryStore.loadHistory())
        if (items.size > 6) {
            items.subList(6, items.size).clear()
        }

        // With no history, contentLayout is shown and the tag adapter is left as it was; otherwise
        // contentLayout is hidden and the tags are rebuilt from the trimmed list.
        if (items.isEmpty()) {
            RxHub.show(binding.contentLayout)
        } else {
            RxHub.hide(binding.contentLayout)
            binding.tagLayout.setAdapter(HistoryTagAdapter(items, this))
        }
    }

    /**
     * Shows the content and bottom areas, then shows refreshLayout when the history adapter has no
     * rows and linearLayout when it has any, never both.
     */
    fun switchHistoryView() {
        RxHub.show(binding.contentLayout)
        RxHub.show(binding.bottomLayout)
        if (historyAdapter.items.isEmpty()) {
            RxHub.show(binding.refreshLayout)
            RxHub.hide(binding.linearLayout)
        } else {
            RxHub.show(binding.linearLayout)
            RxHub.hide(binding.refreshLayout)
        }
    }

    /**
     * A blank or whitespace-only keyword returns before anything else, so neither a new search nor
     * a load-more request is sent.
     */
    fun performSearch(fromLoadMore: Boolean) {
        val keyword = binding.editText.text?.toString()?.trim() ?: ""
        if (keyword.isEmpty()) {
            return
        }
        // Only a new search records history; load-more reuses the keyword and leaves history
        // alone.
        if (!fromLoadMore) {
            val trimmed = keyword.trim()
            if (trimmed.isNotEmpty()) {
                // move the keyword to the front and keep at most 6 entries
                val history = HistoryStore.loadHistory()
                // Moves the keyword to the front without duplicates, e.g. [a,b,c,d,e,f] searched
                // for c gives [c,a,b,d,e,f], and searched for g gives [g,a,b,c,d,e] once the
                // oldest entry is dropped.
                val index = history.indexOf(trimmed)
                if (index >= 0) {
                    history.removeAt(index)
                }
                history.add(0, trimmed)
                while (history.size > 6) {
                    history.removeAt(history.size - 1)
                }
                // Saves the whole list as JSON under the history key; ClearHistoryAction
                // overwrites the same key.
                MmkvStore.kv.encode(HistoryStore.historyKey, JSON.toJSONString(history))
            }
            loadHistory()
            historyAdapter.setItems(ArrayList())
            setSearchText("")
        }
        // The keyboard is hidden for both new searches and load-more.
        val imm = AppHelper.getApplication().getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager?
        if (imm != null) {
            imm.hideSoftInputFromWindow(binding.editText.getWindowToken(), 0)
        }
        val vm = viewModel
        // A new search restarts at page 1 and clears the loading flag; load-more is skipped while
        // a request is marked loading, otherwise it asks for the next page, e.g. page 2 becomes 3.
        if (!fromLoadMore) {
            vm.page = 1
            vm.loading = false
        } else {
            if (vm.loading) return
            vm.page = vm.page + 1
        }
        val url = StringCodec.decode(byteArrayOf(), byteArrayOf())
        val params = JSONObject()
        // The request carries the trimmed keyword, the view model's token and the current page
        // number.
        params.put(StringCodec.decode(byteArrayOf(), byteArrayOf()), keyword)
        params.put(StringCodec.decode(byteArrayOf(), byteArrayOf()), vm.token)
        params.put(StringCodec.decode(byteArrayOf(), byteArrayOf()), vm.page)
        val responseClass = ListResponse::class.java
        // fromLoadMore is passed on so the callback knows whether the response answers a new
        // search or a further page.
        val callback = SearchCallback(vm, fromLoadMore)
        PerfLogger.wrapRequest(
            SearchRequestTask(params, url, false, RequestConfig.defaultTimeout, responseClass, callback, 2)
        )
    }

    /**
     * Reloads the history tags, then shows the bottom area only while there are no results, and
     * finally shows both refreshLayout and linearLayout.
     */
    fun updateEmptyState() {
        loadHistory()
        if (resultAdapter.items.isEmpty()) {
            RxHub.show(binding.bottomLayout)
        } else {
            RxHub.hide(binding.bottomLayout)
        }
        RxHub.show(binding.refreshLayout)
        RxHub.show(binding.linearLayout)
    }
}
