/*
 * Wraps a no-argument lambda as a SingleClickListener and invokes it from onClickEvent.
 */
package com.app.core.base.ext

import android.view.View
import com.network.common.base.ext.SingleClickListener

class OnSingleClickListener(private val callback:()->Unit):SingleClickListener(){
    override fun onClickEvent(v: View) {
callback()
    }
}
