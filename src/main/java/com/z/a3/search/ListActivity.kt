/*
 * Shows a list screen backed by a RecyclerView whose adapter displays a shared items list.
 * setupViews reads binding, so the base class must have called createBinding first. It then sets
 * the layout manager, adapter, click handlers, a LiveData observer and two ad loads, and starts
 * the view model last. Listener and observer objects receive the activity, so they can reach
 * items, adapter and binding. loadData may show a dialog and always records a tracking event.
 */
package com.z.a3.search

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.base.ui.activity.BaseActivity2
import com.talvanix.chopaaccessib.R

import unnamed.AdLoadObserver
import unnamed.AdLoader2
import unnamed.AdapterRefreshObserver3
import unnamed.DeviceInfo2
import unnamed.DialogHelper
import unnamed.EventTracker3
import unnamed.LayoutInflateHelper
import unnamed.ItemActionListener
import unnamed.ItemClickListener
import unnamed.ItemsObserver
import unnamed.ListItem5
import unnamed.MediaListViewModel
import unnamed.RequestFactory
import unnamed.SelectableAdapter2
import unnamed.StringDecoder
import unnamed.onClick

class ListActivity : BaseActivity2<ActivityListBinding>() {

    /**
     * Constructed directly as a field, so each activity instance gets its own view model.
     */
    @JvmField
    val viewModel = MediaListViewModel()
    /**
     * The adapter gets this same list instance, so it displays whatever the list holds once it is
     * notified.
     */
    @JvmField
    val items = ArrayList<ListItem5>()
    /**
     * Null until setupViews creates it.
     */
    @JvmField
    var adapter: SelectableAdapter2? = null

    override fun loadData() {
        // The dialog appears only when the device check passes, while the tracking event is
        // recorded in both cases.
        if (DeviceInfo2.isSupported()) {
            DialogHelper.show(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        EventTracker3.track(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    override fun setupViews() {
        RequestFactory.setStatusBarMode(this, false)
        binding.rv.layoutManager = LinearLayoutManager(this)
        // Both listeners receive this activity rather than the adapter.
        adapter = SelectableAdapter2(items).also { it.itemClickListener = ItemClickListener(this) }
        adapter?.actionListener = ItemActionListener(this)
        binding.rv.adapter = adapter
        binding.ivBack.onClick { finish() }
        binding.tvAction.onClick(ShowPopupAction(this))
        // With this activity as lifecycle owner, updates arrive only while it is at least started
        // and stop when it is destroyed.
        viewModel.liveItems.observe(this, ItemsObserver(this))
        AdLoader2.load(StringDecoder.decode(byteArrayOf(), byteArrayOf()), this, AdLoadObserver(this))
        AdLoader2.load(StringDecoder.decode(byteArrayOf(), byteArrayOf()), this, AdapterRefreshObserver3(this))
        // Called last, so the adapter and observer are in place before the view model begins
        // producing items.
        viewModel.start()
    }

    // Binds the inflated layout by hand, failing with the name of the first missing view.
    override fun createBinding(inflater: LayoutInflater): ActivityListBinding {
        val view = LayoutInflateHelper.inflate(byteArrayOf(), byteArrayOf(), inflater, 2131427404, null, false)
        // id tracks the lookup in progress, so the exception below names the first missing view.
        var id = R.id.iv_back
        val ivBack = view.findViewById<ImageView>(R.id.iv_back)
        if (ivBack != null) {
            id = 2131231178
            val imageView = view.findViewById<ImageView>(2131231178)
            if (imageView != null) {
                id = R.id.rv
                val rv = view.findViewById<RecyclerView>(R.id.rv)
                if (rv != null) {
                    id = 2131232452
                    val textView = view.findViewById<TextView>(2131232452)
                    if (textView != null) {
                        // The root is cast to ConstraintLayout, and a different root type fails
                        // with ClassCastException.
                        return ActivityListBinding(view as ConstraintLayout, ivBack, imageView, rv, textView)
                    }
                }
            }
        }
        // For example, if rv is missing, id still holds R.id.rv, so its resource name ends the
        // message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + resourceName)
    }

    companion object {
        @JvmField
        val RESERVED = 0
    }

}
