/*
 * Confirmation dialog that inflates its layout into a PanelBinding and builds a styled message
 * with two link spans. The view getters read binding, so they depend on inflateBinding having
 * returned it first.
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

import com.talvanix.chopaaccessib.R

class ConfirmDialog : BaseBindingFragment<PanelBinding>() {

    override fun getContentView(): TextView = binding.bodyText

    override fun getCancelView(): View = binding.footerText

    override fun getConfirmView(): View = binding.headerText

    /**
     * Side margin is 40 dp converted to pixels.
     */
    override fun getHorizontalMargin(): Int = SpanUtils2.dpToPx(40)

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): PanelBinding {
        // Inflated with a null parent and a false attach flag, so the root comes back detached.
        val root = PerfLogger.inflateTimed(
            byteArrayOf(),
            byteArrayOf(),
            inflater,
            2131427815, null, false)
        // 记录当前查找的控件 id，缺失时用于报错
        var missingId = R.id.sv_content
        // Each lookup runs only if the previous view was found, and missingId is set before each
        // lookup, so it always names the first absent view.
        val svContent = root.findViewById<ScrollView>(R.id.sv_content)
        if (svContent != null) {
            missingId = R.id.tv_cancel
            val tvCancel = root.findViewById<TextView>(R.id.tv_cancel)
            if (tvCancel != null) {
                missingId = R.id.tv_confirm
                val tvConfirm = root.findViewById<TextView>(R.id.tv_confirm)
                if (tvConfirm != null) {
                    missingId = R.id.tv_content
                    val tvContent = root.findViewById<TextView>(R.id.tv_content)
                    if (tvContent != null) {
                        missingId = R.id.tv_title
                        val tvTitle = root.findViewById<TextView>(R.id.tv_title)
                        if (tvTitle != null) {
                            // A root that is not a ConstraintLayout throws ClassCastException
                            // here.
                            return PanelBinding(root as ConstraintLayout, svContent, tvCancel, tvConfirm, tvContent, tvTitle)
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; for example, if tv_confirm is absent,
        // missingId is R.id.tv_confirm and its resource name ends the exception message.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + resourceName)
    }

    // ------------------ 公开方法 ------------------

    override fun buildMessage(): SpannableStringBuilder {
        // Both link spans share this one parsed color; parseColor throws IllegalArgumentException
        // on an unparseable string.
        val color = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val ssb = SpannableStringBuilder()

        // The message is built in order: intro text with the app name, agreement link, joining
        // text, privacy link, closing text.
        val introText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + getAppName() + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ssb.append(introText)
        SpanUtils2.appendSpan(ssb, createAgreementSpan(color),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        ssb.append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        SpanUtils2.appendSpan(ssb, createPrivacySpan(color),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        ssb.append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        return ssb
    }
}
