/*
 * Function object that takes a drawable resource id and shows it in the owner activity's image
 * view.
 */
package com.app.ui.webclient.screen

import com.common.lib.ui.activity.BaseActivity2
import kotlin.jvm.internal.Lambda
import unnamed.ImageBinding

class ImageResourceLambda(val owner: WebClientActivity) : Lambda<Unit>(1), (Int) -> Unit {
    /**
     * Any binding other than ImageBinding makes this cast throw ClassCastException.
     */
    override fun invoke(it: Int) {
        ((owner as BaseActivity2<*>).binding as ImageBinding).imageView.setImageResource(it)
    }
}
