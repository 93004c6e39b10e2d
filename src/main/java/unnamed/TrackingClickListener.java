/*
 * One shared click listener that passes each click to AdSdkManager.handleClick and times that call
 * for PerfLogger past a fixed threshold. It then reports the clicked view to the Sensors Data
 * auto-track helper.
 */
package unnamed;

import android.view.View;

import com.a1.p.x3.webbridge.WebBridgeStatus;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class TrackingClickListener implements View.OnClickListener {
   public static final TrackingClickListener instance = new TrackingClickListener();

   @Override
   public final void onClick(View v) {
      int i = WebBridgeStatus.status;
      long l = System.currentTimeMillis();
      AdSdkManager.handleClick();
      long elapsed = System.currentTimeMillis() - l;
      if (elapsed > 1793199080364L) {
         PerfLogger.logElapsed(elapsed, "", System.out);
      }
      // Tracking runs after handleClick, so an exception thrown there skips the tracking report.
      SensorsDataAutoTrackHelper.trackViewOnClick(v);
   }
}
