/*
 * Broadcast receiver that, on each broadcast, reports the event to the analytics helper, runs the
 * scan callback with registered set to true, and records the receive time in
 * StringConstants2.lastScanTime. The listener must be a WifiScanReceiver$1, or the cast throws.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class WifiScanReceiver extends BroadcastReceiver {

  public final ScanCallback listener;

  public WifiScanReceiver(ScanCallback listener) {
    this.listener = listener;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
    ((WifiScanReceiver$1) listener).scan(true);
    // The time is stored only after scan returns. It comes from the monotonic clock, which keeps
    // counting during deep sleep.
    StringConstants2.lastScanTime = SystemClock.elapsedRealtime();
  }

}
