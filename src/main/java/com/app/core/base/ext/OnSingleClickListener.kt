package com.app.core.base.ext

import android.view.View

class OnSingleClickListener(private val callback:()->Unit):SingleClickListener(){
    override fun onSingleClick(v: View) {
callback()
    }
}
