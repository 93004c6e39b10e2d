/*
 * Supplies the view binding and the overridden hooks for a dialog fragment built on
 * BaseBindingFragment. inflateBinding inflates the layout and checks that each child view exists.
 * The getters return the cancel, confirm and content views from binding. onCreate puts the app
 * name into the title, and buildMessage assembles styled text with two clickable spans.
 * getHorizontalMargin gives the side margin.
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

/**
 * 协议弹窗
 */
class ContentDialogFragment : BaseBindingFragment<ContentDialogBinding>() {

    /**
     * Looks up six child views one at a time and sets missingId before each lookup. If a lookup
     * returns null, the exception below names the id that failed. The binding is built only when
     * every view is found.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val root = LayoutInflateHelper.inflate(byteArrayOf(), byteArrayOf(), inflater, 2131427816, null, false)

        //当前查找的控件 id，缺失时用于报错
        var missingId = R.id.sv_content
        val svContent: ScrollView? = root.findViewById(R.id.sv_content)
        if (svContent != null) {
            missingId = R.id.tv_cancel
            val tvCancel: TextView? = root.findViewById(R.id.tv_cancel)
            if (tvCancel != null) {
                missingId = R.id.tv_confirm
                val tvConfirm: TextView? = root.findViewById(R.id.tv_confirm)
                if (tvConfirm != null) {
                    missingId = R.id.tv_content
                    val tvContent: TextView? = root.findViewById(R.id.tv_content)
                    if (tvContent != null) {
                        missingId = R.id.tv_title
                        val tvTitle: TextView? = root.findViewById(R.id.tv_title)
                        if (tvTitle != null) {
                            missingId = 2131232475
                            val divider: View? = root.findViewById(2131232475)
                            if (divider != null) {
                                // The root is cast to ConstraintLayout, so a root of any other
                                // type makes this cast throw ClassCastException.
                                return ContentDialogBinding(
                                    root as ConstraintLayout,
                                    svContent,
                                    tvCancel,
                                    tvConfirm,
                                    tvContent,
                                    tvTitle,
                                    divider
                                )
                            }
                        }
                    }
                }
            }
        }
        // Turns the recorded id into its resource name, so the error text names the missing view;
        // for example, when tv_confirm is absent, the message ends with the name for
        // R.id.tv_confirm.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + resourceName)
    }

    override fun getCancelView(): View {
        return binding.tvCancel
    }

    override fun getContentView(): TextView {
        return binding.tvContent
    }

    override fun getConfirmView(): View {
        return binding.tvConfirm
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.tvTitle.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + getAppName()
    }

    /**
     * 获取富文本
     */
    override fun buildMessage(): SpannableStringBuilder {
        //获取色值
        val titleColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        //创建全局的 SpannableStringBuilder
        val builder = SpannableStringBuilder()

        //添加开头文本
        builder.append( StringDecoder.decode(byteArrayOf(), byteArrayOf())+getAppName()+ StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        // Pieces go into builder in a fixed order: the opening text, this piece, the first
        // clickable span, a separator, the second span and the closing text. Both spans are built
        // with the same titleColor.
        builder.append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        //添加可点击的协议A
        SpanUtils2.appendSpan(builder, createAgreementSpan(titleColor), StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        //分隔符
        builder.append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        //添加可点击的协议B
        SpanUtils2.appendSpan(builder, createPrivacySpan(titleColor), StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        //添加结束文本
        builder.append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        return builder
    }

    /**
     * 宽度
     */
    override fun getHorizontalMargin(): Int {
        // The value 28 is passed through SpanUtils2.dpToPx, and its result is returned as the
        // margin.
        return SpanUtils2.dpToPx(28)
    }

}
