/*
 * Inflates a layout into a BannerLayoutBinding, checking each required child view in turn, and
 * gives selected views of that binding to the base fragment as its confirm, cancel and content
 * views. buildMessage builds the dialog text from plain decoded segments and two styled spans,
 * both using one parsed accent color.
 */
package unnamed

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ScrollView
import android.widget.TextView

import com.talvanix.chopaaccessib.R

class ConfirmDialog2 : BaseBindingFragment<BannerLayoutBinding>() {

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): BannerLayoutBinding {
        val view: View = LayoutInflateHelper.inflate(byteArrayOf(), byteArrayOf(), inflater, 2131427810, null, false)
        // id always holds the child being looked up, so when a lookup returns null the exception
        // names that view; if tv_confirm is missing, id is R.id.tv_confirm when control falls
        // through to the throw.
        var id = R.id.sv_content
        val scrollView: ScrollView? = view.findViewById(R.id.sv_content)
        if (scrollView != null) {
            id = R.id.tv_cancel
            val tvCancel: TextView? = view.findViewById(R.id.tv_cancel)
            if (tvCancel != null) {
                id = R.id.tv_confirm
                val tvConfirm: TextView? = view.findViewById(R.id.tv_confirm)
                if (tvConfirm != null) {
                    id = R.id.tv_content
                    val tvContent: TextView? = view.findViewById(R.id.tv_content)
                    if (tvContent != null) {
                        id = R.id.tv_title
                        val tvTitle: TextView? = view.findViewById(R.id.tv_title)
                        if (tvTitle != null) {
                            // The root view is cast to FrameLayout, so a root of any other type
                            // throws ClassCastException here instead of the named
                            // NullPointerException.
                            return BannerLayoutBinding(
                                view as FrameLayout, scrollView, tvCancel, tvConfirm, tvContent, tvTitle
                            )
                        }
                    }
                }
            }
        }
        // 缺少子视图时以其资源名报错
        val resourceName = view.resources.getResourceName(id)
        // Adds the full resource name of the missing child to a decoded prefix.
        throw NullPointerException(StringDecoder.ResourceDescriber(byteArrayOf(), byteArrayOf()) + resourceName)
    }

    override fun getConfirmView(): View = binding.bodyView
    override fun getCancelView(): View = binding.titleView
    override fun getContentView(): TextView = binding.ctaView
    override fun getHorizontalMargin(): Int = SpanUtils2.dpToPx(24)

    override fun buildMessage(): SpannableStringBuilder {
        // Color.parseColor throws IllegalArgumentException if the decoded text is not a color it
        // recognizes, so buildMessage then fails before anything is appended.
        val accentColor = Color.parseColor(StringDecoder.ResourceDescriber(byteArrayOf(), byteArrayOf()))

        return SpannableStringBuilder().apply {

            // 文本一（默认样式）
            append(StringDecoder.ResourceDescriber(byteArrayOf(), byteArrayOf()) + this@ConfirmDialog2.getAppName() + "")

            val appText = StringDecoder.ResourceDescriber(byteArrayOf(), byteArrayOf())
            // Both spans use the same accentColor: the agreement span covers appText and the
            // privacy span covers boldText, with plain segments before, between and after them.
            SpanUtils2.appendSpan(this, createAgreementSpan(accentColor), appText)
            // 文本三（默认样式）
            append(StringDecoder.ResourceDescriber(byteArrayOf(), byteArrayOf()))
            val boldText = StringDecoder.ResourceDescriber(byteArrayOf(), byteArrayOf())
            SpanUtils2.appendSpan(this, createPrivacySpan(accentColor), boldText)

            // 文本五（默认样式）
            append(StringDecoder.ResourceDescriber(byteArrayOf(), byteArrayOf()))
        }
    }

}
