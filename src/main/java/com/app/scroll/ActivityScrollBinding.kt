/*
 * A view binding for activity_scroll that inflates it without a parent and finds the back button
 * and the list by id once, at construction; getRoot returns the inflated root.
 */
package com.app.scroll

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.talvanix.chopaaccessib.R

class ActivityScrollBinding(private val rootView: View) : ViewBinding {
    @JvmField val backButton: ImageView = rootView.findViewById(R.id.iv_back)
    @JvmField val recyclerView: RecyclerView = rootView.findViewById(R.id.rv)

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityScrollBinding =
            ActivityScrollBinding(inflater.inflate(R.layout.activity_scroll, null, false))
    }
}
