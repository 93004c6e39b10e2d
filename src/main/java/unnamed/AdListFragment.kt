/*
 * Sets up a list screen the first time its data is fetched. It finds the layout's views and wraps
 * them in a binding, then attaches a vertical RecyclerView backed by the shared items list, and
 * starts an ad load whose callback redraws the list. A click on the close icon calls refreshItems
 * if the permission check passes; otherwise it requests the permission, or shows a toast if a
 * stored flag is set. refreshItems replaces items with freshly loaded data plus one header row.
 * lazyFetchData must run before refreshItems, because binding is lateinit.
 */
package unnamed

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talvanix.chopaaccessib.R
import com.google.gson.Gson
import com.lxj.xpopup.util.XPermission
import com.app.core.base.ext.OnSingleClickListener
import com.app.util.permission.request.PermissionHelper

class AdListFragment : BaseFragment() {
    lateinit var binding: NativeAdLayoutBinding
    @JvmField
    val items = ArrayList<ListItem5>()
    @JvmField
    var adapter: MultiTypeItemAdapter? = null
    companion object {
        @JvmField
        val defaultIndex = 0
    }

    override fun lazyFetchData() {
        EventTracker3.track(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        // Initialize views; a missing view throws with its resource name
        val view: View = rootView
        // Each lookup throws NullPointerException with the resource name at the end of its
        // message, so a layout that lacks any of these five views fails here.
        val adContainer = view.findViewById<FrameLayout>(R.id.fl_ad_container)
            ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + view.resources.getResourceName(R.id.fl_ad_container))
        val firstIcon = view.findViewById<ImageView>(R.id.iv1)
            ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + view.resources.getResourceName(R.id.iv1))
        val secondIcon = view.findViewById<ImageView>(2131231108)
            ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + view.resources.getResourceName(2131231108))
        val thirdIcon = view.findViewById<ImageView>(2131231135)
            ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + view.resources.getResourceName(2131231135))
        val recyclerView = view.findViewById<RecyclerView>(R.id.rv)
            ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + view.resources.getResourceName(R.id.rv))
        // The cast requires the fragment's root view to be a ConstraintLayout; any other root
        // throws ClassCastException.
        binding = NativeAdLayoutBinding(view as ConstraintLayout, adContainer, firstIcon, secondIcon, thirdIcon, recyclerView)

        // Setup RecyclerView
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        adapter = MultiTypeItemAdapter(items)
        // The listener is given this fragment, so it can call back into it.
        adapter!!.itemClickListener = ItemClickListener2(this)
        binding.recyclerView.adapter = adapter

        // Click: refresh when permission is granted, otherwise request it
        binding.closeIcon.setOnClickListener(OnSingleClickListener {
            // 检查是否有权限
            if (XPermission.寄劾栔瘕瓹剘嫻烱(requireContext()).瑊縪(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                // If already have permission, refresh content
                refreshItems()
            } else {
                // 请求权限
                if (!MmkvStore.getBooleanOr(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)) {
                    // Reached only when the check fails and the stored flag is false; the callback
                    // is given this fragment.
                    PermissionHelper.request(
                        requireActivity(),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        PermissionCallback(this),
                        *arrayOf<String>()
                    )
                } else {
                    // A true flag means a toast is shown instead of another permission request.
                    Toast.makeText(requireContext(), StringDecoder.decode(byteArrayOf(), byteArrayOf()), Toast.LENGTH_SHORT).show()
                }
            }
        })

        // Initialize ads
        AdLoader4.loadAd(
            requireActivity(),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),

            binding.mediaContainer,
            refreshCallback = { adapter?.notifyDataSetChanged() }
        )

    }

    override fun getLayoutId(): Int {
        return 2131427445

    }

    override fun onDestroyView() {
        super.onDestroyView()


    }

    /**
     * Reads binding, so calling this before lazyFetchData has set it throws
     * UninitializedPropertyAccessException.
     */
    fun refreshItems() {
        AdLoadHelper.showView(binding.adImageView)

        // The task is given this fragment and posted to the main thread with a one-second delay.
        ThreadUtils.postMainDelayed(DelayedTask4(this), 1000L)

        // Load ad
        AdLoader4.loadAd(
            requireActivity(),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())

        )

        // Get current items
        val items = DataLoader.load(requireContext())
        val itemsJson = Gson().toJson(items).toString()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + itemsJson

        // An empty result leaves the old rows, the adapter and the three views' visibility
        // unchanged.
        if (items.isNotEmpty()) {
            this.items.clear()
            this.items.addAll(items)

            // Insert special item at position 3 or end
            if (this.items.size > 0) {
                val specialItem =
                    HeaderItem(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                // With 5 loaded items the header goes in at index 3, between the third and fourth
                // rows, for 6 rows. With 2 items it is appended at index 2, for 3 rows.
                if (this.items.size > 3) {
                    this.items.add(3, specialItem)
                } else {
                    this.items.add(specialItem)
                }
            }

            // Notifying the whole data set is needed because rows were cleared, added and inserted
            // in one pass.
            adapter?.notifyDataSetChanged()
            if (this.items.isEmpty()) {
                // 列表为空时显示这些视图
                AdLoadHelper.showView(binding.iconView)
                AdLoadHelper.showView(binding.closeIcon)
                AdLoadHelper.showView(binding.mediaContainer)
            } else {
                // 列表有数据时隐藏这些视图
                AdLoadHelper.hideView(binding.iconView)
                AdLoadHelper.hideView(binding.closeIcon)
                AdLoadHelper.hideView(binding.mediaContainer)
            }
        }
    }

}
