/*
 * Supplies a binding-based confirm dialog with its layout, its confirm, cancel and content views,
 * its margin and its message text. inflateBinding builds a ConfirmDialogBinding from the inflated
 * view, and the view getters read fields of that binding, so they rely on it having been built.
 * buildMessage joins decrypted text around the app name and appends two spans, both made with one
 * parsed color.
 */
package unnamed

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.talvanix.chopaaccessib.R

class ConfirmDialogContentView : BaseBindingFragment<ConfirmDialogBinding>() {

    override fun buildMessage(): SpannableStringBuilder {
        // The color is parsed once and shared by both spans; Color.parseColor throws
        // IllegalArgumentException if the decrypted text is not a color it recognises.
        val baseColor = Color.parseColor(StringCipher.decrypt(byteArrayOf(), byteArrayOf()))
        return SpannableStringBuilder().apply {
            append(
                StringCipher.decrypt(byteArrayOf(), byteArrayOf()) +
                    getAppName() +
                    StringCipher.decrypt(byteArrayOf(), byteArrayOf())
            )
            // appendSpan is given the builder, the span and the text it covers, so the agreement
            // and privacy parts sit between the plain runs in the order shown.
            SpanUtils2.appendSpan(this, createAgreementSpan(baseColor), StringCipher.decrypt(byteArrayOf(), byteArrayOf()))
            append(StringCipher.decrypt(byteArrayOf(), byteArrayOf()))
            SpanUtils2.appendSpan(this, createPrivacySpan(baseColor), StringCipher.decrypt(byteArrayOf(), byteArrayOf()))
            append(StringCipher.decrypt(byteArrayOf(), byteArrayOf()))
        }
    }

    override fun getConfirmView(): View = binding.tvConfirm

    /**
     * 28 dp is converted to pixels, so the margin scales with screen density.
     */
    override fun getHorizontalMargin(): Int = SpanUtils2.dpToPx(28)

    override fun getCancelView(): View = binding.tvCancel

    /**
     * Each child is looked up in a fixed order, and its id is recorded before the lookup, so the
     * first view that comes back null is the one named in the thrown message.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val view = LayoutInflateHelper.inflate(byteArrayOf(), byteArrayOf(), inflater, 2131429685, null, false)
        // Remembers the id of the view being looked up, for the error message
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
                            // The root is cast to ConstraintLayout, so a root of any other type
                            // fails here with ClassCastException.
                            return ConfirmDialogBinding(
                                view as ConstraintLayout,
                                svContent,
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
        // missingId still holds the id of the first view that was not found.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException(StringCipher.decrypt(byteArrayOf(), byteArrayOf()) + resourceName)
    }

    override fun getContentView(): TextView = binding.tvContent
}
