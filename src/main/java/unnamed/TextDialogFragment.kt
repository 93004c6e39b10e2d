/*
 * A dialog fragment anchored to the bottom that shows a title, a scrollable message and confirm
 * and cancel views. inflateBinding builds the TextDialogBinding, and the overrides below pass its
 * views, the gravity, the margin and the message text on to BaseBindingFragment. The getters and
 * initViews read binding, so they only work once the binding exists.
 */
package unnamed

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.talvanix.chopaaccessib.R

class TextDialogFragment : BaseBindingFragment<TextDialogBinding>() {
    override fun getGravity(): Int = Gravity.BOTTOM

    // Inflates the layout and binds the views, failing with the name of the first missing view.
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        // The view is inflated with no parent and not attached. Its root is later cast to
        // FrameLayout, so any other root type makes that cast throw ClassCastException.
        val view = LayoutInflateHelper.inflate(byteArrayOf(), byteArrayOf(), inflater, 2131427460, null, false)
        // id always names the view being looked up at that moment. When a lookup returns null, the
        // exception below reports that exact view.
        var id = R.id.nsv_content
        val nsvContent = view.findViewById<ScrollView>(R.id.nsv_content)
        if (nsvContent != null) {
            id = R.id.tv_cancel
            val tvCancel = view.findViewById<TextView>(R.id.tv_cancel)
            if (tvCancel != null) {
                id = R.id.tv_confirm
                val tvConfirm = view.findViewById<TextView>(R.id.tv_confirm)
                if (tvConfirm != null) {
                    id = R.id.tv_content
                    val tvContent = view.findViewById<TextView>(R.id.tv_content)
                    if (tvContent != null) {
                        id = R.id.tv_title
                        val tvTitle = view.findViewById<TextView>(R.id.tv_title)
                        if (tvTitle != null) {
                            return TextDialogBinding(
                                view as FrameLayout,
                                nsvContent,
                                tvCancel,
                                tvConfirm,
                                tvContent,
                                tvTitle
                            )
                        }
                    }
                }
            }
        }
        // This is reached only when one of the lookups returned null. getResourceName turns the
        // numeric id into its full resource name for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + resourceName)
    }


    override fun getHorizontalMargin(): Int {
        return 0
    }

    override fun getContentView(): TextView = binding.tvContent
    override fun getConfirmView(): View = binding.tvConfirm
    override fun getCancelView(): View = binding.tvCancel

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        // The title is set after super.initViews, so it is applied after the base class has done
        // its setup.
        binding.tvTitle.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    override fun buildMessage(): SpannableStringBuilder {
        // parseColor throws IllegalArgumentException if the decoded text is not a valid colour.
        // The same colour is used for both spans.
        val highlightColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))


        // The message is built in this order: leading text with the app name, the agreement span,
        // joining text, the privacy span, then trailing text. Each appendSpan call receives this
        // builder, so both spans go into the same text.
        return SpannableStringBuilder().apply {
            append(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                        getAppName() +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )

            SpanUtils2.appendSpan(
                this,
                createAgreementSpan(highlightColor),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )

            append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

            SpanUtils2.appendSpan(
                this,
                createPrivacySpan(highlightColor),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )

            append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }

}
