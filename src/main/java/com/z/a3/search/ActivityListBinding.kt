/*
 * Keeps the list screen's views that are passed in when it is built. The root stays private and is
 * reached through getRoot, whose ConstraintLayout return type saves callers a cast.
 */
package com.z.a3.search

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** The views of the track list to pick from: back, the list, and the action on the picked tracks. */
class ActivityListBinding(
    private val rootView: ConstraintLayout,
    val ivBack: ImageView,
    val ivMore: ImageView,
    val rv: RecyclerView,
    val tvAction: TextView
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
