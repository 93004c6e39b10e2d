package com.app.scroll

import androidx.recyclerview.widget.RecyclerView
import unnamed.ImageLoader

// Pauses image requests while the list moves and resumes them once it is idle.
class ScrollStateListener(val host:ScrollActivity) :RecyclerView.OnScrollListener(){
 override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
  super.onScrollStateChanged(recyclerView, newState)
  if (newState == RecyclerView.SCROLL_STATE_IDLE) {
   ImageLoader.with(host).resumeRequests()
  } else {
   ImageLoader.with(host).pauseRequests()
  }
 }
}
