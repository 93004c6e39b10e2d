/*
 * A confirmation dialog fragment that binds its layout by hand and fills the title and message
 * with the app name. inflateBinding looks up five views in a fixed order and either returns a
 * ConfirmDialogBinding or throws naming the first missing id. The three getters hand the content,
 * cancel and confirm views from that binding to the base class. buildMessage joins decoded text,
 * the app name and two spans that share one parsed color, and onCreate sets the title only after
 * super.onCreate returns.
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

import com.talvanix.chopaaccessib.R

class ConfirmDialogFragment2 : BaseBindingFragment<ConfirmDialogBinding>() {
    /**
     * The 28 dp margin is converted to pixels by SpanUtils2.dpToPx.
     */
    override fun getHorizontalMargin(): Int = SpanUtils2.dpToPx(28)

    override fun getContentView(): TextView = binding.tvContent
    override fun getCancelView(): View = binding.tvCancel
    override fun getConfirmView(): View = binding.tvConfirm

    // Binds the layout's views by hand; a missing view fails with the name of its id.
    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): ConfirmDialogBinding {
        val view = LayoutInflateHelper.inflate(byteArrayOf(), byteArrayOf(), inflater, 2131429683, null, false)
        // missingId is set before each lookup, so when one returns null it holds the id that
        // failed; the lookups run sv_content, tv_cancel, tv_confirm, tv_content, tv_title.
        var missingId = R.id.sv_content
        val svContent = view.findViewById<ScrollView>(R.id.sv_content)
        if (svContent != null) {
            missingId = R.id.tv_cancel
            val tvCancel = view.findViewById<TextView>(R.id.tv_cancel)
            if (tvCancel != null) {
                missingId = R.id.tv_confirm
                val tvConfirm = view.findViewById<TextView>(R.id.tv_confirm)
                if (tvConfirm != null) {
                    missingId = R.id.tv_content
                    val tvContent = view.findViewById<TextView>(R.id.tv_content)
                    if (tvContent != null) {
                        missingId = R.id.tv_title
                        val tvTitle = view.findViewById<TextView>(R.id.tv_title)
                        if (tvTitle != null) {
                            // A root view that is not a ConstraintLayout throws ClassCastException
                            // here.
                            return ConfirmDialogBinding(view as ConstraintLayout, svContent, tvCancel, tvConfirm, tvContent, tvTitle)
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing id into its full resource name for the exception
        // message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + resourceName)
    }

    override fun buildMessage(): SpannableStringBuilder {
        // Color.parseColor throws IllegalArgumentException on text it cannot parse; this one color
        // tints both spans.
        val highlightColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        return SpannableStringBuilder().apply {
            append(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + getAppName() + StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            // The parts are appended in order: text with app name, agreement span, joining text,
            // privacy span, closing text.
            SpanUtils2.appendSpan(this, createAgreementSpan(highlightColor), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            SpanUtils2.appendSpan(this, createPrivacySpan(highlightColor), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The title is the decoded prefix followed by the app name.
        binding.tvTitle.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + getAppName()
    }
}
