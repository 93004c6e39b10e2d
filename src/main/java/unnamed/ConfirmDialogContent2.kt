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

class ConfirmDialogContentView : BindingHolder2<ConfirmDialogBinding3>() {

    override fun buildColoredText(): SpannableStringBuilder {
        val baseColor = Color.parseColor(StringCipher.decrypt(byteArrayOf(), byteArrayOf()))
        return SpannableStringBuilder().apply {
            append(
                StringCipher.decrypt(byteArrayOf(), byteArrayOf()) +
                    highlightText() +
                    StringCipher.decrypt(byteArrayOf(), byteArrayOf())
            )
            appendSpan(createColorSpan(baseColor), StringCipher.decrypt(byteArrayOf(), byteArrayOf()))
            append(StringCipher.decrypt(byteArrayOf(), byteArrayOf()))
            appendSpan(createBackgroundSpan(baseColor), StringCipher.decrypt(byteArrayOf(), byteArrayOf()))
            append(StringCipher.decrypt(byteArrayOf(), byteArrayOf()))
        }
    }

    override fun getConfirmView(): View = binding.tvConfirm

    override fun getSpacing(): Int = 28.dpToPx()

    override fun getCancelView(): View = binding.tvCancel

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val view = ViewInflater.inflate(byteArrayOf(), byteArrayOf(), inflater, 2131429685, null, false)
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
                            return ConfirmDialogBinding3(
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
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException(StringCipher.decrypt(byteArrayOf(), byteArrayOf()) + resourceName)
    }

    override fun getContentTextView(): TextView = binding.tvContent
}
