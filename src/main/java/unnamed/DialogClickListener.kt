/*
 * Handles the confirm click of a WifiDialog. If the checkbox is ticked, it reports true through
 * onConfirm and closes the dialog. Otherwise it swaps the dialog to another layout and wires that
 * layout's buttons. The click is reported to Sensors analytics in both cases.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import kotlin.jvm.internal.Ref

/**
 * The checkbox is held through an ObjectRef and read when the click happens, so it can be assigned
 * after this listener is created.
 */
class DialogClickListener(val checkBox: Ref.ObjectRef<CheckBox>, val dialog: WifiDialog) : View.OnClickListener {
    override fun onClick(it: View?) {
        if (checkBox.element.isChecked) {
            dialog.onConfirm?.invoke(true)
            dialog.dismiss()
        } else {
            // The views looked up below come from this layout, so their ids must exist in it.
            dialog.setContentView(2131427443)
            val para = dialog.window?.attributes?.apply {
                this.width = ViewGroup.LayoutParams.MATCH_PARENT
                this.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            // Assigning the attributes back to the window makes it apply the new width and height.
            dialog.window?.attributes = para

            dialog.findViewById<View>(R.id.tv_cancel).setOnClickListener {
                dialog.dismiss()
            }

            // Cancel and change both only dismiss the dialog, and neither one calls onConfirm.
            dialog.findViewById<View>(R.id.tv_change).setOnClickListener {
                dialog.dismiss()
            }

            dialog.findViewById<TextView>(R.id.tv_title).text = StringDecoder.ResourceDescriber(byteArrayOf(),byteArrayOf()) + AdSdkManager.getSdkName()

            dialog.WeightedLabel()
        }
        // This runs after either branch, so every click is tracked.
        SensorsDataAutoTrackHelper.trackViewOnClick(it)
    }
}
