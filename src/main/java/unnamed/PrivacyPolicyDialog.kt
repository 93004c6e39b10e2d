/*
 * Confirmation dialog fragment that builds its view binding by hand and fills in the title and
 * message text. It overrides hooks of BaseBindingFragment: getters expose the content, cancel and
 * confirm views, and buildMessage supplies a message made of plain text with two link spans that
 * share one parsed colour. onCreate reads binding, so the binding must already exist when it runs.
 */
package unnamed

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

import com.talvanix.chopaaccessib.R

class PrivacyPolicyDialog : BaseBindingFragment<ConfirmDialogBinding>() {

    override fun getContentView(): TextView {
        return binding.tvContent
    }

    override fun getCancelView(): View {
        return binding.tvCancel
    }

    override fun getConfirmView(): View {
        return binding.tvConfirm
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The title is a decoded prefix followed by the app name, set once after the base setup in
        // onCreate.
        binding.tvTitle.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + getAppName()
    }

    override fun buildMessage(): SpannableStringBuilder {
        // One colour is parsed here and shared by both link spans; Color.parseColor throws
        // IllegalArgumentException if the decoded text is not a valid colour.
        val linkColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        return SpannableStringBuilder().apply {
            append(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + getAppName() +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            // Plain appends and span appends alternate, so the agreement link follows the intro
            // text and the privacy link follows the joining text; reordering these calls reorders
            // the message.
            SpanUtils2.appendSpan(this, createAgreementSpan(linkColor), StringDecoder.decode(byteArrayOf(), byteArrayOf()))

            append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            SpanUtils2.appendSpan(this, createPrivacySpan(linkColor), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }

    /**
     * 28 dp is converted to pixels, so the margin scales with screen density.
     */
    override fun getHorizontalMargin() = SpanUtils2.dpToPx(28)

    // Binds each required child view; a missing one is reported by its resource name.
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        // The container argument is not used; the layout is inflated with a null root and not
        // attached.
        val view = LayoutInflateHelper.inflate(byteArrayOf(), byteArrayOf(), inflater, R.layout.bnp7, null, false)
        // id always holds the id of the view currently being looked up, so a failed lookup reports
        // that exact view; if tv_confirm is missing, id is R.id.tv_confirm when the chain falls
        // through.
        var id = R.id.sv_content
        val svContent = view.findViewById<ScrollView>(R.id.sv_content)
        if (svContent != null) {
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
                            // The root is cast to ConstraintLayout, so a layout with another root
                            // type throws ClassCastException here instead.
                            return ConfirmDialogBinding(
                                view as ConstraintLayout, svContent, tvCancel, tvConfirm, tvContent, tvTitle
                            )
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup; getResourceName gives the package:type/name form,
        // appended to the decoded message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + resourceName)
    }

}
