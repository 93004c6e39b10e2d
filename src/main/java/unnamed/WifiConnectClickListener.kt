/*
 * On click, sends a tracking event and, only when DeviceInfo2.isSupported() is true, shows a
 * message on the activity and opens a dialog whose callbacks are all bound to the same
 * PulseDialog. A shared boolean box is handed to RewardToastLambda, while the last two lambdas set
 * and clear it. The click is reported to Sensors autotrack whether or not the dialog opens.
 */
package unnamed

import android.view.View
import com.base.ui.activity.BaseActivity2
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.z.a3.search.PulseDialog
import kotlin.jvm.internal.Ref

class WifiConnectClickListener(@JvmField val target: PulseDialog) : View.OnClickListener {

    override fun onClick(view: View?) {
        AdHelper3.track(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        if (DeviceInfo2.isSupported()) {
            
            (target as BaseActivity2<*>).showMessage(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            
            // A heap box lets the lambdas below share and change one flag after onClick returns;
            // it starts as false.
            val isRewardHandled = Ref.BooleanRef()
            
            DialogHelper.showDialog(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                0,
                ItemClickLambda(this.target),
                PulseDialogActionCallback(this.target),
                RewardToastLambda(isRewardHandled, this.target),
                { isRewardHandled.element = true },
                { isRewardHandled.element = false }
            )
        }
        
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
