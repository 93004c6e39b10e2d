/*
 * Builds a media home screen out of a top image carousel, a horizontal strip of banner entities
 * and a vertical multi-type list, all wired up in lazyFetchData. It looks up required views into a
 * binding object, attaches adapters and click handlers, then starts a search request and
 * viewModel.loadData. Results return through LiveData observers and AdLoader2 observers that
 * refresh the lists. Tapping a carousel image or a list item leads to startDetailActivity, which
 * hands the chosen item to PlayerActivity through its static fields.
 */
package unnamed

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.noober.background.view.BLLinearLayout
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import com.talvanix.chopaaccessib.R
import com.ui.tabs.StatusBarView
import com.app.media.search.PlayerActivity
import com.app.core.base.ext.OnSingleClickListener
import org.json.JSONObject

class BannerFragment : BaseFragment() {

    companion object {
        const val DEFAULT_INDEX = 0
        /**
         * Kept in the companion object, so it is shared by every instance of this fragment; at
         * most one tracker registered from here is live at a time.
         */
        private var lifecycleTracker: ActivityLifecycleTracker? = null
    }

    /**
     * Assigned only in lazyFetchData, so any earlier access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentBannerBinding
    var adapter: MultiTypeItemAdapter? = null

    /**
     * Emptied in onDestroyView so no views outlive the fragment's view hierarchy.
     */
    val viewCache: MutableMap<Int, View> = LinkedHashMap()

    // 纵向列表数据
    val itemList: ArrayList<ListItem5> = ArrayList()

    // 横向列表数据
    val bannerItems: ArrayList<ItemModels.BannerEntity> = ArrayList()

    /**
     * Created directly rather than through a ViewModelProvider, so it does not survive
     * configuration changes.
     */
    val viewModel: MediaListViewModel = MediaListViewModel()

    var listAdapter: RoundImageItemAdapter? = null
    /**
     * Evaluated once on first access, and getBannerList returns this same list on every call.
     */
    val bannerListLazy = kotlin.lazy {
        listOf<ItemModels.BannerEntity>()
    }
    /**
     * Yields three local slides: the first uses the video drawable and the next two both use
     * video2, all with empty text.
     */
    val itemsLazy = lazy {
        val banner = R.drawable.video
        val banner2 = R.drawable.video2

        val banner1 = BannerData(banner, "")
        val banner21 = BannerData(banner2, "")
        val banner22 = BannerData(banner2, "")

        listOf<BannerData>(banner1, banner21, banner22)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_banner;
    }

