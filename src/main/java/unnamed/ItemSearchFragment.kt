/*
 * Binds a search screen, loads items once a permission check passes, and filters them by the text
 * typed in the search box. lazyFetchData builds the binding and wires the list, the back button,
 * the search button and the editor action. The first granted load goes through loadItems, which
 * fills allItems and sets dataLoaded; later searches only rerun filterItems. filterItems refills
 * filteredItems, which the adapter holds by reference, then switches between the list and the
 * empty view. binding must be set by lazyFetchData before any other method that reads it runs.
 */
package unnamed

import android.view.View
import android.widget.ProgressBar
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.core.base.ext.OnSingleClickListener
import com.app.util.permission.request.PermissionHelper
import com.talvanix.chopaaccessib.R
import com.lxj.xpopup.util.XPermission
import com.noober.background.view.BLEditText
import com.noober.background.view.BLFrameLayout
import com.noober.background.view.BLImageView
import com.noober.background.view.BLLinearLayout
import com.noober.background.view.BLTextView
import com.noober.background.view.BLView
import com.ui.tabs.StatusBarView
import com.ui.tabs.widget.EmptyTextView
import com.ui.tabs.widget.IconView

class ItemSearchFragment : BaseFragment() {

    lateinit var binding: SearchLayoutBinding
    /**
     * Set only by loadItems; checkPermissionAndLoad reads it to choose between refiltering the
     * cached items and loading again.
     */
    var dataLoaded = false
    val allItems = ArrayList<SearchItem>()
    /**
     * The adapter receives this exact list, so it is always cleared and refilled in place, never
     * replaced.
     */
    val filteredItems = ArrayList<SearchItem>()
    var adapter: ItemTextAdapter? = null

    var viewCache: MutableMap<Int, View> = mutableMapOf()

    override fun getLayoutId(): Int = R.layout.search_layout

    override fun lazyFetchData() {
        val view = rootView
        // Each view is looked up in turn; the first missing one aborts with its resource name
        var id = 0
        // The labelled return leaves only this run block and yields null, while id still holds the
        // id of the view that was not found.
        val newBinding = run bind@{
            id = R.id.iv_clear
            val clearLayout = view.findViewById<BLFrameLayout>(id) ?: return@bind null
            id = R.id.iv3
            val iv3View = view.findViewById<BLView>(id) ?: return@bind null
            id = R.id.search_edit
            val searchEdit = view.findViewById<BLEditText>(id) ?: return@bind null
            id = R.id.fake_status_bar
            val statusBar = view.findViewById<StatusBarView>(id) ?: return@bind null
            id = R.id.iv1
            val iv1Layout = view.findViewById<ConstraintLayout>(id) ?: return@bind null
            id = R.id.progress_bar
            val progressBar = view.findViewById<ProgressBar>(id) ?: return@bind null
            id = R.id.iv_back
            val backView = view.findViewById<BLImageView>(id) ?: return@bind null
            id = R.id.search_view
            val searchView = view.findViewById<BLTextView>(id) ?: return@bind null
            id = R.id.iv4
            val iv4View = view.findViewById<IconView>(id) ?: return@bind null
            id = R.id.rv
            val recyclerView = view.findViewById<RecyclerView>(id) ?: return@bind null
            id = R.id.ll_no_data
            val noDataLayout = view.findViewById<BLLinearLayout>(id) ?: return@bind null
            id = R.id.tv_empty
            val emptyText = view.findViewById<EmptyTextView>(id) ?: return@bind null
            // The root view is cast to ConstraintLayout, so a layout with any other root type
            // throws ClassCastException here.
            SearchLayoutBinding(
                view as ConstraintLayout,
                clearLayout,
                iv3View,
                searchEdit,
                statusBar,
                iv1Layout,
                progressBar,
                backView,
                searchView,
                iv4View,
                recyclerView,
                noDataLayout,
                emptyText
            )
        }
        if (newBinding == null) {
            val resourceName = view.resources.getResourceName(id)
            // The message ends with the full resource name of the missing view, taken from the id
            // left over by the failed lookup.
            throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + resourceName)
        }
        binding = newBinding

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        adapter = ItemTextAdapter(filteredItems).apply {
            itemClickListener = ItemClickListener(this@ItemSearchFragment)
        }
        binding.recyclerView.adapter = adapter

        binding.backView.setOnClickListener(OnSingleClickListener {
            requireActivity().onBackPressed()
        })

        binding.searchView.setOnClickListener(OnSingleClickListener {
            checkPermissionAndLoad()
        })

        binding.searchEdit.setOnEditorActionListener(SearchEditorActionListener(this))

        // On first display, items load only if permission is already granted; otherwise
        // filteredItems is still empty, so the empty view is shown.
        if (isPermissionGranted()) {
            loadItems()
        } else {
            updateEmptyState()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    fun checkPermissionAndLoad() {
        if (isPermissionGranted()) {
            // Once data is loaded, a tap on the search view refilters the cached allItems instead
            // of loading again.
            if (dataLoaded) {
                filterItems()
            } else {
                loadItems()
            }
        } else {
            // A request is made only while the stored flag is false or absent, since the default
            // is false; when the flag is true, a toast is shown instead.
            val canRequestPermission = !MmkvStore.getBooleanOr(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)

            if (canRequestPermission) {
                PermissionHelper.request(requireActivity(),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    PermissionRequestAction(this),
                    *arrayOf()
                )
            } else {
                Toast.makeText(requireContext(),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    fun isPermissionGranted(): Boolean {
        return XPermission.寄劾栔瘕瓹剘嫻烱(requireContext()).瑊縪(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    fun loadItems() {
        // The progress bar is shown before DataLoader.load, which runs on whatever thread calls
        // loadItems.
        AdLoadHelper.showView(binding.progressBar)

        val data = DataLoader.load(requireContext())

        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + data.size

        dataLoaded = true
        allItems.clear()
        allItems.addAll(data)
        filterItems()

        // DelayedLoadAction is posted to run 1000 ms after the load finishes.
        ThreadUtils.postMainDelayed(DelayedLoadAction(this), 1000)
    }

    fun updateEmptyState() {
        if (filteredItems.isEmpty()) {
            AdLoadHelper.hideView(binding.recyclerView)
            AdLoadHelper.showView(binding.emptyView)
        } else {
            AdLoadHelper.hideView(binding.emptyView)
            AdLoadHelper.showView(binding.recyclerView)
        }
    }

    fun filterItems() {
        // A null text becomes an empty query, and trimming makes a query of only spaces count as
        // empty.
        val query = binding.searchEdit.text?.toString()?.trim() ?: ""

        // With an empty query, filtered is allItems itself; addAll below copies its elements, so
        // clearing filteredItems leaves allItems intact.
        val filtered = if (query.isEmpty()) {
            allItems
        } else {
            // Matching ignores case, so the query "ab" matches the title "Cabin"; an item whose
            // title and summary are both null never matches.
            allItems.filter {
                (it.title?.contains(query, ignoreCase = true) == true) ||
                        (it.summary?.contains(query, ignoreCase = true) == true)
            }
        }

        filteredItems.clear()
        filteredItems.addAll(filtered)
        // The whole list is redrawn, because matches can be added or removed anywhere in it.
        adapter?.notifyDataSetChanged()
        updateEmptyState()
    }

    companion object{
        const val defaultValue = 0
    }
}
