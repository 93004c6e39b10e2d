/*
 * Adapts LabeledOption items to BaseViewHolder rows of the given layout resource, adding no
 * behavior of its own.
 */
package com.app.web

import com.chad.library.adapter.base.BaseViewHolder
import unnamed.BaseItemAdapter
import unnamed.LabeledOption

class ItemAdapter(layoutResId: Int) :
    BaseItemAdapter<LabeledOption, BaseViewHolder>(layoutResId, null) {

}
