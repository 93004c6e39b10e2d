/*
 * Base for non-cancelable dialogs built on a view binding. The binding is inflated in onCreate,
 * and its root is returned as the view. initViews then fills the content view with a message whose
 * policy links stay clickable, and it wires the cancel and confirm views to dismiss and call back.
 * onStart sizes and places the window using the margin and gravity a subclass gives.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.viewbinding.ViewBinding

/**
 * A dialog over a view binding: the message with its two clickable links (user agreement and privacy
 * policy) in the content view, and a cancel and a confirm view that close it and answer the caller.
 */
abstract class BaseBindingFragment<T : ViewBinding?> : AppCompatDialogFragment() {

    private var viewBinding: ViewBinding? = null

    @Suppress("UNCHECKED_CAST")
    val binding: T
        get() = viewBinding as T

    var onCancel: (() -> Unit)? = null
    var onConfirm: (() -> Unit)? = null

    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding

    open fun getCancelView(): View? = null

    open fun getConfirmView(): View? = null

    open fun getContentView(): TextView? = null

    open fun buildMessage(): SpannableStringBuilder = SpannableStringBuilder()

    open fun getHorizontalMargin(): Int = 0

    open fun getGravity(): Int = Gravity.CENTER

    fun getAppName(): String = requireContext().applicationInfo.loadLabel(requireContext().packageManager).toString()

    fun createAgreementSpan(color: Int): ClickableSpan = PolicySpan(color, false)

    fun createPrivacySpan(color: Int): ClickableSpan = PolicySpan(color, true)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The back key and outside taps cannot close the dialog; only the cancel and confirm views
        // do.
        isCancelable = false
        viewBinding = inflateBinding(LayoutInflater.from(requireContext()), null)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        viewBinding?.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews(savedInstanceState)
    }

    open fun initViews(savedInstanceState: Bundle?) {
        getContentView()?.apply {
            text = buildMessage()
            // Needed so the ClickableSpans in the text receive taps; the transparent highlight
            // hides the tap colour.
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = Color.TRANSPARENT
        }
        getCancelView()?.setOnClickListener {
            // Dismisses first, then calls back; with no callback set, a tap only closes the
            // dialog.
            dismiss()
            onCancel?.invoke()
        }
        getConfirmView()?.setOnClickListener {
            dismiss()
            onConfirm?.invoke()
        }
    }

    override fun onStart() {
        super.onStart()
        // The window exists only once the dialog is created; without one, nothing is sized.
        val window = dialog?.window ?: return
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The width is the screen minus the margin on both sides: 1080 px with a margin of 48
        // gives 984.
        window.setLayout(resources.displayMetrics.widthPixels - 2 * getHorizontalMargin(), ViewGroup.LayoutParams.WRAP_CONTENT)
        window.setGravity(getGravity())
    }

    /** A link in the message: opens the user agreement or the privacy policy. */
    class PolicySpan(private val color: Int, private val privacy: Boolean) : ClickableSpan() {
        override fun onClick(widget: View) {
            // With no page handler registered the tap does nothing; privacy links call load, and
            // the others call init.
            val pages = ServiceLocator.get(ContextAwareCallback::class.java) ?: return
            val context: Context = widget.context
            if (privacy) pages.load(context) else pages.init(context)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = color
            // The link keeps the given colour and drops the default underline.
            ds.isUnderlineText = false
        }
    }
}
