/*
 * Shows results in a RecyclerView. On lazy fetch it reads the query from the arguments and wires
 * ChoiceAdapter over a shared itemList. It then observes the view model's selection and loads page
 * one on an IO coroutine.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ListFragment : BaseFragment() {

    companion object {
        private const val DEFAULT_POSITION = 0
    }

    private lateinit var binding: FragmentListBinding
    private lateinit var adapter: ChoiceAdapter
    private val viewModel = WifiViewModel()
    private var query: String = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )

    init {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * ChoiceAdapter gets this same list instance, so whatever is put into it is what the adapter
     * renders.
     */
    private val itemList: ArrayList<SearchItem> = arrayListOf()

    override fun getLayoutId(): Int {
        return 2131427455
    }

    override fun lazyFetchData() {
        // Uses a decoded default when arguments are null or hold no string under the key.
        query = arguments?.getString(
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
        ) ?: StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        if (arguments?.getString(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
            ) == null
        ) StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        StringDecoder.decode(byteArrayOf(), byteArrayOf())

        StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ) + query

        // rootView must already hold the layout inflated from getLayoutId, or binding fails.
        binding = FragmentListBinding.bind(rootView)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        adapter = ChoiceAdapter(itemList).apply {
            listener = ChoiceListener(this@ListFragment)
        }
        binding.recyclerView.adapter = adapter

        // The observer is tied to this fragment's lifecycle, so updates stop once it is destroyed.
        viewModel.selectedLiveData.observe(this, DataObserver(this))

        // Reset paging and load the first page for the current query
        val keyword = query
        viewModel.page = 1
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.loadList(keyword)
        }
    }

}
