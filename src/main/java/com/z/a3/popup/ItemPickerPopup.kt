/*
 * Shows a bottom popup that lists cached banner entries vertically, capped at 60% of the screen
 * height. onCreate binds the views by hand, loads the entries from AdCacheHolder into the items
 * list that the adapter was given, and refreshes the list. Tapping the title dismisses the popup.
 * If any expected view is missing, creation fails with an exception that carries that view's
 * resource name.
 */
package com.z.a3.popup

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.get
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.a1.p.major.view.textview.MediumTextView
import com.talvanix.chopaaccessib.R
import com.lxj.xpopup.core.BottomPopupView
import com.noober.background.view.BLConstraintLayout
import unnamed.AdCacheHolder
import unnamed.EventTracker3
import unnamed.ItemAdapter2
import unnamed.ItemModels
import unnamed.PopupBinding
import unnamed.PopupItemClickListener
import unnamed.ScreenUtils
import unnamed.StringCipher

class ItemPickerPopup @JvmOverloads constructor(context: Context) : BottomPopupView(context) {
    var callback: ((data: ItemModels.BannerEntity) -> Unit)? = null
    private var adapter: ItemAdapter2? = null
    /**
     * Passed to the adapter when it is created, so it is refilled in place with clear and addAll
     * rather than replaced.
     */
    val items: ArrayList<ItemModels.BannerEntity> = ArrayList()
    private lateinit var binding: PopupBinding
    companion object { const val ZERO = 0 }

    override fun getImplLayoutId(): Int = R.layout.xg5lj2
    /**
     * A 2000 px tall screen gives a maximum of 1200 px.
     */
    override fun getMaxHeight(): Int = (ScreenUtils.getScreenHeight(context) * 0.60f).toInt()

    override fun onCreate() {
        EventTracker3.track(StringCipher.decode(byteArrayOf(), byteArrayOf()))
        val root = popupContentView as? ViewGroup ?: return
        // Takes the first child of the popup's container as the root for all the view lookups.
        val contentRoot = root[ZERO]

        // Bind the content views by hand; the id of the first missing view is reported.
        var missingId = R.id.cl_t
        val clT = contentRoot.findViewById<ConstraintLayout>(R.id.cl_t)
        if (clT != null) {
            missingId = R.id.iv_close
            val ivClose = contentRoot.findViewById<ImageView>(R.id.iv_close)
            if (ivClose != null) {
                missingId = R.id.rv
                val recyclerView = contentRoot.findViewById<RecyclerView>(R.id.rv)
                if (recyclerView != null) {
                    missingId = R.id.tv_title
                    val tvTitle = contentRoot.findViewById<MediumTextView>(R.id.tv_title)
                    if (tvTitle != null) {
                        // The cast throws ClassCastException if the content root is not a
                        // BLConstraintLayout.
                        binding = PopupBinding(contentRoot as BLConstraintLayout, clT, ivClose, recyclerView, tvTitle)
                        adapter = ItemAdapter2(items)

                        binding.rv.layoutManager = LinearLayoutManager(context)
                        binding.rv.adapter = adapter
                        adapter?.itemClickListener = PopupItemClickListener(this)

                        // Copies the loaded entries into a new list, stores that list back in
                        // AdCacheHolder.cachedItems, and copies the same entries into items.
                        val cacheList = ArrayList(AdCacheHolder.loadItems(true))
                        AdCacheHolder.cachedItems = cacheList
                        items.clear()
                        items.addAll(cacheList)
                        // A full refresh is needed because the list was changed in place without
                        // any per-item notifications.
                        adapter?.notifyDataSetChanged()
                        binding.tvTitle.setOnClickListener { dismiss() }
                        return
                    }
                }
            }
        }
        // If iv_close is absent, missingId is still R.id.iv_close, so that view's full resource
        // name ends the message.
        val resourceName = contentRoot.resources.getResourceName(missingId)
        throw NullPointerException(StringCipher.decode(byteArrayOf(), byteArrayOf()) + resourceName)
    }
}
