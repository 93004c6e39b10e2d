/*
 * Reports a click event, and when DeviceInfo2.isAvailable() is true shows a hint and opens a
 * dialog whose callbacks share one boolean holder.
 */
package unnamed

import android.view.View
import com.app.common.ui.BaseActivity2
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.z.a3.search.PulseDialog
import kotlin.jvm.internal.Ref

/**
 * 点击时上报埋点，条件满足时提示并弹出对话框。
 */
class ViewClickListener2(@JvmField val target: PulseDialog) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        val im1 = target
        val flag = PulseDialog.pulseFlag
        EventTracker3.track(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        if (DeviceInfo2.isAvailable()) {
            (im1 as BaseActivity2).showHint(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            // Passed to the last three callbacks, so they all hold the same mutable flag.
            val ref = Ref.BooleanRef()
            DialogHelper.title(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                0,
                ItemClickLambda(im1),
                ItemBinder(im1),
                ClickCallback(ref, im1),
                RewardFlagSetter(ref),
                ResultCallback4(ref)
            )
        }
        // Runs on every click, whether or not the dialog opened.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
