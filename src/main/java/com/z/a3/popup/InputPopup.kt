/*
 * Shows a centered input popup. On creation it records a tracking event and binds its views from
 * the first child of the content frame. It then wires cancel, confirm and text-change listeners,
 * each of which is handed the popup itself. The view bound here comes from the layout named in
 * getImplLayoutId. A missing view stops creation with an exception naming that view.
 */
package com.z.a3.popup

import android.content.Context
import android.widget.FrameLayout

import androidx.core.view.get

import com.talvanix.chopaaccessib.R
import com.lxj.xpopup.core.CenterPopupView
import com.noober.background.view.BLConstraintLayout
import com.noober.background.view.BLEditText
import com.noober.background.view.BLTextView
import com.ui.tabs.widget.LabelTextView
import com.ui.tabs.widget.TitleTextView

import unnamed.CancelClickListener
import unnamed.ConfirmClickListener
import unnamed.EventTracker3
import unnamed.ItemModels
import com.z.a3.popup.PopupInputBinding
import unnamed.StringDecoder

class InputPopup(context: Context) : CenterPopupView(context) {

    /**
     * Assigned only in onCreate, once every view lookup succeeds; reading it earlier, or after a
     * non-FrameLayout content view, throws UninitializedPropertyAccessException.
     */
    lateinit var binding: PopupInputBinding
    /**
     * Optional callback taking a BannerEntity; null until a caller sets it, so any invocation
     * needs a null-safe call.
     */
    var r: ((ItemModels.BannerEntity) -> Unit)? = null

    override fun onCreate() {
        EventTracker3.track(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        // When the content view is not a FrameLayout, onCreate returns without binding or
        // listeners.
        if (popupContentView is FrameLayout) {
            // Binds the first child of the content frame by hand, failing with the name of the first missing view.
            val view = (popupContentView as FrameLayout)[0]
            // id always holds the view currently being looked up, so a null result leaves it
            // pointing at the view to report.
            var id = 2131230912
            val layout = view.findViewById<BLConstraintLayout>(2131230912)
            if (layout != null) {
                id = 2131231001
                val editText = view.findViewById<BLEditText>(2131231001)
                if (editText != null) {
                    id = 2131231136
                    val textView1 = view.findViewById<BLTextView>(2131231136)
                    if (textView1 != null) {
                        id = 2131231187
                        val textView2 = view.findViewById<BLTextView>(2131231187)
                        if (textView2 != null) {
                            id = 2131232408
                            val labelView = view.findViewById<LabelTextView>(2131232408)
                            if (labelView != null) {
                                id = R.id.tv_title
                                val titleView = view.findViewById<TitleTextView>(R.id.tv_title)
                                if (titleView != null) {
                                    // The cast assumes the first child is a BLConstraintLayout;
                                    // any other type fails with ClassCastException instead of the
                                    // named exception.
                                    binding = PopupInputBinding(view as BLConstraintLayout,
                                            layout, editText, textView1, textView2, labelView, titleView)
                                    binding.tvCancel.setOnClickListener(CancelClickListener(this))
                                    binding.tvConfirm.setOnClickListener(ConfirmClickListener(this))
                                    binding.etInput.addTextChangedListener(InputWatcher(this))
                                    // This return is the only way past the throw, so the exception
                                    // is reached only when some lookup returned null.
                                    return
                                }
                            }
                        }
                    }
                }
            }
            // For example, if the edit text is missing, id still holds the value set just before
            // its lookup, and that name is appended to the message.
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + resourceName)
        }
    }

    /**
     * Layout shown as this popup's content; onCreate binds the views of this layout.
     */
    override fun getImplLayoutId(): Int {
        return 2131429665
    }

    companion object {
        /**
         * Exposed to Java callers as a static field.
         */
        @JvmField
        val RESERVED = 0
    }

}