    /**
     * Runs the whole setup in order: tracker registration, view binding, adapters and listeners,
     * then data requests and observers, which need the adapters to exist already.
     */
    override fun lazyFetchData() {
        val app = AppHelper.getApplication()
        // Unregisters the tracker left by an earlier call before registering a new one, so the
        // same callbacks never run twice.
        lifecycleTracker?.let { app.unregisterActivityLifecycleCallbacks(it) }
        lifecycleTracker = ActivityLifecycleTracker(null).also { app.registerActivityLifecycleCallbacks(it) }

        EventTracker3.track(StringCipher.decrypt(byteArrayOf(), byteArrayOf()))

        val root = rootView as CoordinatorLayout

        // 缺少必需的视图时抛出异常，附带资源名
        fun <T : View> findRequired(id: Int): T =
            root.findViewById<T>(id)
                ?: throw NullPointerException(
                    StringCipher.decrypt(byteArrayOf(), byteArrayOf()) + root.resources.getResourceName(id)
                )

        binding = FragmentBannerBinding(
            root = root,
            loading = findRequired<AppBarLayout>(R.id.ablComplaintLayout),
            page = findRequired<ConstraintLayout>(R.id.clBkdScreenPageB),
            statusBar = findRequired<StatusBarView>(R.id.fake_status_bar),
            topBg = findRequired<ImageView>(R.id.page_top_bg),
            ivBack = findRequired<ImageView>(R.id.ivBack),
            banner = findRequired<Banner<BannerData, BannerAdapter>>(R.id.banner),
            llVideo = findRequired<LinearLayout>(R.id.llVideo),
            llKjx = findRequired<LinearLayout>(R.id.llKjx),
            llImage = findRequired<LinearLayout>(R.id.llImage),
            glgLayout = findRequired<BLLinearLayout>(R.id.glgLayout),
            clContent = findRequired<ConstraintLayout>(R.id.clContent),
            llMsg = findRequired<LinearLayout>(R.id.llMsg),
            middleIndexLayout = findRequired<BLLinearLayout>(R.id.middle_index_layout),
            rv = findRequired<RecyclerView>(R.id.rv),
            middleListView = findRequired<RecyclerView>(R.id.middleListView),
            viewTopBg = findRequired<AppCompatImageView>(R.id.view_top_bg)
        )

        // Lets the carousel follow this fragment's lifecycle, so its auto-scroll pauses and
        // resumes with it.
        binding.banner.addBannerLifecycleObserver(this)

        binding.banner.setAdapter(BannerAdapter(itemsLazy.value))
        binding.banner.setIndicator(CircleIndicator(this.requireContext()))

        binding.ivBack.setOnClickListener(OnSingleClickListener(CacheLoadTask(this)))
        binding.llMsg.setOnClickListener(OnSingleClickListener(ClickHandler(this)))
        binding.llClickLayout.setOnClickListener(OnSingleClickListener(ScrollHandler(this)))
        binding.glgLayout.setOnClickListener(OnSingleClickListener(ArgHandler(this)))

        // 横向列表
        listAdapter = RoundImageItemAdapter(bannerItems)
        // The horizontal strip is backed by bannerItems, which the adapter holds by reference, so
        // changes to that list show after a notify call.
        binding.rv.layoutManager = LinearLayoutManager(this.requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.rv.adapter = listAdapter
        listAdapter?.itemClickListener = ItemClickListener(this)

        // 纵向列表
        adapter = MultiTypeItemAdapter(itemList)

        binding.middleListView.layoutManager = LinearLayoutManager(this.requireContext())
        binding.middleListView.adapter = adapter
        // Keeps up to 20 off-screen rows bound, so scrolling back avoids rebinding them.
        binding.middleListView.setItemViewCacheSize(20)

        adapter?.clickListener = AdapterHostListener(this)
        adapter?.itemClickListener = ItemLongClickListener(this)

        // Both observers are tied to the fragment as lifecycle owner, so updates stop once it is
        // destroyed.
        viewModel.adapterLiveData.observe(this, ListUpdateObserver(this))
        viewModel.mediaListLiveData.observe(this, ItemListObserver(this))

        binding.btnProfileG04.setOnClickListener(OnSingleClickListener(OpenActivityLambda(this)))

        val path = StringCipher.decrypt(byteArrayOf(), byteArrayOf())
        val type = ItemModels::class.java
        val callback = ListCallback(viewModel)
        val params = JSONObject()
        val timeout = RequestConfig.defaultTimeout
        // The callback wraps the viewModel, so the response reaches the lists through the
        // observers set up above.
        PerfLogger.wrapRequest(SearchRequestTask(params, path, false, timeout, type, callback, 2))

        viewModel.loadData()

        AdLoader2.observe(StringCipher.decrypt(byteArrayOf(), byteArrayOf()), this, AdapterRefreshObserver(this))

        AdLoader2.observe(StringCipher.decrypt(byteArrayOf(), byteArrayOf()), this, LoadObserver(this))
    }

    /**
     * viewCache is cleared after the superclass tears down the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    override fun onResume() {
        super.onResume()
        // Rebinds every row on each resume so the vertical list shows any state changed while
        // another screen was in front.
        adapter?.notifyDataSetChanged()
    }

    fun getBannerList(): List<ItemModels.BannerEntity> = bannerListLazy.value

    /**
     * Builds a bare entity whose id and itemId both take source, with empty subtitle, zero counts
     * and zero cover, ordered by index.
     */
    fun createItem(source: Long, category: String, index: Int): ItemModels.BannerEntity {
        return ItemModels.BannerEntity().apply {
            itemId = source
            id = source
            itemId = source
            title = category
            subtitle = ""
            coverUrl = 0
            collectCount = 0
            playCount = 0
            collectCount = 0
            sort = index
        }
    }

    /**
     * position and category are not read here; only item and sourceId are passed on.
     */
    fun startDetailActivity(item: ItemModels.BannerEntity, position: Int, category: String, sourceId: String) {
        SplashAdManager.instance.resetState()
        EventTracker3.track(StringCipher.decrypt(byteArrayOf(), byteArrayOf()))
        val context = requireContext()
        // PlayerActivity reads these static fields, so they must be set before startActivity.
        PlayerActivity.currentItem = item
        PlayerActivity.sourceId = sourceId
        context.startActivity(Intent(context, PlayerActivity::class.java))
    }

    // ==================== 内部类 ====================

    inner class BannerAdapter(mDatas: List<BannerData>) :
        BannerImageAdapter<BannerData>(mDatas) {
        /**
         * Called for each slide; the click handler gets the slide's data and position so it knows
         * which slide was tapped.
         */
        override fun onBindView(holder: BannerImageHolder, data: BannerData, position: Int, size: Int) {
            holder.imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            holder.imageView.setImageResource(data.drawable)
            holder.imageView.setOnClickListener(OnSingleClickListener(BannerClickHandler(this@BannerFragment, data, position)))
        }
    }
}
